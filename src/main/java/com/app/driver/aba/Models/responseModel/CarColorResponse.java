/*
 * Gson fills the colours answer by the keys status, message and colors; status reads false and
 * colors stays null when the server leaves them out.
 */
package com.app.driver.aba.Models.responseModel;

import com.app.driver.aba.Models.dataModel.CarColorData;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Car colours catalogue.
 */
public class CarColorResponse {

    @SerializedName("status")
    @Expose
    public boolean status;
    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("colors")
    @Expose
    public List<CarColorData> colors;
}
