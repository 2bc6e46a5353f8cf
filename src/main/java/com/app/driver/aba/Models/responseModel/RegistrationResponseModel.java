/*
 * Gson fills the register or login answer; data holds the token pair and is null when absent, so
 * check status and data before building the header.
 */
package com.app.driver.aba.Models.responseModel;

import com.app.driver.aba.Models.dataModel.TokenDataModelRegistration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of register/login: the access token of the driver.
 */
public class RegistrationResponseModel {

    @SerializedName("status")
    @Expose
    public boolean status;
    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("data")
    @Expose
    public TokenDataModelRegistration data;
}
