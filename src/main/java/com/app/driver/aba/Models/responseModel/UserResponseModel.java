package com.app.driver.aba.Models.responseModel;

import com.app.driver.aba.Models.dataModel.RequestDriverData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The signed-in driver's profile (with car) after a read or an update.
 */
public class UserResponseModel {

    @SerializedName("status")
    @Expose
    public boolean status;
    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("user")
    @Expose
    public RequestDriverData user;
}
