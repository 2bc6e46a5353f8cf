package com.app.driver.aba.Models.dataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Service (vehicle class) of a request. The fares are Strings; JSON numbers read into them too.
 */
public class RequestServiceData {

    @SerializedName("flag_down_fee")
    @Expose
    public String flagDownFee;
    @SerializedName("per_kilometer")
    @Expose
    public String perKilometer;
}
