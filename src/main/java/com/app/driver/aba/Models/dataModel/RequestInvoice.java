/*
 * Holds invoice figures parsed by Gson; minutes, kilometers and the estimated cost all arrive as
 * Strings and must be parsed before arithmetic, for example "3.5" to 3.5.
 */
package com.app.driver.aba.Models.dataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestInvoice {

    @SerializedName("passed_minutes")
    @Expose
    public String passedMinutes;
    @SerializedName("passed_kilometer")
    @Expose
    public String passedKilometer;
    @SerializedName("remain_minutes")
    @Expose
    public String remainMinutes;
    @SerializedName("currency")
    @Expose
    public String currency;
    @SerializedName("estimated_cost")
    @Expose
    public String estimatedCost;

}
