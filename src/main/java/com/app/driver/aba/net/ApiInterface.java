/*
 * Declares the Google Directions request for Retrofit; the JSON answer is parsed into
 * GooglePathModel.Result.
 */
package com.app.driver.aba.net;

import com.app.driver.aba.Models.GooglePathModel.Result;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** Google Directions API (base URL aba.maps.url, see Utils/LocationUpdateService). */
public interface ApiInterface {

    /**
     * The five strings go into the query string in this order, and Retrofit leaves out any
     * parameter whose value is null.
     */
    @GET("maps/api/directions/json")
    Call<Result> getDirections(@Query("mode") String mode,
                               @Query("transit_routing_preference") String preference,
                               @Query("origin") String origin,
                               @Query("destination") String destination,
                               @Query("key") String key);
}
