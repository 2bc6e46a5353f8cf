package com.app.driver.aba.ui.Fragments;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

/**
 * Another layout of the home screen, which nothing shows (HomeActivity shows HomeFragment). It
 * has the fields HomeFragment2_ViewBinding binds where they are not HomeFragment's, and its
 * handlers are HomeFragment's. PREVIOUS_STATUS is the ride status Utils.LocationUpdateService follows.
 */
public class HomeFragment2 extends HomeFragment {

    /** "" without a ride, else accepted, arrived or started; HomeFragment keeps it in step. Never null. */
    public static String PREVIOUS_STATUS = "";

    // These hide HomeFragment's fields of other classes or are this layout's own.
    LinearLayout lnrOffline, lnrDriverTab, lnrEndTrip;
    Button btnReject, btnArrived;
    TextView txtCall, txtCancel, txtRequestTimer, txtPassengerName1, txtMessage, txtPendingTimeTrip, txtPickupAddress;
    CircularProgressBar circularProgressBarAcceptReject;
    RatingBar ratingPassenger, ratingPassenger1;

    void onRequestBidClick() {
        onHandClick();
    }

    void onArrivedClick() {
        arrived();
    }
}
