/*
 * Gson reads the slider answer into these public fields: status reads as false when absent, and
 * advertisements stays null rather than empty when the key is missing.
 */
package com.app.driver.aba.Models.responseModel;

import com.app.driver.aba.Models.dataModel.AdvertisementData;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Advertisements for the slider.
 */
public class AdvertisementResponseModel {

    @SerializedName("status")
    @Expose
    public boolean status;
    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("advertisements")
    @Expose
    public List<AdvertisementData> advertisements;
}
