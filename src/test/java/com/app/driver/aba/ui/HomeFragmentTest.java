/*
 * Runs full ride cycles through HomeFragment inside HomeActivity against the server held by a
 * SignedIn, checking both what the screen shows and what the server records. start builds the
 * activity and waits for its first offline state. showRequest creates a ride on the server and
 * waits until the screen shows it. slide fakes a drag across a slide control. Services are read
 * from the application's shadow by drain and compared as ordered class-name lists made by names;
 * each drain empties its queue, so every check covers only the services since the previous one.
 */
package com.app.driver.aba.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import com.app.driver.aba.Models.GlobalListData;
import com.app.driver.aba.Models.dataModel.RequestUserData;
import com.app.driver.aba.R;
import com.app.driver.aba.SignedIn;
import com.app.driver.aba.StandIn;
import com.app.driver.aba.Utils.PreferenceManager;
import com.app.driver.aba.service.LocationUpdateService;
import com.app.driver.aba.service.UpdateLocationPositionService;
import com.app.driver.aba.service.UpdateRideStatus;
import com.app.driver.aba.ui.Fragments.HomeFragment;
import com.app.driver.aba.ui.Fragments.HomeFragment2;
import com.app.driver.aba.ui.activity.CancelTripNewActivity;
import com.app.driver.aba.ui.activity.HomeActivity;
import com.app.driver.aba.ui.activity.RatingNewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/** J10-J12, J15, J24 through the home screen against the backend stand-in: online, a ride, a reject, a cancel, offline; the controls. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private SignedIn driver;
    /**
     * HomeFragment's root view, set by start; text and shown search only inside it.
     */
    private View home;
    /**
     * Kept so that close can tear the activity down.
     */
    private ActivityController<HomeActivity> controller;

    /**
     * Runs before each test; PREVIOUS_STATUS is static, so a status left by an earlier test's ride
     * would otherwise carry into the next one.
     */
    @Before
    public void noRide() {
        HomeFragment2.PREVIOUS_STATUS = ""; // as a new process has it
    }

    /**
     * Each test must call start first, since controller is only set there; otherwise this throws.
     */
    @After
    public void close() {
        controller.pause().stop().destroy(); // its receivers go: the broadcasts outlive a test
    }

    @Test
    public void driverGoesOnlineDrivesRejectsCancelsAndGoesOffline() throws Exception {
        HomeActivity activity = start();
        // The three texts are joined with spaces so that one comparison covers the name and both
        // plate parts.
        assertEquals("Tuya Bold 1234 UBA", text(R.id.txtDriverName) + " " + text(R.id.txtNumberPlate1) + " " + text(R.id.txtNumberPlate2));
        // Discards services stopped during startup, so the later stop checks begin from an empty
        // queue.
        drain(shadowOf(app)::getNextStoppedService);

        home.findViewById(R.id.switchOfflineOnline).performClick();
        assertTrue(StandIn.idleUntil(() -> text(R.id.txtTitle).equals(app.getString(R.string.home_online))));
        assertEquals(1, driver.server.driver(driver.mobile).get("online"));
        // This LocationUpdateService is the class in the service package; the one started on
        // accept is the separate class in Utils.
        assertEquals(names(LocationUpdateService.class), drain(shadowOf(app)::getNextStartedService));
        assertFalse(HomeFragment.isStopFully);

        // A ride: accept, call, arrived, start, end, rating with the invoice.
        int ride = showRequest("Square");
        // Queries the same status endpoint to learn which passenger the server attached to the
        // request; the expected name on screen is built from that passenger.
        RequestUserData passenger = SignedIn.api().checkStatus(driver.headers, "0", "0", "0", "0", null, null, "json").execute().body().request.user;
        assertEquals(passenger.firstName + " " + passenger.lastName, text(R.id.txtPassengerName));
        home.findViewById(R.id.btnAccept).performClick();
        // Both must change: the server marks the request accepted, and the screen replaces
        // accept/reject with the arrived slide.
        assertTrue(StandIn.idleUntil(() -> "accepted".equals(driver.server.request(ride).get("status")) && shown(R.id.btnArrived)));
        // Accepting starts exactly these two services, in this order.
        assertEquals(names(UpdateLocationPositionService.class, com.app.driver.aba.Utils.LocationUpdateService.class),
                drain(shadowOf(app)::getNextStartedService));
        assertEquals("accepted", HomeFragment2.PREVIOUS_STATUS);
        assertTrue(PreferenceManager.getInstance(app).getPrefrencesBoolean("StartAcceptToArrive"));
        home.findViewById(R.id.txtCall).performClick();
        // The dial intent's data is "tel:" followed directly by the country code and the mobile
        // number, with no separator.
        assertEquals("tel:" + passenger.countrycode + passenger.mobile, shadowOf(activity).getNextStartedActivity().getDataString());
        slide(R.id.btnArrived);
        assertTrue(StandIn.idleUntil(() -> "arrived".equals(driver.server.request(ride).get("status")) && shown(R.id.slideViewStartTrip)));
        slide(R.id.slideViewStartTrip);
        assertTrue(StandIn.idleUntil(() -> "started".equals(driver.server.request(ride).get("status")) && shown(R.id.lnrEndTrip)));
        // Starting the trip starts UpdateRideStatus only, and it stores isRideStart as "1".
        assertEquals(names(UpdateRideStatus.class), drain(shadowOf(app)::getNextStartedService));
        assertEquals("1", PreferenceManager.getInstance(app).getPrefrencesString("isRideStart"));
        slide(R.id.slideViewEndTrip);
        // Ending the trip is complete once the screen starts an activity; that intent opens the
        // rating screen built below.
        assertTrue(StandIn.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null));
        Intent rating = shadowOf(activity).getNextStartedActivity();
        assertEquals("completed", driver.server.request(ride).get("status"));
        // Completion stops all three ride services, in this order.
        assertEquals(names(UpdateLocationPositionService.class, UpdateRideStatus.class, com.app.driver.aba.Utils.LocationUpdateService.class),
                drain(shadowOf(app)::getNextStoppedService));
        // The rating screen is built from the very intent the home screen started, so its total
        // comes from that ride's invoice.
        RatingNewActivity ratingScreen = Robolectric.buildActivity(RatingNewActivity.class, rating).setup().get();
        assertEquals("3000 MNT", StandIn.text(ratingScreen, R.id.txtRatingTotalPrice));

        // A second request is rejected.
        int rejected = showRequest("Market");
        home.findViewById(R.id.btnReject).performClick();
        // The request must be rejected on the server and the accept/reject panel hidden.
        assertTrue(StandIn.idleUntil(() -> "rejected".equals(driver.server.request(rejected).get("status")) && !shown(R.id.lnrAcceptReject)));

        // A third is accepted, then cancelled through CancelTripNewActivity.
        int cancelled = showRequest("Airport");
        home.findViewById(R.id.btnAccept).performClick();
        assertTrue(StandIn.idleUntil(() -> shown(R.id.txtCancel)));
        home.findViewById(R.id.txtCancel).performClick();
        CancelTripNewActivity cancel = Robolectric.buildActivity(CancelTripNewActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        // The cancel reasons load into the static GlobalListData.reasonDataList; item 0 can only
        // be chosen once that list holds entries.
        assertTrue(StandIn.idleUntil(() -> !GlobalListData.reasonDataList.isEmpty()));
        cancel.onItemClick(0);
        cancel.findViewById(R.id.btnCancelTrip).performClick();
        // A cancel also empties PREVIOUS_STATUS, as a finished ride does.
        assertTrue(StandIn.idleUntil(() -> "cancelled".equals(driver.server.request(cancelled).get("status")) && HomeFragment2.PREVIOUS_STATUS.isEmpty()));
        assertTrue(StandIn.idleUntil(() -> shown(R.id.lnrDriverTab) && shown(R.id.lnrSuspended)));
        assertEquals(names(UpdateLocationPositionService.class, UpdateRideStatus.class, com.app.driver.aba.Utils.LocationUpdateService.class),
                drain(shadowOf(app)::getNextStoppedService));
        // The driver tab and the suspended panel are shown after the cancel; the call button in
        // that panel dials a fixed number.
        home.findViewById(R.id.btnSuspendedServiceCall).performClick();
        assertEquals("tel:+97677000011", shadowOf(activity).getNextStartedActivity().getDataString());
        shadowOf(Looper.getMainLooper()).idle(); // taps closer than a frame count once (DebouncingOnClickListener)

        home.findViewById(R.id.switchOfflineOnline).performClick();
        assertTrue(StandIn.idleUntil(() -> text(R.id.txtTitle).equals(app.getString(R.string.home_offline))));
        assertEquals(0, driver.server.driver(driver.mobile).get("online"));
        assertEquals(names(LocationUpdateService.class), drain(shadowOf(app)::getNextStoppedService));
        // Going offline sets the server's online flag to 0, stops the location service started
        // when going online, and sets isStopFully.
        assertTrue(HomeFragment.isStopFully);
    }

    @Test
    public void radiusBidAndMessageReachTheServer() throws Exception {
        start();
        int open = driver.server.createOpenRequest(0.01, 0.01, "Market", 0.02, 0.02, "Zaisan"); // near the driver (0, 0 here)
        home.findViewById(R.id.switchOfflineOnline).performClick();
        assertTrue(StandIn.idleUntil(() -> text(R.id.txtTitle).equals(app.getString(R.string.home_online))));

        // The radius bar opens the panel; plus raises the radius to 6, which the server keeps as a
        // double, hence 6.0.
        home.findViewById(R.id.map_radius_bar_ll).performClick();
        assertTrue(shown(R.id.mapBarRadiusRL));
        home.findViewById(R.id.plusTV).performClick();
        assertTrue(StandIn.idleUntil(() -> text(R.id.distanceTV).equals("6")));
        assertEquals(6.0, driver.server.driver(driver.mobile).get("radius"));

        // The hand icon opens a list dialog; picking its first entry brings the open "Market"
        // request onto the screen with accept and reject.
        home.findViewById(R.id.imgHand).performClick();
        choose(0);
        assertTrue(StandIn.idleUntil(() -> shown(R.id.lnrAcceptReject) && text(R.id.txtPassengerAddress).equals("Market")));
        home.findViewById(R.id.btnAccept).performClick();
        assertTrue(StandIn.idleUntil(() -> shown(R.id.lnrMessage)));
        // The message row opens another list dialog; the first entry's text must end up in the
        // request's messages on the server.
        home.findViewById(R.id.lnrMessage).performClick();
        choose(0);
        assertTrue(StandIn.idleUntil(() -> String.valueOf(driver.server.request(open).get("messages")).contains("I am on my way.")));
    }

    /** HomeActivity for a signed-in driver, once its first poll is shown. */
    private HomeActivity start() throws Exception {
        driver = new SignedIn();
        // setup() runs the activity through create, start and resume; the controller is stored for
        // close.
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get().getSupportFragmentManager().findFragmentByTag(HomeFragment.TAG).getView();
        // The offline title together with a non-empty today's-trip count marks that the first
        // status has been shown.
        assertTrue(StandIn.idleUntil(() -> text(R.id.txtTitle).equals(app.getString(R.string.home_offline)) && !text(R.id.txtTodayTrip).isEmpty()));
        return controller.get();
    }

    /** Picks an item of the list dialog the screen shows. */
    private static void choose(int which) {
        assertTrue(StandIn.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, which, which);
    }

    /** A request for this driver on the server, shown by the next poll. */
    private int showRequest(String pickup) {
        // A request addressed to this driver, with fixed pickup and drop-off coordinates; the
        // pickup text is what the screen is matched on.
        int id = driver.server.createRideRequest(driver.mobile, 47.918, 106.917, pickup, 47.93, 106.93, "Zaisan");
        // Moves the main looper five seconds ahead so that the next timed status check is due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(StandIn.idleUntil(() -> text(R.id.txtPassengerAddress).equals(pickup) && shown(R.id.lnrAcceptReject)));
        return id;
    }

    /** The driver drags the slide's thumb to its end. */
    private void slide(int id) {
        View slide = home.findViewById(id);
        // Gives the slide a fixed 1000 x 150 size so that the touch coordinates below fall on a
        // laid-out track.
        slide.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(150, View.MeasureSpec.EXACTLY));
        slide.layout(0, 0, 1000, 150);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // DOWN lands at x 20 near the start; MOVE and UP land at x 2000, past the 1000-wide
            // end, all at y 75, the middle of the 150 height, and all with the same timestamp.
            slide.dispatchTouchEvent(MotionEvent.obtain(now, now, action, action == MotionEvent.ACTION_DOWN ? 20 : 2000, 75, 0));
        }
    }

    private String text(int id) {
        return StandIn.text(home, id);
    }

    private boolean shown(int id) {
        return home.findViewById(id).isShown();
    }

    /**
     * Keeps the argument order, so comparisons with drain are order-sensitive.
     */
    private static List<String> names(Class<?>... services) {
        List<String> names = new ArrayList<>();
        for (Class<?> service : services) names.add(service.getName());
        return names;
    }

    private static List<String> drain(Supplier<Intent> next) {
        List<String> names = new ArrayList<>();
        // Calls the supplier until it returns null, which empties the queue; for example, two
        // started services give two names, and a second drain right after gives an empty list.
        for (Intent intent = next.get(); intent != null; intent = next.get()) names.add(intent.getComponent().getClassName());
        return names;
    }
}
