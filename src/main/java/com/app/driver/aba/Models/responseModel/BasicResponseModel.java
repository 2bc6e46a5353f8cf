/*
 * Gson fills both fields; a missing status reads as false and a missing message as null.
 */
package com.app.driver.aba.Models.responseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Plain answer: status flag and message.
 */
public class BasicResponseModel {

    @SerializedName("status")
    @Expose
    public boolean status;
    @SerializedName("message")
    @Expose
    public String message;
}
