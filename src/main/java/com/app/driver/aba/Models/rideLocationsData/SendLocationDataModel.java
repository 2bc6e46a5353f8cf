/*
 * Holds a request id and two lists of location points, the accept-to-arrive leg and the
 * start-to-complete leg, for Gson to serialize under the fixed JSON keys given by @SerializedName.
 */
package com.app.driver.aba.Models.rideLocationsData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SendLocationDataModel {
    @Expose
    @SerializedName("rd_accept_arrived_lat_long")
    private List<AcceptToArriveLocationModel> rd_accept_arrived_lat_long;
    @Expose
    @SerializedName("rd_start_complete_lat_long")
    private List<StartedToCompleteModel> rd_start_complete_lat_long;
    @Expose
    @SerializedName("request_id")
    private String request_id;

    /**
     * Stores the given list references without copying, so later changes to those lists show up
     * when the object is serialized.
     */
    public SendLocationDataModel(List<AcceptToArriveLocationModel> rd_accept_arrived_lat_long, List<StartedToCompleteModel> rd_start_complete_lat_long, String request_id) {
        this.rd_accept_arrived_lat_long = rd_accept_arrived_lat_long;
        this.rd_start_complete_lat_long = rd_start_complete_lat_long;
        this.request_id = request_id;
    }
}
