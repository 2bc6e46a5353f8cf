/*
 * Holds one feedback record parsed by Gson: from and to user ids, a rating, a request id, a
 * comment, a first name and timestamps.
 */
package com.app.driver.aba.Models.dataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeedbackData {

    @SerializedName("id")
    @Expose
    public Integer id;
    @SerializedName("from_user_id")
    @Expose
    public Integer fromUserId;
    @SerializedName("to_user_id")
    @Expose
    public Integer toUserId;
    /**
     * rating is an Integer, so a fractional JSON value such as 4.5 fails to parse into it.
     */
    @SerializedName("rating")
    @Expose
    public Integer rating;
    @SerializedName("request_id")
    @Expose
    public Integer requestId;
    @SerializedName("comment")
    @Expose
    public String comment;
    @SerializedName("first_name")
    @Expose
    public String firstName;
    @SerializedName("created_at")
    @Expose
    public String createdAt;
    @SerializedName("updated_at")
    @Expose
    public String updatedAt;

}
