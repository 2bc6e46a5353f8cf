/*
 * Bundles a request id, two lists of location points, a pair of coordinates and an optional
 * action, RD coordinates, cost and kilometer for Gson to write as JSON. Each field is bound to the
 * key in its @SerializedName, so renaming a Java field does not change the JSON. All values other
 * than the lists are Strings.
 */
package com.app.driver.aba.Models;

import com.app.driver.aba.Models.rideLocationsData.AcceptToArriveLocationModel;
import com.app.driver.aba.Models.rideLocationsData.StartedToCompleteModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RideCompleteSaveDataModel {


    /**
     * Points for the accept-to-arrived stage; the list passed in is stored by reference, so later
     * changes the caller makes to it appear in the serialized output.
     */
    @SerializedName("rd_accept_arrived_lat_long")
    @Expose
    private List<com.app.driver.aba.Models.rideLocationsData.AcceptToArriveLocationModel> rd_accept_arrived_lat_long;

    /**
     * Points for the start-to-complete stage, held by reference in the same way as the list above.
     */
    @SerializedName("rd_start_complete_lat_long")
    @Expose
    private List<StartedToCompleteModel> rd_start_complete_lat_long;

    @SerializedName("request_id")
    @Expose
    private String request_id;

    @SerializedName("action")
    @Expose
    private String action;

    @SerializedName("latitude")
    @Expose
    private String latitude;

    @SerializedName("longitude")
    @Expose
    private String longitude;

    /**
     * RD_latitude and RD_longitude are separate from latitude and longitude and are written under
     * their own upper-case keys.
     */
    @SerializedName("RD_latitude")
    @Expose
    private String RD_latitude;

    @SerializedName("RD_longitude")
    @Expose
    private String RD_longitude;

    /**
     * cost and kilometer are Strings, so Gson writes them as JSON strings, for example "12.5"
     * rather than 12.5.
     */
    @SerializedName("cost")
    @Expose
    private String cost;

    @SerializedName("kilometer")
    @Expose
    private String kilometer;

    public List<com.app.driver.aba.Models.rideLocationsData.AcceptToArriveLocationModel> getRd_accept_arrived_lat_long() {
        return rd_accept_arrived_lat_long;
    }

    public void setRd_accept_arrived_lat_long(List<AcceptToArriveLocationModel> rd_accept_arrived_lat_long) {
        this.rd_accept_arrived_lat_long = rd_accept_arrived_lat_long;
    }

    public List<StartedToCompleteModel> getRd_start_complete_lat_long() {
        return rd_start_complete_lat_long;
    }

    public void setRd_start_complete_lat_long(List<StartedToCompleteModel> rd_start_complete_lat_long) {
        this.rd_start_complete_lat_long = rd_start_complete_lat_long;
    }

    public String getRequest_id() {
        return request_id;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getRD_latitude() {
        return RD_latitude;
    }

    public void setRD_latitude(String RD_latitude) {
        this.RD_latitude = RD_latitude;
    }

    public String getRD_longitude() {
        return RD_longitude;
    }

    public void setRD_longitude(String RD_longitude) {
        this.RD_longitude = RD_longitude;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getKilometer() {
        return kilometer;
    }

    public void setKilometer(String kilometer) {
        this.kilometer = kilometer;
    }

    /**
     * Full constructor: its arguments start with request_id and then the two lists, an order
     * unlike the five-argument form, and it sets all ten fields.
     */
    public RideCompleteSaveDataModel(String request_id, List<AcceptToArriveLocationModel> rd_accept_arrived_lat_long,
                                     List<StartedToCompleteModel> rd_start_complete_lat_long,
                                     String action, String latitude, String longitude,
                                     String RD_latitude, String RD_longitude, String cost, String kilometer)
    {
        this.request_id=request_id;
        this.rd_accept_arrived_lat_long=rd_accept_arrived_lat_long;
        this.rd_start_complete_lat_long=rd_start_complete_lat_long;
        this.action=action;
        this.latitude=latitude;
        this.longitude=longitude;
        this.RD_latitude=RD_latitude;
        this.RD_longitude=RD_longitude;
        this.cost=cost;
        this.kilometer=kilometer;


    }

    /**
     * Short constructor: the lists come first and request_id third. action, RD_latitude,
     * RD_longitude, cost and kilometer stay null, and under Gson's default settings null fields
     * are left out, so the JSON has only these five keys.
     */
    public RideCompleteSaveDataModel(List<com.app.driver.aba.Models.rideLocationsData.AcceptToArriveLocationModel> rd_accept_arrived_lat_long,
                                     List<com.app.driver.aba.Models.rideLocationsData.StartedToCompleteModel> rd_start_complete_lat_long,
                                     String request_id,
                                     String latitude,
                                     String longitude) {
        this.rd_accept_arrived_lat_long = rd_accept_arrived_lat_long;
        this.rd_start_complete_lat_long = rd_start_complete_lat_long;
        this.request_id = request_id;
        this.latitude = latitude;
        this.longitude = longitude;
    }



}
