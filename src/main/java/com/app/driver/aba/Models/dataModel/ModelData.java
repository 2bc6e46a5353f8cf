/*
 * Holds one car model parsed by Gson and tied to a car through carId; type is a String while
 * status is an Integer.
 */
package com.app.driver.aba.Models.dataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModelData {

    @SerializedName("id")
    @Expose
    public Integer id;
    @SerializedName("car_id")
    @Expose
    public Integer carId;
    @SerializedName("model")
    @Expose
    public String model;
    @SerializedName("type")
    @Expose
    public String type;
    @SerializedName("status")
    @Expose
    public Integer status;
    @SerializedName("created_at")
    @Expose
    public String createdAt;
    @SerializedName("updated_at")
    @Expose
    public String updatedAt;
    /**
     * isChecked and otherName carry no JSON annotations and start as false and empty on each new
     * instance.
     */
    public boolean isChecked = false;
    public String otherName = "";
}
