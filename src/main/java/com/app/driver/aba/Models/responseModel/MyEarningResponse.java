package com.app.driver.aba.Models.responseModel;

import com.app.driver.aba.Models.dataModel.MyEarningData;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Rides and earning total of one period (type 1 today, 2 this month, 3 all).
 */
public class MyEarningResponse {

    @SerializedName("status")
    @Expose
    public boolean status;
    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("request")
    @Expose
    public List<MyEarningData> request;
    /**
     * Sum of the listed rides; shown with toString().
     */
    @SerializedName("total")
    @Expose
    public Object total;
}
