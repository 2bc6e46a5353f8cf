package com.app.driver.aba.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.app.driver.aba.Models.CompleteRide;
import com.app.driver.aba.Models.dataModel.RequestData;
import com.app.driver.aba.Models.dataModel.RequestDriverData;
import com.google.gson.Gson;

/**
 * The app's stored settings and session, in the SharedPreferences file "User_PREFERENCES".
 * BaseActivity.attachBaseContext reads the language straight from that file under "language", so
 * the file name and key must stay as they are. Objects are kept as Gson JSON strings.
 * The current ride request doubles as the pending rating: the rating screens read
 * getPendingRatingData and clear it with setRequestData(null).
 */
public class PreferenceManager {

    public static final String PREF_NAME = "User_PREFERENCES";
    public static final String LANGUAGE = "language";
    public static final String DEFAULT_LANGUAGE = "mn";
    private static final String REQUEST_DATA = "request_data";
    private static final String COMPLETE_RIDE_INVOICE = "complete_ride_invoice";
    public static final String CURRENT_LAT = "current_lat";
    public static final String CURRENT_LNG = "current_lng";

    private static PreferenceManager instance;

    private final Context appContext;
    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    private PreferenceManager(Context appContext) {
        this.appContext = appContext;
        preferences = appContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Keeps the application context, so an activity or service passed in is not held. A new
     * Application (a new process, or a new test) gets a new instance.
     */
    public static synchronized PreferenceManager getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.appContext != app) {
            instance = new PreferenceManager(app);
        }
        return instance;
    }

    public boolean getPrefrencesBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void setPrefrencesBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * "" when nothing is stored.
     */
    public String getPrefrencesString(String key) {
        return preferences.getString(key, "");
    }

    public void setPrefrencesString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public String getLanguage() {
        return preferences.getString(LANGUAGE, DEFAULT_LANGUAGE);
    }

    public void setLanguage(String language) {
        preferences.edit().putString(LANGUAGE, language).apply();
    }

    public RequestDriverData getUserData() {
        return fromJson(GlobalValues.PREF_CONST.USER_DATA, RequestDriverData.class);
    }

    public void setUserData(RequestDriverData userData) {
        toJson(GlobalValues.PREF_CONST.USER_DATA, userData);
    }

    public RequestData getRequestData() {
        return fromJson(REQUEST_DATA, RequestData.class);
    }

    public void setRequestData(RequestData requestData) {
        toJson(REQUEST_DATA, requestData);
    }

    /**
     * The stored ride request, read by the rating screens once the ride is over.
     */
    public RequestData getPendingRatingData() {
        return getRequestData();
    }

    public CompleteRide.Request getCompleteRideInvoice() {
        return fromJson(COMPLETE_RIDE_INVOICE, CompleteRide.Request.class);
    }

    public void setCompleteRideInvoice(CompleteRide.Request invoice) {
        toJson(COMPLETE_RIDE_INVOICE, invoice);
    }

    /**
     * Position stored under "current_lat" / "current_lng" as text; "" when none, and then
     * AppUtils falls back to the GPS.
     */
    public String getCurrentLat() {
        return getPrefrencesString(CURRENT_LAT);
    }

    public String getCurrentLng() {
        return getPrefrencesString(CURRENT_LNG);
    }

    public void clearAllData() {
        preferences.edit().clear().apply();
    }

    private <T> T fromJson(String key, Class<T> type) {
        String json = preferences.getString(key, null);
        return json == null ? null : gson.fromJson(json, type);
    }

    /**
     * null removes the key.
     */
    private void toJson(String key, Object value) {
        if (value == null) {
            preferences.edit().remove(key).apply();
        } else {
            preferences.edit().putString(key, gson.toJson(value)).apply();
        }
    }
}
