/*
 * Runs the driver's location services against the test backend. GPS fixes are simulated through
 * Robolectric's LocationManager shadow, and time is moved forward on the main looper. Each test
 * signs in a new driver and grants fine location. The services read ride state from statics in
 * HomeFragment, HomeFragment2 and MapPathDataModel and from PreferenceManager flags, so each test
 * sets these before the ticks that read them, and resetTheRideState restores them after every
 * test. The asserts look at what the server stored for the driver or the ride, at local
 * broadcasts, at posts on the location bus, and at the wake lock.
 */
package com.app.driver.aba.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.app.driver.aba.Models.GooglePathModel.Result;
import com.app.driver.aba.Models.dataModel.MapPathDataModel;
import com.app.driver.aba.Models.dataModel.RequestData;
import com.app.driver.aba.SignedIn;
import com.app.driver.aba.StandIn;
import com.app.driver.aba.Utils.BusProvider;
import com.app.driver.aba.Utils.PreferenceManager;
import com.app.driver.aba.ui.Fragments.HomeFragment;
import com.app.driver.aba.ui.Fragments.HomeFragment2;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.greenrobot.eventbus.Subscribe;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowPowerManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** J24: the location services report positions, ride points and route polylines to the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TrackingTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final PreferenceManager pref = PreferenceManager.getInstance(app);
    /**
     * A newly registered, signed-in driver; its headers, mobile number and server reach the
     * backend's records.
     */
    private SignedIn driver;

    @Before
    public void signIn() throws Exception {
        driver = new SignedIn();
        // Granted so that the services may read the simulated GPS fixes.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        HomeFragment.isStopFully = false;
    }

    @Test
    public void onlineLoopSendsThePositionAndEndsWithTheServiceAfterLogout() throws Exception {
        // The fix is set before the service starts, so its first report already carries 47.91.
        at(47.91, 106.90);
        ServiceController<LocationUpdateService> online = Robolectric.buildService(LocationUpdateService.class).create().startCommand(0, 1);
        // position() is the record the server last stored for this driver; its latitude is
        // compared as text.
        assertTrue(StandIn.idleUntil(() -> "47.91".equals(position().get("latitude"))));
        at(47.92, 106.91);
        // Five seconds of looper time let the loop report the new fix.
        idle(5);
        assertTrue(StandIn.idleUntil(() -> "47.92".equals(position().get("latitude"))));

        HomeFragment.isStopFully = true; // logout, then stopService
        online.destroy();
        HomeFragment.isStopFully = false; // online again later: the destroyed service's loop must not come back
        at(47.93, 106.92);
        idle(15);
        // Fifteen seconds after destroy the server still holds 47.92, so 47.93 was never reported.
        assertEquals("47.92", position().get("latitude"));
    }

    @Test
    public void onlineServiceStartedTwiceRunsOneLoop() throws Exception {
        // Two start commands on one created service.
        ServiceController<LocationUpdateService> online = Robolectric.buildService(LocationUpdateService.class).create().startCommand(0, 1).startCommand(0, 2);
        HomeFragment.isStopFully = true; // each loop's next tick stops the service
        idle(5);
        // Exactly one stop request is logged; a second loop would have asked for a second stop.
        assertNotNull(shadowOf(app).getNextStoppedService());
        assertNull(shadowOf(app).getNextStoppedService());
        online.destroy();
    }

    @Test
    public void recordedRidePointsGoWithUpdateRideStatus() throws Exception {
        // acceptedRide leaves a request accepted by this driver; its id is used by the calls
        // below.
        int ride = driver.acceptedRide();
        // HomeFragment's flags while accepted: record accept-to-arrive points.
        pref.setPrefrencesBoolean("StartAcceptToArrive", true);
        at(47.910, 106.900);
        // The recorder starts while the accept-to-arrive flag is set, so the fixes 47.910 and
        // 47.912 go into that list.
        ServiceController<UpdateLocationPositionService> recorder = Robolectric.buildService(UpdateLocationPositionService.class).create().startCommand(0, 1);
        idle(1);
        at(47.912, 106.902);
        idle(1);
        // Started: record start-to-complete points, send them every 10 s.
        assertTrue(SignedIn.api().arrivedRequest(driver.headers, "" + ride).execute().body().status);
        assertTrue(SignedIn.api().startRide(driver.headers, "" + ride).execute().body().status);
        pref.setPrefrencesBoolean("StartAcceptToArrive", false);
        // Switching the flags moves recording to the start-to-complete list, which takes the
        // current fix 47.912 as its first point, as the regex below expects.
        pref.setPrefrencesBoolean("StartStartedToComplete", true);
        idle(1);
        at(47.920, 106.910);
        idle(1);
        // UpdateRideStatus reads these preferences and HomeFragment.requestId to know that a ride
        // is running and which one to report.
        pref.setPrefrencesString("isRideStart", "1");
        pref.setPrefrencesString("isFirstTime", "0");
        HomeFragment.requestId = "" + ride;
        Robolectric.buildService(UpdateRideStatus.class).create().startCommand(0, 1);
        // Ten seconds cover one send of the points.
        idle(10);
        assertTrue(StandIn.idleUntil(() -> driver.server.request(ride).containsKey("start_complete_points")));

        Map<String, Object> saved = driver.server.request(ride);
        // Points are stored as pairs of doubles; points() joins them as "[47.91, 106.9] [47.912,
        // 106.902]".
        assertEquals("[47.91, 106.9] [47.912, 106.902]", points(saved.get("accept_arrived_points")));
        // The start-to-complete list begins at 47.912 and then holds 47.92 one or more times, once
        // per recorded tick.
        assertTrue(points(saved.get("start_complete_points")).matches("\\[47.912, 106.902]( \\[47.92, 106.91])+"));
        recorder.destroy();
    }

    /**
     * The service's first fix goes to the UI as Gson JSON of android.location.Location, whose fields reach
     * java.lang and java.lang.ref: on Java 17 the test JVM needs --add-opens java.base/java.lang=ALL-UNNAMED
     * and --add-opens java.base/java.lang.ref=ALL-UNNAMED (surefire argLine).
     */
    @Test
    public void routeComesFromTheDirectionsStandInAndItsPolylinesGoWithCheckStatus() throws Exception {
        int ride = driver.acceptedRide();
        // The ride, as checkStatus returns it, is stored as the current request; with the status
        // accepted the tracker fetches a route to the pickup.
        pref.setRequestData(SignedIn.api().checkStatus(driver.headers, "47.91", "106.9", "47.91", "106.9", "", "", "json").execute().body().request);
        HomeFragment2.PREVIOUS_STATUS = "accepted";
        List<String> routes = new ArrayList<>();
        // Collects each route JSON that the tracker broadcasts on ui_receiver with mode
        // track_with_destination.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("track_with_destination".equals(intent.getStringExtra("mode"))) routes.add(intent.getStringExtra("track_with_destination"));
            }
        }, new IntentFilter("ui_receiver"));

        at(47.91, 106.90);
        ServiceController<com.app.driver.aba.Utils.LocationUpdateService> tracker =
                Robolectric.buildService(com.app.driver.aba.Utils.LocationUpdateService.class).create().startCommand(0, 1);
        idle(2);
        assertTrue(StandIn.idleUntil(() -> !routes.isEmpty()));
        // The broadcast parses as a directions Result whose first route has a non-empty overview
        // polyline.
        Result route = new Gson().fromJson(routes.get(0), Result.class);
        assertFalse(route.getRoutes().get(0).getOverviewPolyline().getPoints().isEmpty());

        // The next tick sends the dashed path to the pickup computed on the first one.
        String before = tracker.get().encode(Arrays.asList(new LatLng(47.91, 106.90)));
        idle(2);
        assertTrue(StandIn.idleUntil(() -> before.equals(driver.server.request(ride).get("before_polyline"))));

        // With status started, reporting moves to after_polyline, encoded from the new fix.
        HomeFragment2.PREVIOUS_STATUS = "started";
        at(47.92, 106.91);
        idle(4);
        String after = tracker.get().encode(Arrays.asList(new LatLng(47.92, 106.91)));
        assertTrue(StandIn.idleUntil(() -> after.equals(driver.server.request(ride).get("after_polyline"))));
        tracker.destroy();
    }

    @Test
    public void trackerStartedTwicePollsOnceAndLetsGoOfTheWakeLockAtDestroy() throws Exception {
        // Ticks is registered on the bus only for the two seconds after both starts.
        Ticks ticks = new Ticks();
        BusProvider.getInstance().register(ticks);
        at(47.91, 106.90);
        ServiceController<com.app.driver.aba.Utils.LocationUpdateService> tracker =
                Robolectric.buildService(com.app.driver.aba.Utils.LocationUpdateService.class).create().startCommand(0, 1).startCommand(0, 2);
        idle(2);
        BusProvider.getInstance().unregister(ticks);
        // One post in two seconds: the second start command added no second poll.
        assertEquals(1, ticks.count);
        tracker.destroy();
        // After destroy the latest wake lock is no longer held.
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    @Test
    public void aNewRidesPathHoldsNoPointOfTheLastRide() throws Exception {
        // A request with id 1 stands for the ride; the same object is set again for the next ride.
        RequestData request = new RequestData();
        request.id = 1;
        pref.setRequestData(request);
        HomeFragment2.PREVIOUS_STATUS = "accepted";
        at(47.91, 106.90);
        ServiceController<com.app.driver.aba.Utils.LocationUpdateService> tracker =
                Robolectric.buildService(com.app.driver.aba.Utils.LocationUpdateService.class).create().startCommand(0, 1);
        idle(2);
        // An empty status ends the ride, and the tracker runs two seconds in that state.
        HomeFragment2.PREVIOUS_STATUS = ""; // the ride ends
        idle(2);
        pref.setRequestData(request);
        HomeFragment2.PREVIOUS_STATUS = "accepted";
        at(47.95, 106.95);
        idle(2);
        // The next ride's before polyline encodes only the new fix, with no point from the first
        // ride at 47.91.
        assertEquals(tracker.get().encode(Arrays.asList(new LatLng(47.95, 106.95))), MapPathDataModel.beforePolyLine);
        tracker.destroy();
    }

    /** Counts the positions the tracker posts on the location bus. */
    public static class Ticks {
        /**
         * Number of Location posts seen.
         */
        int count;

        @Subscribe
        public void on(Location location) {
            count++;
        }
    }

    @After
    public void resetTheRideState() {
        // These statics outlive a test, so each one is reset; otherwise the next test would start
        // with the last ride's status or path.
        HomeFragment.isStopFully = false;
        HomeFragment.requestId = "";
        HomeFragment2.PREVIOUS_STATUS = "";
        MapPathDataModel.beforePolyLine = MapPathDataModel.afterPolyLine = null;
    }

    /** The device's GPS reports this position. */
    private void at(double lat, double lng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        // The fix is stamped with the current time.
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
    }

    private Map<String, Object> position() {
        return driver.server.driver(driver.mobile);
    }

    /** Time passes on the main looper, where the services' loops run, and the network answers arrive. */
    private static void idle(int seconds) throws InterruptedException {
        // Each half step moves the looper clock 500 ms on, sleeps 20 ms of real time so network
        // threads can answer, then runs what they posted; idle(5) is ten such steps.
        for (int i = 0; i < seconds * 2; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @SuppressWarnings("unchecked")
    private static String points(Object list) {
        StringBuilder text = new StringBuilder();
        // Each pair is written as Arrays.toString gives it, with single spaces between pairs.
        for (double[] p : (List<double[]>) list) text.append(text.length() == 0 ? "" : " ").append(Arrays.toString(p));
        return text.toString();
    }
}
