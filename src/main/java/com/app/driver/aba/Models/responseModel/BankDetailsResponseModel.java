/*
 * Gson fills these public fields from the bank details answer; the keys keep the server's
 * snake_case names, and status reads as false when missing.
 */
package com.app.driver.aba.Models.responseModel;

import com.app.driver.aba.Models.dataModel.BankDataModel;
import com.app.driver.aba.Models.dataModel.PaymentDueData;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Bank accounts to pay into, with the driver's balance (snake_case names as in BankDataModel).
 */
public class BankDetailsResponseModel {

    @SerializedName("status")
    @Expose
    public boolean status;
    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("bankdetails")
    @Expose
    public List<BankDataModel> bankdetails;
    @SerializedName("payment")
    @Expose
    public PaymentDueData payment;
    /**
     * Declared as Object, so Gson keeps whatever JSON type arrives: a number becomes a Double, a
     * string stays a String, and null stays null.
     */
    @SerializedName("remaining_balance")
    @Expose
    public Object remaining_balance;
    @SerializedName("last_charged")
    @Expose
    public String last_charged;
    @SerializedName("driver_registered_mobile")
    @Expose
    public String driver_registered_mobile;
}
