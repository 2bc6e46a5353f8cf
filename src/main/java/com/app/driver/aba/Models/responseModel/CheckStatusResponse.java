package com.app.driver.aba.Models.responseModel;

import com.app.driver.aba.Models.dataModel.AccountStatusData;
import com.app.driver.aba.Models.dataModel.BidingArray;
import com.app.driver.aba.Models.dataModel.MessageTemplateData;
import com.app.driver.aba.Models.dataModel.RequestData;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the position poll: account status, current request, templates and open requests.
 */
public class CheckStatusResponse {

    @SerializedName("status")
    @Expose
    public boolean status;
    @SerializedName("message")
    @Expose
    public String message;
    /**
     * The account status: today's figures, online, suspended.
     */
    @SerializedName("data")
    @Expose
    public AccountStatusData data;
    /**
     * The driver's current request, null when there is none.
     */
    @SerializedName("request")
    @Expose
    public RequestData request;
    @SerializedName("templates")
    @Expose
    public List<MessageTemplateData> templates;
    /**
     * Open requests without a driver near the driver, to bid for.
     */
    @SerializedName("biddings")
    @Expose
    public List<BidingArray> biddings;
}
