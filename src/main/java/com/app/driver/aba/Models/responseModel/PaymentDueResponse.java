package com.app.driver.aba.Models.responseModel;

import com.app.driver.aba.Models.dataModel.PaymentDueData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The current payment cycle and the driver's credit balance.
 */
public class PaymentDueResponse {

    @SerializedName("status")
    @Expose
    public boolean status;
    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("payment")
    @Expose
    public PaymentDueData payment;
    /**
     * Unboxed by the caller, so it starts at 0 when the key is absent.
     */
    @SerializedName("credit_balance")
    @Expose
    public Double creditBalance = 0d;
}
