/*
 * Gson fills the feedbacks answer into these public fields; status reads as false when absent, and
 * feedbacks stays null instead of becoming an empty list.
 */
package com.app.driver.aba.Models.responseModel;

import com.app.driver.aba.Models.dataModel.FeedbackData;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Passenger feedbacks on the driver.
 */
public class FeedbacksListResponseModel {

    @SerializedName("status")
    @Expose
    public boolean status;
    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("feedbacks")
    @Expose
    public List<FeedbackData> feedbacks;
}
