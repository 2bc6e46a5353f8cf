/*
 * Holds an account summary parsed by Gson: today's ride count, earnings and kilometers, request
 * counts, suspended and online flags, a suspension time, currency and a care number.
 */
package com.app.driver.aba.Models.dataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AccountStatusData {

    /**
     * todayRides, suspended and online are Integer, so a missing key leaves null, and unboxing
     * that into an int throws NullPointerException.
     */
    @SerializedName("today_rides")
    @Expose
    public Integer todayRides;
    @SerializedName("today_earnings")
    @Expose
    public String todayEarnings;
    @SerializedName("today_kilometer")
    @Expose
    public String todayKilometer;
    /**
     * The request counts arrive as Strings, unlike todayRides, so they must be parsed before any
     * arithmetic.
     */
    @SerializedName("accepted_requests")
    @Expose
    public String acceptedRequests;
    @SerializedName("cancelled_requests")
    @Expose
    public String cancelledRequests;
    @SerializedName("completed_requests")
    @Expose
    public String completedRequests;
    @SerializedName("suspended")
    @Expose
    public Integer suspended;
    @SerializedName("online")
    @Expose
    public Integer online;
    @SerializedName("suspended_time")
    @Expose
    public String suspendedTime;
    @SerializedName("currency")
    @Expose
    public String currency;
    @SerializedName("care_number")
    @Expose
    public String careNumber;

}
