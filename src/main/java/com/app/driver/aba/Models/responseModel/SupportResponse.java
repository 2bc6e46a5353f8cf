package com.app.driver.aba.Models.responseModel;

import com.app.driver.aba.Models.dataModel.FaqData;
import com.app.driver.aba.Models.dataModel.RequestData;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Support screen content: last ride, FAQs and the care phone number.
 */
public class SupportResponse {

    @SerializedName("status")
    @Expose
    public boolean status;
    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("data")
    @Expose
    public Data data;

    public static class Data {
        /**
         * The driver's most recent ride, null when there is none.
         */
        @SerializedName("request")
        @Expose
        public RequestData request;
        @SerializedName("faqs")
        @Expose
        public List<FaqData> faqs;
        @SerializedName("care_number")
        @Expose
        public String careNumber;
    }
}
