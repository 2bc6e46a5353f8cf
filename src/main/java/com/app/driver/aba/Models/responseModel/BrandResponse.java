/*
 * Gson fills the catalogue answer; brands holds BrandData items whose isChecked and otherName are
 * not read from JSON, and stays null when absent.
 */
package com.app.driver.aba.Models.responseModel;

import com.app.driver.aba.Models.dataModel.BrandData;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Car makers catalogue.
 */
public class BrandResponse {

    @SerializedName("status")
    @Expose
    public boolean status;
    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("brands")
    @Expose
    public List<BrandData> brands;
}
