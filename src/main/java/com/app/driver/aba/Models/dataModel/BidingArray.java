/*
 * Holds one bidding entry parsed by Gson, reading the JSON keys longitude, latitude and id into
 * userLongitude, userLatitude and requestID.
 */
package com.app.driver.aba.Models.dataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BidingArray {


    @SerializedName("longitude")
    @Expose
    public String userLongitude;

    @SerializedName("latitude")
    @Expose
    public String userLatitude;

    @SerializedName("id")
    @Expose
    public String requestID;

    @SerializedName("title")
    @Expose
    public String title;



}
