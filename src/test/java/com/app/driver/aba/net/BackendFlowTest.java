/*
 * Takes one driver through the whole backend flow with synchronous Retrofit calls: a profile call
 * without a token, OTP and registration, login, adding a car, going online, then a request the
 * server creates, which is accepted, arrived at, started, given its path and completed, and
 * finally the day's earnings. The steps share the headers map, which gets the Authorization value
 * after login, and the ride state held on the server. They only succeed in this order.
 */
package com.app.driver.aba.net;

import static com.app.driver.aba.SignedIn.file;
import static com.app.driver.aba.SignedIn.parts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.app.driver.aba.Models.CompleteRide;
import com.app.driver.aba.Models.RideCompleteSaveDataModel;
import com.app.driver.aba.Models.dataModel.CarData;
import com.app.driver.aba.Models.dataModel.TokenDataModelRegistration;
import com.app.driver.aba.Models.responseModel.CheckStatusResponse;
import com.app.driver.aba.Models.responseModel.MyEarningResponse;
import com.app.driver.aba.Models.rideLocationsData.StartedToCompleteModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import backend.BackendStandIn;
import com.app.driver.aba.SignedIn;
import com.app.driver.aba.StandIn;

/** The app's own RestService calls against the backend stand-in: sign-up to a paid ride. */
@RunWith(RobolectricTestRunner.class)
public class BackendFlowTest {

    private BackendStandIn server;
    private RestService api;
    /**
     * Sent with every call; it stays empty until login adds the token.
     */
    private final Map<String, String> headers = new HashMap<>();

    @Before
    public void startServer() {
        // Starts the server, or reuses it, and sets its URLs as system properties before
        // SignedIn.api() builds the client.
        server = StandIn.server();
        api = SignedIn.api();
    }

    @Test
    public void driverSignsUpDrivesARideAndSeesItsEarning() throws Exception {
        // Without an Authorization header the profile call is refused with 401.
        assertEquals(401, api.getProfile(headers).execute().code());

        String otp = api.sendOtpRequest(headers, "0", "+976", "99001122").execute().body().otp;
        // The OTP in the answer must equal the one the server recorded for this number.
        assertEquals(server.lastOtp("99001122"), otp);
        assertTrue(api.register(headers, parts("countrycode", "+976", "mobile", "99001122", "first_name", "Bat",
                "last_name", "Dorj", "email", "bat@mail.mn", "password", "pw"), file("image", "face.jpg")).execute().body().status);
        TokenDataModelRegistration token = api.login(headers, "bat@mail.mn", "pw").execute().body().data;
        // The header value is the token type, a space, then the access token.
        headers.put("Authorization", token.tokenType + " " + token.accessToken);

        CarData car = api.addCar(headers, parts("brand_id", "1", "custom_brand", "0", "model_id", "1", "custom_model", "0",
                "color_id", "Teal", "custom_color", "1", "year", "2015", "number", "1234UBA"),
                file("document", "doc.jpg"), file("license", "lic.jpg")).execute().body().user.car;
        // brand_id and model_id come back as names, the colour as the custom text sent, and the
        // document as the uploaded file's name.
        assertEquals("Toyota Prius Teal doc.jpg", car.brand + " " + car.model + " " + car.color + " " + car.document);
        assertTrue(api.updateOnlineStatus(headers, "1").execute().body().status);

        // The server creates a request from a rider number and a pickup and drop-off point; the
        // ride calls take its id as a string.
        String id = "" + server.createRideRequest("99001122", 47.918, 106.917, "Square", 47.93, 106.93, "Zaisan");
        CheckStatusResponse status = api.checkStatus(headers, "47.917", "106.916", "47.917", "106.916", "", "", "json").execute().body();
        // The new request reads as searching, and the driver as online after updateOnlineStatus.
        assertEquals("searching 1", status.request.status + " " + status.data.online);
        // A start before accept and arrive is refused, so the status is false.
        assertFalse(api.startRide(headers, id).execute().body().status);
        assertTrue(api.acceptRequest(headers, id).execute().body().status);
        assertTrue(api.arrivedRequest(headers, id).execute().body().status);
        assertTrue(api.startRide(headers, id).execute().body().status);
        // The reported path has two points, from the pickup to the drop-off.
        assertTrue(api.updateRideStatus(headers, new RideCompleteSaveDataModel(new ArrayList<>(), Arrays.asList(
                new StartedToCompleteModel("47.918", "106.917", "0", "0"),
                new StartedToCompleteModel("47.93", "106.93", "0", "1")), id, "47.93", "106.93")).execute().body().status);
        CompleteRide.Request ride = api.completeRide(headers, id).execute().body().getRequest();
        assertEquals(1.65, ride.getKilometer(), 0.01); // haversine of the two points
        // The fare is 3000 plus 1500 per kilometre, rounded: 1.65 km gives 3000 + 2475 = 5475.
        assertEquals(3000 + Math.round(1500 * ride.getKilometer()), ride.getCost());

        MyEarningResponse today = api.myEarning(headers, "1").execute().body();
        assertEquals(1, today.request.size());
        // Today's total equals this single ride's cost, compared as text.
        assertEquals("" + ride.getCost(), today.total.toString());
    }
}
