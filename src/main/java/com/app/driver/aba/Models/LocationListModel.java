package com.app.driver.aba.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One recorded position, kept as a JSON list in the preference user_loc_data.
 */
public class LocationListModel {

    @SerializedName("latitude")
    @Expose
    private String latitude;
    @SerializedName("longitude")
    @Expose
    private String longitude;

    public LocationListModel(String latitude, String longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
