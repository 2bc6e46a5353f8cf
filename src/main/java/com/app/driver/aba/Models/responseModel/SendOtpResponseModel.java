package com.app.driver.aba.Models.responseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of an OTP request for a mobile number.
 */
public class SendOtpResponseModel {

    @SerializedName("status")
    @Expose
    public boolean status;
    @SerializedName("message")
    @Expose
    public String message;
    /**
     * The code sent by SMS, passed on to the verification screen.
     */
    @SerializedName("otp")
    @Expose
    public String otp;
}
