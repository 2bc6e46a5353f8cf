/*
 * Opens the earnings, rating, pro tips and payment screens for a driver whose rides were run on
 * the test backend, and checks that they show the figures the server computed. Each test signs in
 * a new driver and creates rides through SignedIn and the API. It then builds the activity and
 * waits with StandIn.idleUntil until the network answers reach the views. Lists are laid out with
 * StandIn.layout before their rows are read.
 */
package com.app.driver.aba.ui;

import static com.app.driver.aba.StandIn.layout;
import static com.app.driver.aba.StandIn.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;
import android.widget.Spinner;

import com.app.driver.aba.R;
import com.app.driver.aba.SignedIn;
import com.app.driver.aba.StandIn;
import com.app.driver.aba.Utils.PreferenceManager;
import com.app.driver.aba.ui.activity.EarningActivity;
import com.app.driver.aba.ui.activity.MyRatingNewActivity;
import com.app.driver.aba.ui.activity.PaymentActivity;
import com.app.driver.aba.ui.activity.PaymentDetailsNewActivity;
import com.app.driver.aba.ui.activity.ProTipsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** J18 earnings, J19 my rating and pro tips, J21 payments: what the server computed from the driver's rides. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Test
    public void earningTabsListTheRidesAndTheServersTotal() throws Exception {
        SignedIn driver = new SignedIn();
        // A completed ride, whose cost is the whole expected earning, and an accepted ride that is
        // cancelled next.
        int cost = driver.completedRide().getCost();
        String cancelled = "" + driver.acceptedRide();
        assertTrue(SignedIn.api().cancelTrip(driver.headers, cancelled, "Vehicle problem", "").execute().body().status);

        EarningActivity earning = Robolectric.buildActivity(EarningActivity.class).setup().get();
        RecyclerView rides = earning.findViewById(R.id.rcy_earning);
        String total = cost + " MNT"; // the cancelled ride is listed but earns nothing
        assertTrue(StandIn.idleUntil(() -> total.equals(text(earning, R.id.txtEarningAmount))));
        // Both rides are listed, the cancelled one included.
        assertEquals(2, rides.getAdapter().getItemCount());
        // On the monthly and total tabs, each click resets the amount to " MNT" and fetches again,
        // and must reach the same total and row count.
        for (int tab : new int[]{R.id.rb_monthlyEarning, R.id.rb_totalEarning}) {
            earning.findViewById(tab).performClick();
            assertEquals(" MNT", text(earning, R.id.txtEarningAmount)); // not fetched yet for this tab
            assertTrue(StandIn.idleUntil(() -> total.equals(text(earning, R.id.txtEarningAmount))));
            assertEquals(2, rides.getAdapter().getItemCount());
        }
        layout(rides);
        // The first row is the cancelled ride, which was created last.
        assertEquals(cancelled, text(rides.getChildAt(0), R.id.txtTripId)); // newest first
    }

    @Test
    public void myRatingShowsTheDriverCarFeedbackAndProTips() throws Exception {
        SignedIn driver = new SignedIn();
        // Feedback of 4.5 with a text is added on the server for the completed ride, and the
        // fetched profile is stored as the user data that the rating screen reads.
        driver.server.addFeedback(driver.completedRide().getId(), 4.5f, "Good driver");
        PreferenceManager.getInstance(RuntimeEnvironment.getApplication()).setUserData(SignedIn.api().getProfile(driver.headers).execute().body().user);

        MyRatingNewActivity rating = Robolectric.buildActivity(MyRatingNewActivity.class).setup().get();
        // Name, car and the plate split across two views are joined with spaces into one
        // comparison.
        assertEquals("Tuya Toyota Prius - Black 1234 UBA", text(rating, R.id.txtDriverName) + " " + text(rating, R.id.txtDriverCar)
                + " " + text(rating, R.id.txtNumberPlate1) + " " + text(rating, R.id.txtNumberPlate2));
        assertEquals(4.5f, ((RatingBar) rating.findViewById(R.id.ratingBarDriverDetail)).getRating(), 0);
        RecyclerView list = rating.findViewById(R.id.rcy_proTips);
        // The rider feedback tab loads first, with one item.
        assertTrue(StandIn.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1));
        layout(list);
        assertEquals("Good driver", text(list.getChildAt(0), R.id.txtFeedback));
        rating.findViewById(R.id.rb_proTips).performClick();
        // The pro tips tab holds three items and sets the caption to the pro_tips string.
        assertTrue(StandIn.idleUntil(() -> list.getAdapter().getItemCount() == 3));
        assertEquals(rating.getString(R.string.pro_tips), text(rating, R.id.txtRatingTipsFeedback));
        rating.findViewById(R.id.rb_riderFeedback).performClick(); // shown from the cache and asked for again
        rating.findViewById(R.id.rb_proTips).performClick(); // back before that answer arrives
        // Waiting until the loading dialog is gone lets the feedback answer arrive.
        assertTrue(StandIn.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing()));
        assertEquals(3, list.getAdapter().getItemCount()); // the late feedback stays off the tips tab

        ProTipsActivity tips = Robolectric.buildActivity(ProTipsActivity.class).setup().get();
        RecyclerView tipList = tips.findViewById(R.id.rcy_proTips);
        assertTrue(StandIn.idleUntil(() -> tipList.getAdapter().getItemCount() == 3));
        layout(tipList);
        assertEquals("Keep your car clean and fresh.", text(tipList.getChildAt(0), R.id.txtProTips));
    }

    @Test
    public void paymentScreensShowTheBankAccountsTheBalanceAndTheDuePayment() throws Exception {
        SignedIn driver = new SignedIn();
        // Both the balance and the due payment are 10 % of the ride cost, rounded: a cost of 5475
        // gives 548 MNT.
        String commission = "" + Math.round(driver.completedRide().getCost() * 0.10) + " MNT"; // Standard service: 10 %

        PaymentDetailsNewActivity details = Robolectric.buildActivity(PaymentDetailsNewActivity.class).setup().get();
        assertTrue(StandIn.idleUntil(() -> commission.equals(text(details, R.id.remainingBalTV))));
        // The registered number is the country code followed by the driver's mobile.
        assertEquals("+976" + driver.mobile, text(details, R.id.registeredNoTV));
        assertEquals(View.GONE, details.findViewById(R.id.lastChargedTV).getVisibility());
        Spinner banks = details.findViewById(R.id.spinnerBank);
        // The server returns two bank accounts; idling lets the first one's details fill in.
        assertEquals(2, banks.getCount());
        StandIn.idleUntil(() -> true);
        assertEquals("Aba Taxi LLC 5000123456", text(details, R.id.accountNameTV) + " " + text(details, R.id.accountNoTV));
        // Picking the second bank replaces the account number.
        banks.setSelection(1);
        StandIn.idleUntil(() -> true);
        assertEquals("1105009876", text(details, R.id.accountNoTV));

        PaymentActivity due = Robolectric.buildActivity(PaymentActivity.class).setup().get();
        assertTrue(StandIn.idleUntil(() -> commission.equals(text(due, R.id.txtPaymentAmount))));
        // The cycle runs from the first of a month to a later date, both written as yyyy-MM-dd.
        assertTrue(text(due, R.id.txtPaymentCycleDate).matches("\\d{4}-\\d\\d-01 - \\d{4}-\\d\\d-\\d\\d"));
    }
}
