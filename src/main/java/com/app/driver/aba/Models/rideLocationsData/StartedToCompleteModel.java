package com.app.driver.aba.Models.rideLocationsData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One position recorded between the start and the completion of a ride. Distance is in whole
 * metres from the point before; time is AppUtils.GetCurrentDateTime().
 */
public class StartedToCompleteModel {

    @SerializedName("distance")
    @Expose
    private String distance;
    @SerializedName("latitude")
    @Expose
    private String latitude;
    @SerializedName("longitude")
    @Expose
    private String longitude;
    /**
     * Public: AppUtils compares the time of the last point directly.
     */
    @SerializedName("time")
    @Expose
    public String time;

    public StartedToCompleteModel(String latitude, String longitude, String distance, String time) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.distance = distance;
        this.time = time;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }
}
