/*
 * Holds one request as parsed by Gson, with nested service, user, driver and invoice objects read
 * into their own types. Addresses and coordinates are Strings while cost and most ids are Integer,
 * so numbers must be parsed before use, and boxed fields are null when their keys are missing.
 */
package com.app.driver.aba.Models.dataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestData {

    @SerializedName("id")
    @Expose
    public Integer id;
    @SerializedName("next_id")
    @Expose
    public Integer nextId;
    @SerializedName("kilometer")
    @Expose
    public String kilometer;
    /**
     * processSeconds is an Integer while processTime, timePassed and total_minutes are Strings, so
     * the string values need parsing before they can be compared with it.
     */
    @SerializedName("process_seconds")
    @Expose
    public Integer processSeconds;
    @SerializedName("before_polyline")
    @Expose
    public String beforePolyline;
    @SerializedName("after_polyline")
    @Expose
    public String afterPolyline;
    @SerializedName("time_passed")
    @Expose
    public String timePassed;
    @SerializedName("user_id")
    @Expose
    public Integer userId;
    @SerializedName("process_time")
    @Expose
    public String processTime;
    @SerializedName("driver_id")
    @Expose
    public Integer driverId;
    @SerializedName("assigned_driver_id")
    @Expose
    public Integer assignedDriverId;
    @SerializedName("processed_drivers")
    @Expose
    public String processedDrivers;
    @SerializedName("service_id")
    @Expose
    public Integer serviceId;
    @SerializedName("s_address")
    @Expose
    public String sAddress;
    @SerializedName("d_address")
    @Expose
    public String dAddress;
    /**
     * Coordinates arrive as Strings, so building a LatLng needs Double.parseDouble, which throws
     * NumberFormatException on empty or non-numeric text.
     */
    @SerializedName("s_latitude")
    @Expose
    public String sLatitude;
    @SerializedName("s_longitude")
    @Expose
    public String sLongitude;
    @SerializedName("d_latitude")
    @Expose
    public String dLatitude;
    @SerializedName("d_longitude")
    @Expose
    public String dLongitude;
    @SerializedName("status")
    @Expose
    public String status;
    @SerializedName("cost")
    @Expose
    public Integer cost;
    @SerializedName("currency")
    @Expose
    public String currency;
    @SerializedName("payment_method")
    @Expose
    public String paymentMethod;
    @SerializedName("driver_accept_latitude")
    @Expose
    public String driverAcceptLatitude;
    @SerializedName("driver_accept_longitude")
    @Expose
    public String driverAcceptLongitude;
    /**
     * driverCancelReason and userCancelReason are Object, so Gson stores a String, a Double, a map
     * or a list depending on the JSON value.
     */
    @SerializedName("driver_cancel_reason")
    @Expose
    public Object driverCancelReason;
    @SerializedName("user_cancel_reason")
    @Expose
    public Object userCancelReason;
    @SerializedName("started_at")
    @Expose
    public String startedAt;
    @SerializedName("completed_at")
    @Expose
    public String completedAt;
    @SerializedName("arrived_at")
    @Expose
    public String arrivedAt;
    @SerializedName("created_at")
    @Expose
    public String createdAt;
    @SerializedName("updated_at")
    @Expose
    public String updatedAt;
    @SerializedName("service_type_id")
    @Expose
    public String serviceTypeId;
    /**
     * service, user, driver and invoice are parsed into nested objects and stay null when their
     * keys are absent.
     */
    @SerializedName("service")
    @Expose
    public RequestServiceData service;
    @SerializedName("user")
    @Expose
    public RequestUserData user;
    @SerializedName("driver")
    @Expose
    public RequestDriverData driver;
    @SerializedName("invoice")
    @Expose
    public RequestInvoice invoice;
    @SerializedName("suspend_minutes")
    @Expose
    public String suspendMinutes;

    @SerializedName("arrival_time")
    @Expose
    public Integer arrivalTime;

    /**
     * biddingStatus is an Integer code; unboxing it when the key is missing throws
     * NullPointerException.
     */
    @SerializedName("bidding_status")
    @Expose
    public Integer biddingStatus;

    @SerializedName("total_minutes")
    @Expose
    public String total_minutes;


}
