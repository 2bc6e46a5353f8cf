/*
 * Holds a car's brand, model and colour as both text and ids, together with an owner id, number,
 * year, license, document, custom flags and timestamps, all parsed by Gson.
 */
package com.app.driver.aba.Models.dataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CarData {

    @SerializedName("id")
    @Expose
    public Integer id;
    @SerializedName("brand")
    @Expose
    public String brand;
    @SerializedName("brand_id")
    @Expose
    public Integer brandId;
    @SerializedName("model")
    @Expose
    public String model;
    @SerializedName("model_id")
    @Expose
    public Integer modelId;
    @SerializedName("color")
    @Expose
    public String color;
    @SerializedName("color_id")
    @Expose
    public Integer colorId;
    @SerializedName("user_id")
    @Expose
    public Integer userId;
    @SerializedName("number")
    @Expose
    public String number;
    /**
     * year is a String, so it is neither parsed nor range-checked here.
     */
    @SerializedName("year")
    @Expose
    public String year;
    @SerializedName("license")
    @Expose
    public String license;
    @SerializedName("document")
    @Expose
    public String document;
    /**
     * customBrand, customModel and customColor are Integer codes beside the matching brand, model
     * and colour; being boxed, they are null when their keys are missing.
     */
    @SerializedName("custom_brand")
    @Expose
    public Integer customBrand;
    @SerializedName("custom_model")
    @Expose
    public Integer customModel;
    @SerializedName("custom_color")
    @Expose
    public Integer customColor;
    @SerializedName("created_at")
    @Expose
    public String createdAt;
    @SerializedName("updated_at")
    @Expose
    public String updatedAt;

}
