/*
 * Holds one payment-due record parsed by Gson: a user id, a deadline, start and end dates, an
 * integer amount and its currency.
 */
package com.app.driver.aba.Models.dataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentDueData {

    @SerializedName("id")
    @Expose
    public Integer id;
    @SerializedName("user_id")
    @Expose
    public Integer userId;
    @SerializedName("deadline")
    @Expose
    public String deadline;
    @SerializedName("start_date")
    @Expose
    public String startDate;
    @SerializedName("end_date")
    @Expose
    public String endDate;
    /**
     * The JSON key paymentDue is camelCase, unlike the snake_case keys around it.
     */
    @SerializedName("paymentDue")
    @Expose
    public Integer paymentDue;
    @SerializedName("currency")
    @Expose
    public String currency;
    /**
     * createdAt and updatedAt are Object, so Gson fills them with whatever the JSON holds, such as
     * a String for text or null.
     */
    @SerializedName("created_at")
    @Expose
    public Object createdAt;
    @SerializedName("updated_at")
    @Expose
    public Object updatedAt;

}
