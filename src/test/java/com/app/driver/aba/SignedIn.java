package com.app.driver.aba;

import static org.junit.Assert.assertTrue;

import com.app.driver.aba.Models.CompleteRide;
import com.app.driver.aba.Models.RideCompleteSaveDataModel;
import com.app.driver.aba.Models.dataModel.TokenDataModelRegistration;
import com.app.driver.aba.Models.rideLocationsData.StartedToCompleteModel;
import com.app.driver.aba.Utils.PreferenceManager;
import com.app.driver.aba.net.RestConfig;
import com.app.driver.aba.net.RestService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import backend.BackendStandIn;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Test support: a driver registered on the backend stand-in through the app's RestService (with a
 * car unless asked otherwise), signed in as LoginActivity leaves it (token, token_type, session,
 * user_data), and rides driven on the server through the same calls; the parts of multipart calls.
 */
public final class SignedIn {

    private static int count;

    public final BackendStandIn server = StandIn.server();
    public final String mobile = "9660" + String.format("%04d", ++count);
    public final Map<String, String> headers = new HashMap<>();

    /** A driver with a black car. */
    public SignedIn() throws Exception {
        this("2");
    }

    /** A driver with a car of the colour carColor (1 White, 2 Black), or with none where it is null. */
    public SignedIn(String carColor) throws Exception {
        TokenDataModelRegistration token = api().register(headers, parts("countrycode", "+976", "mobile", mobile,
                "first_name", "Tuya", "last_name", "Bold", "email", mobile + "@mail.mn", "password", "pw"), file("image")).execute().body().data;
        headers.put("Authorization", token.tokenType + " " + token.accessToken);
        if (carColor != null) addCar(carColor);
        PreferenceManager pref = StandIn.pref();
        pref.setUserData(api().getProfile(headers).execute().body().user);
        pref.setPrefrencesString("token_type", token.tokenType);
        pref.setPrefrencesString("token", token.accessToken);
        pref.setPrefrencesBoolean("session", true);
    }

    /** A Toyota Prius of 2015, "1234 UBA", added on the server (the stored driver stays as it was). */
    public void addCar(String color) throws Exception {
        assertTrue(api().addCar(headers, parts("brand_id", "1", "custom_brand", "0", "model_id", "1", "custom_model", "0",
                "color_id", color, "custom_color", "0", "year", "2015", "number", "1234 UBA"), file("document"), file("license")).execute().body().status);
    }

    /** A request for this driver, accepted by them on the server. */
    public int acceptedRide() throws Exception {
        int id = server.createRideRequest(mobile, 47.918, 106.917, "Square", 47.93, 106.93, "Zaisan");
        assertTrue(api().acceptRequest(headers, "" + id).execute().body().status);
        return id;
    }

    /** A ride of this driver driven to its end on the server. */
    public CompleteRide.Request completedRide() throws Exception {
        return complete(acceptedRide());
    }

    /** The accepted ride driven on: arrived, started, two points sent, completed. */
    public CompleteRide.Request complete(int ride) throws Exception {
        String id = "" + ride;
        assertTrue(api().arrivedRequest(headers, id).execute().body().status);
        assertTrue(api().startRide(headers, id).execute().body().status);
        assertTrue(api().updateRideStatus(headers, new RideCompleteSaveDataModel(new ArrayList<>(), Arrays.asList(
                new StartedToCompleteModel("47.918", "106.917", "0", "0"),
                new StartedToCompleteModel("47.93", "106.93", "0", "1")), id, "47.93", "106.93")).execute().body().status);
        CompleteRide done = api().completeRide(headers, id).execute().body();
        assertTrue(done.getStatus());
        return done.getRequest();
    }

    public static RestService api() {
        return RestConfig.createService(RestService.class);
    }

    /** Text parts of a multipart call: key, value, key, value... */
    public static Map<String, RequestBody> parts(String... keyValues) {
        Map<String, RequestBody> map = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put(keyValues[i], RequestBody.create(MediaType.parse("text/plain"), keyValues[i + 1]));
        }
        return map;
    }

    /** A small photo part NAME, sent as NAME.jpg. */
    public static MultipartBody.Part file(String name) {
        return file(name, name + ".jpg");
    }

    public static MultipartBody.Part file(String name, String fileName) {
        return MultipartBody.Part.createFormData(name, fileName, RequestBody.create(MediaType.parse("image/jpg"), new byte[]{1, 2, 3}));
    }
}
