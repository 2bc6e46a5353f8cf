/*
 * Gson fills the pro tips answer, reading the list from the lowercase key protips; a missing list
 * stays null and a missing status false.
 */
package com.app.driver.aba.Models.responseModel;

import com.app.driver.aba.Models.dataModel.ProTipsData;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Pro tips list.
 */
public class ProTipsResponse {

    @SerializedName("status")
    @Expose
    public boolean status;
    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("protips")
    @Expose
    public List<ProTipsData> protips;
}
