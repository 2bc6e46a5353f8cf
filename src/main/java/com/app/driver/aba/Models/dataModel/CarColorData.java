/*
 * Holds one car colour parsed by Gson, linked to a car model through carModelId.
 */
package com.app.driver.aba.Models.dataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CarColorData {

    @SerializedName("id")
    @Expose
    public Integer id;
    @SerializedName("color")
    @Expose
    public String color;
    @SerializedName("car_model_id")
    @Expose
    public Integer carModelId;
    @SerializedName("status")
    @Expose
    public Integer status;
    @SerializedName("created_at")
    @Expose
    public String createdAt;
    @SerializedName("updated_at")
    @Expose
    public String updatedAt;

    public boolean isChecked = false;
    public String otherName = "";

}
