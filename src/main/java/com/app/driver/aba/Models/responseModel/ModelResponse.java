/*
 * Gson fills the models answer for one maker into these public fields; models stays null and
 * status false when the server omits them.
 */
package com.app.driver.aba.Models.responseModel;

import com.app.driver.aba.Models.dataModel.ModelData;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Car models of one maker.
 */
public class ModelResponse {

    @SerializedName("status")
    @Expose
    public boolean status;
    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("models")
    @Expose
    public List<ModelData> models;
}
