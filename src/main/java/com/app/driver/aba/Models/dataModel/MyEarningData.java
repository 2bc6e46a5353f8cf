/*
 * Holds one earning entry parsed by Gson: an integer cost with its currency, a status string, a
 * creation time and the s_address and d_address strings.
 */
package com.app.driver.aba.Models.dataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MyEarningData {

    @SerializedName("id")
    @Expose
    public Integer id;
    /**
     * cost is an Integer, so a decimal JSON value such as 12.5 fails to parse.
     */
    @SerializedName("cost")
    @Expose
    public Integer cost;
    @SerializedName("currency")
    @Expose
    public String currency;
    @SerializedName("status")
    @Expose
    public String status;
    @SerializedName("created_at")
    @Expose
    public String createdAt;
    @SerializedName("s_address")
    @Expose
    public String sAddress;
    @SerializedName("d_address")
    @Expose
    public String dAddress;

    public boolean check = false;
}
