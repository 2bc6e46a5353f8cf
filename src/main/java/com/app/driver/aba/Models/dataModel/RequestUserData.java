/*
 * Gson fills these public fields from the passenger object of a request, using the snake_case keys
 * in @SerializedName; all five are Strings, so any key absent from the JSON leaves its field null.
 */
package com.app.driver.aba.Models.dataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Passenger of a request.
 */
public class RequestUserData {

    @SerializedName("first_name")
    @Expose
    public String firstName;
    @SerializedName("last_name")
    @Expose
    public String lastName;
    @SerializedName("image")
    @Expose
    public String image;
    /**
     * The passenger's phone (HomeFragment dials countrycode + mobile).
     */
    @SerializedName("mobile")
    @Expose
    public String mobile;
    @SerializedName("countrycode")
    @Expose
    public String countrycode;
}
