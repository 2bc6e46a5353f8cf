/*
 * Holds a driver's profile as parsed by Gson: contact fields, approval and status flags, location
 * strings, a nested CarData, device details, two further account strings and timestamps.
 * Implementing Serializable lets an instance go through Java serialization, for example as an
 * Android Intent extra.
 */
package com.app.driver.aba.Models.dataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RequestDriverData implements Serializable {

    @SerializedName("id")
    @Expose
    public Integer id;
    @SerializedName("first_name")
    @Expose
    public String firstName;
    @SerializedName("last_name")
    @Expose
    public String lastName;
    @SerializedName("mobile")
    @Expose
    public String mobile;
    /**
     * mobile, isocode, countrycode and fullMobile are separate strings, and nothing here keeps
     * fullMobile consistent with the other parts.
     */
    @SerializedName("isocode")
    @Expose
    public String isocode;
    @SerializedName("countrycode")
    @Expose
    public String countrycode;
    @SerializedName("full_mobile")
    @Expose
    public String fullMobile;
    /**
     * approve, online, delete, suspended and the other Integer flags are boxed, so a missing key
     * gives null rather than 0.
     */
    @SerializedName("approve")
    @Expose
    public Integer approve;
    @SerializedName("online")
    @Expose
    public Integer online;
    @SerializedName("delete")
    @Expose
    public Integer delete;
    @SerializedName("email")
    @Expose
    public String email;
    /**
     * rating is a Float, so fractional values such as 4.5 are kept, unlike the Integer rating in
     * FeedbackData.
     */
    @SerializedName("rating")
    @Expose
    public Float rating;
    @SerializedName("image")
    @Expose
    public String image;
    @SerializedName("language")
    @Expose
    public String language;
    @SerializedName("latitude")
    @Expose
    public String latitude;
    @SerializedName("longitude")
    @Expose
    public String longitude;
    @SerializedName("car")
    @Expose
    public CarData car;
    @SerializedName("usertype")
    @Expose
    public Integer usertype;
    @SerializedName("status")
    @Expose
    public Integer status;
    @SerializedName("service_type_id")
    @Expose
    public String serviceTypeId;
    @SerializedName("cancelled_requests")
    @Expose
    public Integer cancelledRequests;
    @SerializedName("device_token")
    @Expose
    public String deviceToken;
    @SerializedName("device_type")
    @Expose
    public String deviceType;
    @SerializedName("allowed_vehicle_ids")
    @Expose
    public String allowedVehicleIds;
    @SerializedName("suspended")
    @Expose
    public Integer suspended;
    /**
     * activationKey and comment are Object, so Gson fills them with whatever JSON type arrives,
     * for example null or a String.
     */
    @SerializedName("activation_key")
    @Expose
    public Object activationKey;
    @SerializedName("complete_profile")
    @Expose
    public Integer completeProfile;
    @SerializedName("comment")
    @Expose
    public Object comment;
    @SerializedName("quickblox_id")
    @Expose
    public String quickbloxId;
    @SerializedName("quickblox_email")
    @Expose
    public String quickbloxEmail;
    @SerializedName("created_at")
    @Expose
    public String createdAt;
    @SerializedName("updated_at")
    @Expose
    public String updatedAt;

}
