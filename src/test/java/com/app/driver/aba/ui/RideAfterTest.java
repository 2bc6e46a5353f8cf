/*
 * Checks the two screens that follow a ride: rating the passenger and cancelling a trip. The
 * rating test seeds the preferences with a stored request and invoice, as the home screen leaves
 * them. It rates through RatingNewActivity's comment dialog and then through RatingActivity, and
 * reads the stars and comment back from the server. The cancel test goes from CancelTripActivity's
 * warning to CancelTripNewActivity, chooses "Other" with typed text, and expects the server, the
 * QuickBlox dialogs and a local broadcast to reflect it. status fetches the current ride for both
 * tests.
 */
package com.app.driver.aba.ui;

import static com.app.driver.aba.StandIn.click;
import static com.app.driver.aba.StandIn.layout;
import static com.app.driver.aba.StandIn.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.RatingBar;

import com.app.driver.aba.R;
import com.app.driver.aba.SignedIn;
import com.app.driver.aba.StandIn;
import com.app.driver.aba.Utils.PreferenceManager;
import com.app.driver.aba.ui.Fragments.HomeFragment;
import com.app.driver.aba.ui.activity.CancelTripActivity;
import com.app.driver.aba.ui.activity.CancelTripNewActivity;
import com.app.driver.aba.ui.activity.RatingActivity;
import com.app.driver.aba.ui.activity.RatingNewActivity;
import com.google.gson.Gson;
import com.quickblox.chat.QBRestChatService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** J13 rating the passenger and J14 cancelling a trip, against the backend and QuickBlox stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class RideAfterTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The shared preference instance that the screens under test also read and write.
     */
    private final PreferenceManager pref = PreferenceManager.getInstance(app);

    @Test
    public void starsAndCommentReachTheServerAndTheRatingScreensClose() throws Exception {
        SignedIn driver = new SignedIn();
        // What HomeFragment leaves: the ride of the accept stored, then the completion's invoice and DATA "2".
        int first = driver.acceptedRide();
        pref.setRequestData(status(driver).request);
        pref.setCompleteRideInvoice(driver.complete(first));
        // A static flag; the submit below must reset it to false.
        HomeFragment.isCompleteClick = true;
        RatingNewActivity invoice = Robolectric.buildActivity(RatingNewActivity.class,
                new Intent(app, RatingNewActivity.class).putExtra("DATA", "2")).setup().get();
        ((RatingBar) invoice.findViewById(R.id.ratingBar)).setRating(4);
        click(invoice, R.id.txtLeaveComment); // the comment dialog, preset to the bar's stars
        Dialog left = ShadowDialog.getLatestDialog();
        ((EditText) left.findViewById(R.id.edtComment)).setText("Kind passenger");
        left.findViewById(R.id.txtRatingSubmit).performClick();
        assertTrue(StandIn.idleUntil(invoice::isFinishing));
        Map<String, Object> commented = driver.server.request(first);
        // The server returns the rating as a double, so 4 stars read back as "4.0".
        assertEquals(4.0 + " Kind passenger", commented.get("driver_rating") + " " + commented.get("driver_comment"));
        // A submit clears the pending rating, the stored invoice and the completion flag together.
        assertNull(pref.getPendingRatingData());
        assertNull(pref.getCompleteRideInvoice());
        assertFalse(HomeFragment.isCompleteClick);

        // RatingActivity rates the completed ride stored as the pending request: stars, then the comment dialog.
        int second = driver.completedRide().getId();
        // The request stored here comes from the support endpoint's data.request; RatingActivity
        // reads it back as the pending rating data.
        pref.setRequestData(SignedIn.api().support(driver.headers).execute().body().data.request);
        RatingActivity rating = Robolectric.buildActivity(RatingActivity.class).setup().get();
        // Only the first word of the shown name is compared with the first name.
        assertEquals(pref.getPendingRatingData().user.firstName, text(rating, R.id.txtPassengerName).split(" ")[0]);
        ((RatingBar) rating.findViewById(R.id.ratingPassenger)).setRating(5);
        // Setting the stars opens the comment dialog directly, so no comment link is clicked
        // before the latest dialog is taken.
        Dialog comment = ShadowDialog.getLatestDialog();
        ((EditText) comment.findViewById(R.id.edtComment)).setText("Friendly and on time");
        comment.findViewById(R.id.txtRatingSubmit).performClick();
        assertTrue(StandIn.idleUntil(rating::isFinishing));
        Map<String, Object> rated = driver.server.request(second);
        assertEquals(5.0 + " Friendly and on time", rated.get("driver_rating") + " " + rated.get("driver_comment"));
        assertNull(pref.getPendingRatingData());
    }

    @Test
    public void aTypedReasonCancelsTheTripRemovesItsChatAndTellsHome() throws Exception {
        SignedIn driver = new SignedIn();
        int ride = driver.acceptedRide();
        // The chat dialog is registered under the ride id as a string, so that its removal can be
        // checked at the end.
        QBRestChatService.addDialog("" + ride);
        // HomeFragment's extras: the ride as RequestData JSON and its chat dialog.
        Intent extras = new Intent(app, CancelTripActivity.class)
                .putExtra("data", new Gson().toJson(status(driver).request)).putExtra("chat_dialog_id", "" + ride);
        CancelTripActivity warning = Robolectric.buildActivity(CancelTripActivity.class, extras).setup().get();
        // The warning text ends with "30 " and the minutes string.
        assertTrue(text(warning, R.id.txtCancelTripInfo).endsWith("30 " + app.getString(R.string.minutes)));
        click(warning, R.id.btnCancelTrip);
        // The next screen receives the same chat_dialog_id, and the warning finishes once it has
        // started it.
        Intent next = shadowOf(warning).getNextStartedActivity();
        assertEquals(CancelTripNewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("" + ride, next.getStringExtra("chat_dialog_id"));
        assertTrue(warning.isFinishing());

        CancelTripNewActivity cancel = Robolectric.buildActivity(CancelTripNewActivity.class, next).setup().get();
        RecyclerView reasons = cancel.findViewById(R.id.rcyChooseReason);
        assertTrue(StandIn.idleUntil(() -> reasons.getAdapter().getItemCount() == 4)); // the server's three and "Other"
        // With no reason chosen, the cancel button only shows the empty-reason toast.
        click(cancel, R.id.btnCancelTrip);
        assertEquals(app.getString(R.string.empty_cancel_reason), ShadowToast.getTextOfLatestToast());

        // The RecyclerView has children only after a layout; a second layout after the click is
        // needed before the "Other" row's input field can be found.
        layout(reasons);
        reasons.getChildAt(3).performClick();
        layout(reasons);
        ((EditText) reasons.getChildAt(3).findViewById(R.id.edtOtherReason)).setText("Flat tyre");
        // A one-element array so that the anonymous receiver can record the broadcast.
        boolean[] told = {false};
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                told[0] = true;
            }
        }, new IntentFilter("filter_string"));
        click(cancel, R.id.btnCancelTrip);
        // Waits for both at once: the screen finishing and the "filter_string" broadcast arriving.
        assertTrue(StandIn.idleUntil(() -> cancel.isFinishing() && told[0]));
        // Status and reason are joined so that one comparison shows both.
        assertEquals("cancelled Flat tyre", driver.server.request(ride).get("status") + " " + driver.server.request(ride).get("driver_cancel_reason"));
        assertFalse(QBRestChatService.hasDialog("" + ride));
    }

    /** The ride as checkStatus gives it to HomeFragment. */
    private static com.app.driver.aba.Models.responseModel.CheckStatusResponse status(SignedIn driver) throws Exception {
        // Positional arguments: the same location pair twice, two empty strings and "json".
        return SignedIn.api().checkStatus(driver.headers, "47.918", "106.917", "47.918", "106.917", "", "", "json").execute().body();
    }
}
