/*
 * Gson fills the cancellation answer; the list arrives under the singular key reason, which
 * @SerializedName maps; a missing key leaves it null and status false.
 */
package com.app.driver.aba.Models.responseModel;

import com.app.driver.aba.Models.dataModel.CancelReasonData;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Cancellation reasons to choose from.
 */
public class GetCancelReasonResponse {

    @SerializedName("status")
    @Expose
    public boolean status;
    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("reason")
    @Expose
    public List<CancelReasonData> reason;
}
