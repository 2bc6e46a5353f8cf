/*
 * Drives the driver's home screen from the server's check_status answer. A handler polls it every
 * five seconds while the fragment is resumed. Each answer first fills the account panel;
 * showRequest then picks the panels for the request's status, runs entered once per new request id
 * and status, and calls track to start or stop the ride services. Buttons and slides each send one
 * call through act, which shows the server's message and polls again at once so the screen follows
 * the new state. Broadcasts from the location service move the car marker and draw the route once
 * the map is ready.
 */
package com.app.driver.aba.ui.Fragments;

import static com.app.driver.aba.Utils.GlobalValues.RequestStatus.ACCEPTED;
import static com.app.driver.aba.Utils.GlobalValues.RequestStatus.ARRIVED;
import static com.app.driver.aba.Utils.GlobalValues.RequestStatus.SEARCHING;
import static com.app.driver.aba.Utils.GlobalValues.RequestStatus.STARTED;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.driver.aba.Core.BaseFragment;
import com.app.driver.aba.Models.GooglePathModel.Result;
import com.app.driver.aba.Models.dataModel.AccountStatusData;
import com.app.driver.aba.Models.dataModel.BidingArray;
import com.app.driver.aba.Models.dataModel.MapPathDataModel;
import com.app.driver.aba.Models.dataModel.MessageTemplateData;
import com.app.driver.aba.Models.dataModel.RequestData;
import com.app.driver.aba.Models.dataModel.RequestDriverData;
import com.app.driver.aba.Models.responseModel.BasicResponseModel;
import com.app.driver.aba.Models.responseModel.CheckStatusResponse;
import com.app.driver.aba.Models.responseModel.UpdateRadius;
import com.app.driver.aba.R;
import com.app.driver.aba.Utils.AppUtils;
import com.app.driver.aba.Utils.GlobalValues;
import com.app.driver.aba.Utils.LatLngInterpolator;
import com.app.driver.aba.Utils.PreferenceManager;
import com.app.driver.aba.Utils.RouteEvaluator;
import com.app.driver.aba.net.RestCallback;
import com.app.driver.aba.net.RestProcess;
import com.app.driver.aba.service.LocationUpdateService;
import com.app.driver.aba.service.UpdateLocationPositionService;
import com.app.driver.aba.service.UpdateRideStatus;
import com.app.driver.aba.swipe_slider.SlideView;
import com.app.driver.aba.ui.activity.CancelTripNewActivity;
import com.app.driver.aba.ui.activity.RatingNewActivity;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import de.hdodenhof.circleimageview.CircleImageView;
import retrofit2.Call;
import retrofit2.Response;

/**
 * The driver's main screen. While shown it polls checkStatus and shows the account status and the
 * current request by its status; the online switch, the request buttons, the ride slides and the
 * map buttons act on the server, and the screen keeps the location services, and what they read,
 * in step with the driver's availability and ride.
 */
public class HomeFragment extends BaseFragment implements OnMapReadyCallback {

    public static String TAG = "HomeFragment";
    /** True stops the location services (offline, logout); they run while it is false. */
    public static boolean isStopFully;
    /** The trip was ended and its rating is pending (RatingNewActivity clears it). */
    public static boolean isCompleteClick;
    /** The completion call is in flight: no more ride points are recorded. */
    public static boolean isCompleteRideApiHIT;
    /** The ride UpdateRideStatus reports on. */
    public static String requestId = "";
    /**
     * Statuses that count as an ongoing ride. A searching request is only being offered, so it
     * neither shows the ride toolbar nor starts ride tracking.
     */
    private static final List<String> RIDE = Arrays.asList(ACCEPTED, ARRIVED, STARTED);
    /**
     * These three are stopped together when a ride ends. service.LocationUpdateService is not
     * among them, because setOnline starts and stops it with the online state.
     */
    private static final List<Class<?>> RIDE_SERVICES = Arrays.asList(UpdateLocationPositionService.class,
            UpdateRideStatus.class, com.app.driver.aba.Utils.LocationUpdateService.class);

    /**
     * The host activity must implement this, since onMenuClick casts getActivity() to it.
     */
    public interface HomeFragmentListener {
        void handleDrawer();
    }

    // Bound by HomeFragment_ViewBinding, which also routes the clicks to the on...() handlers.
    ImageView imgCurrentLoc, imgDriver, btnReject, txtCall, txtCancel, imgTraffic;
    RelativeLayout lnrOffline, lnrDriverTab, lnrAcceptReject, lnrEndTrip, rlOfflineToolbar, rlAcceptedToolbar, mapBarRadiusRL;
    LinearLayout lnrOfflineDetails, driverDetLayoutll, lnrArrivedPassengerAddress, lnrArrivedPassengerDetail,
            lnrArrivedWaiting, lnrArrivingTimeDistance, lnrSuspended, map_radius_bar_ll;
    TextView txtTitle, txtDriverName, loadingTV, txtDriverCar, txtRequestTotalTime, txtPassengerName, txtPassengerAddress,
            txtDestinationAddress, txtAmountTrip, txtDistanceTrip, txtTimeTrip, txtArrivedDistance, txtArrivedTime,
            txtArrivedDistanceValue, txtTodayTrip, txtTodayDistance, txtTodayAmount, txtSuspendedTime, txtMessageCount,
            txtTimePassedLabel, txtNumberPlate1, txtNumberPlate2, txtServiceType, txtAcceptedRides, txtCompletedRides,
            txtCancelledRides, minusTV, plusTV, distanceTV, distanceTV2, distance_typeTV;
    Switch switchOfflineOnline;
    ProgressBar progressPD, progressBarAcceptReject;
    Button btnAccept, btnBid;
    CircleImageView imgPassenger;
    SlideView slideViewStartTrip, btnArrived, slideViewEndTrip;
    Chronometer chronometerWaiting;
    View viewOfflineBg;
    RatingBar ratingBarDriverDetail;

    private Unbinder unbinder;
    private MapView mapView;
    private GoogleMap map;
    private Marker carMarker, requestMarker;
    private Polyline routeLine;
    private final Handler poller = new Handler();
    /**
     * The request from the latest status answer, or null when there is none; id(), the click
     * handlers and the map read it.
     */
    private RequestData request;
    /** The request id and status the panels were last set up for. */
    private String shown = "";
    /**
     * Counts down the time left to answer a searching request. entered cancels it before any new
     * status, and onDestroyView cancels it so its finish cannot send a reject after the view is
     * gone.
     */
    private CountDownTimer countDown;
    /** The availability the location service was last started or stopped for. */
    private Boolean online;
    /**
     * The support phone number from the last status answer, dialled by onServiceCallClick.
     */
    private String careNumber;
    /**
     * Message templates and open bids from the last status answer; each successful poll replaces
     * both lists.
     */
    private List<MessageTemplateData> templates = new ArrayList<>();
    private List<BidingArray> biddings = new ArrayList<>();

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding must come before the listeners below, which use the bound views.
        unbinder = ButterKnife.bind(this, view);
        mapView = view.findViewById(R.id.mapView);
        // MapView needs the fragment's lifecycle forwarded to it, starting with onCreate before
        // getMapAsync; the other lifecycle methods forward the rest.
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this);
        // Each completed slide sends one call. act then polls again, and the new status moves the
        // panels on.
        btnArrived.setOnSlideCompleteListener(s -> arrived());
        slideViewStartTrip.setOnSlideCompleteListener(s -> act(getService().startRide(getHeader(), id())));
        slideViewEndTrip.setOnSlideCompleteListener(s -> completeRide());
        minusTV.setOnClickListener(v -> updateRadius(-1));
        plusTV.setOnClickListener(v -> updateRadius(1));
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(getContext());
        // Both receivers are registered here and unregistered in onDestroyView, so they only act
        // while the view exists.
        broadcasts.registerReceiver(uiReceiver, new IntentFilter(GlobalValues.CONSTANTS.UI_RECEIVER));
        broadcasts.registerReceiver(cancelReceiver, new IntentFilter("filter_string"));
        // Shows the stored driver and car at once, before the first status answer arrives.
        showDriver();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        mapView.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
        // Polls at once on resume; onPause removes the pending run, so polling stops while paused.
        poller.post(poll);
    }

    @Override
    public void onPause() {
        poller.removeCallbacks(poll);
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        mapView.onStop();
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    @Override
    public void onDestroyView() {
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(uiReceiver);
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(cancelReceiver);
        // Cancelling the countdown stops its finish from sending a reject after the view is gone.
        if (countDown != null) countDown.cancel();
        mapView.onDestroy();
        unbinder.unbind();
        super.onDestroyView();
    }

    /** checkStatus every 5 s while the screen is shown. */
    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            checkStatus();
            // The poll reschedules itself after sending, so a call goes out every 5000 ms whether
            // or not the earlier answers have come back.
            poller.postDelayed(this, 5000);
        }
    };

    private void checkStatus() {
        // The stored current position is sent both as the driver's position and as the RD
        // position.
        String lat = String.valueOf(AppUtils.GetCurrentLat(getContext())), lng = String.valueOf(AppUtils.GetCurrentLng(getContext()));
        // The poll runs without the loader, so it does not flash the loading dialog every five
        // seconds.
        getService().checkStatus(getHeader(), lat, lng, lat, lng, MapPathDataModel.beforePolyLine,
                MapPathDataModel.afterPolyLine, "json").enqueue(answer(false, this::show));
    }

    private void showDriver() {
        RequestDriverData user = getPref().getUserData();
        // With no stored user, the driver panel keeps its layout defaults.
        if (user == null) return;
        txtDriverName.setText(user.firstName + " " + user.lastName);
        if (user.rating != null) ratingBarDriverDetail.setRating(user.rating);
        if (user.car == null) return;
        txtDriverCar.setText(user.car.brand + " " + user.car.model + ", " + user.car.color);
        // The plate is kept as "digits letters".
        txtNumberPlate1.setText(user.car.number.replaceAll("\\D", ""));
        // For example, the number 1234 ABC shows 1234 in the first field and ABC here.
        txtNumberPlate2.setText(user.car.number.replaceAll("[\\d\\s]", ""));
    }

    /** The account status, then the request. */
    private void show(CheckStatusResponse status) {
        // A false status changes nothing, and the screen keeps what the previous answer showed.
        if (!status.status) return;
        AccountStatusData account = status.data;
        templates = status.templates;
        biddings = status.biddings;
        careNumber = account.careNumber;
        // Comparing against a boxed 1 treats a null online value as offline instead of throwing.
        boolean on = Integer.valueOf(1).equals(account.online);
        switchOfflineOnline.setChecked(on);
        txtTitle.setText(on ? R.string.home_online : R.string.home_offline);
        // The location service is started or stopped only when availability changes; see
        // setOnline.
        setOnline(on);
        txtTodayTrip.setText(String.valueOf(account.todayRides));
        txtTodayDistance.setText(account.todayKilometer + " " + getString(R.string.km));
        txtTodayAmount.setText(account.todayEarnings + " " + account.currency);
        txtAcceptedRides.setText(account.acceptedRequests);
        txtCompletedRides.setText(account.completedRequests);
        txtCancelledRides.setText(account.cancelledRequests);
        txtSuspendedTime.setText(account.suspendedTime);
        visible(lnrSuspended, Integer.valueOf(1).equals(account.suspended));
        visible(viewOfflineBg, !on);
        // The searching spinner shows only while the driver is online and has no request.
        visible(progressPD, on && status.request == null);
        visible(loadingTV, on && status.request == null);
        showRequest(status.request);
    }

    /** The panels of the request's status (GlobalValues.RequestStatus); none but the driver's when there is no request. */
    private void showRequest(RequestData r) {
        request = r;
        // With no request the status is the empty string, which matches none of the panels below.
        String s = r == null ? "" : r.status;
        boolean ride = RIDE.contains(s);
        // track receives only ride statuses, so a searching request counts as no ride for the
        // services.
        track(r, ride ? s : "");
        visible(rlOfflineToolbar, !ride);
        visible(rlAcceptedToolbar, ride);
        visible(lnrOffline, r == null);
        visible(lnrDriverTab, r == null);
        visible(lnrArrivedPassengerDetail, r != null);
        visible(lnrArrivedPassengerAddress, r != null);
        // Each status shows its own panels and hides those of the other statuses; the
        // accept/reject panel is for searching only.
        visible(lnrAcceptReject, SEARCHING.equals(s));
        visible(txtCall, ride);
        visible(txtCancel, ride);
        visible(lnrArrivingTimeDistance, ACCEPTED.equals(s));
        visible(btnArrived, ACCEPTED.equals(s));
        visible(lnrArrivedWaiting, ARRIVED.equals(s));
        visible(slideViewStartTrip, ARRIVED.equals(s));
        visible(lnrEndTrip, STARTED.equals(s));
        // The key joins request id and status; for example, 42 and accepted give 42accepted.
        // entered therefore runs once per new request or status, not on every poll.
        String key = r == null ? "" : r.id + s;
        if (!key.equals(shown)) {
            shown = key;
            entered(r, s);
        }
        if (r == null) return;
        txtPassengerName.setText(r.user.firstName + " " + r.user.lastName);
        txtPassengerAddress.setText(r.sAddress);
        txtDestinationAddress.setText(r.dAddress);
        if (STARTED.equals(s)) {
            // The meter: the fare of the kilometres the server has from the ride's points so far.
            double km = Double.parseDouble(r.invoice.passedKilometer);
            txtDistanceTrip.setText(r.invoice.passedKilometer + " " + getString(R.string.km));
            txtTimeTrip.setText(r.invoice.passedMinutes + " " + getString(R.string.minutes));
            // The fare is the flag-down fee plus the per-kilometre rate times the kilometres,
            // rounded. A fee of 5, a rate of 2 and 3.4 km give 5 + 6.8 = 11.8, shown as 12.
            txtAmountTrip.setText(Math.round(Double.parseDouble(r.service.flagDownFee)
                    + Double.parseDouble(r.service.perKilometer) * km) + " " + r.currency);
        }
    }

    /** A new request or status: the answer countdown (searching), the waiting time (arrived), the pin. */
    private void entered(RequestData r, String s) {
        // Clears the previous status's timer and chronometer, so only the new status's timer runs.
        if (countDown != null) countDown.cancel();
        chronometerWaiting.stop();
        if (SEARCHING.equals(s)) {
            // A null processSeconds gives a zero-length countdown, whose finish sends the reject
            // straight away.
            int seconds = r.processSeconds == null ? 0 : r.processSeconds;
            progressBarAcceptReject.setMax(seconds);
            // Unanswered until the end, the request is rejected.
            countDown = new CountDownTimer(seconds * 1000L, 1000) {
                @Override
                public void onTick(long left) {
                    // Shows whole seconds left; for example, 14999 ms shows 14.
                    progressBarAcceptReject.setProgress((int) (left / 1000));
                    txtRequestTotalTime.setText(getString(R.string.home_seconds_left, (int) (left / 1000)));
                }

                @Override
                public void onFinish() {
                    // The reject goes through act, just as it does for the reject button.
                    onRequestRejectedClick();
                }
            }.start();
        } else if (ARRIVED.equals(s)) {
            // arrived_at is in seconds since 1970.
            chronometerWaiting.setBase(SystemClock.elapsedRealtime() - (System.currentTimeMillis() - Long.parseLong(r.arrivedAt) * 1000));
            // The base is moved back by the time since arrival. Arriving 90 s ago gives a base
            // 90000 ms before now, so the chronometer starts at 01:30.
            chronometerWaiting.start();
        }
        // The pin follows the status: the pickup before the ride starts and the destination after
        // it.
        showRequestOnMap(r, s);
    }

    /**
     * Keeps the ride services and what they read in step with the ride (s: accepted, arrived,
     * started, or "" without a ride): HomeFragment2.PREVIOUS_STATUS and the stored request for
     * Utils.LocationUpdateService, the point-recording flags for UpdateLocationPositionService,
     * isRideStart, isFirstTime and requestId for UpdateRideStatus.
     */
    private void track(RequestData r, String s) {
        // An unchanged status returns here, so preferences and services change once per transition
        // and not on every poll.
        if (s.equals(HomeFragment2.PREVIOUS_STATUS)) return;
        PreferenceManager pref = getPref();
        // Point recording is on for the drive to the pickup and during the ride, and off
        // otherwise.
        pref.setPrefrencesBoolean(GlobalValues.PREF_CONST.START_SAVE_ACCEPT_TO_ARRIVE, ACCEPTED.equals(s));
        pref.setPrefrencesBoolean(GlobalValues.PREF_CONST.START_SAVE_STARTED_TO_COMPLETE, STARTED.equals(s));
        pref.setPrefrencesString(GlobalValues.PREF_CONST.IS_RIDE_START, STARTED.equals(s) ? GlobalValues.PREF_CONST.YES : GlobalValues.PREF_CONST.NO);
        // An empty previous status means a ride has just begun. The status differs from the
        // previous one, so it is not empty and r is non-null here. The request and its id are
        // stored, and both ride location services start.
        if (HomeFragment2.PREVIOUS_STATUS.isEmpty()) {
            requestId = String.valueOf(r.id);
            pref.setRequestData(r);
            startService(UpdateLocationPositionService.class);
            getActivity().startService(new Intent(getActivity(), com.app.driver.aba.Utils.LocationUpdateService.class));
        }
        // Every move into started marks the ride as no longer first and starts UpdateRideStatus.
        if (STARTED.equals(s)) {
            pref.setPrefrencesString(GlobalValues.PREF_CONST.IsFirstTime, GlobalValues.PREF_CONST.NO);
            startService(UpdateRideStatus.class);
        }
        // Ending a ride after any ride status stops all three ride services.
        if (s.isEmpty()) {
            for (Class<?> service : RIDE_SERVICES) getActivity().stopService(new Intent(getActivity(), service));
        }
        // Recorded last, so the next call compares against this status.
        HomeFragment2.PREVIOUS_STATUS = s;
    }

    /** Online runs service.LocationUpdateService, offline stops it. */
    private void setOnline(boolean on) {
        // online is null until the first answer, so the first call always starts or stops the
        // service. After that only a change acts; for example, true followed by true does nothing.
        if (Boolean.valueOf(on).equals(online)) return;
        online = on;
        // Mirrors availability for the code that reads isStopFully: offline sets it, online clears
        // it.
        isStopFully = !on;
        if (on) startService(LocationUpdateService.class);
        else getActivity().stopService(new Intent(getActivity(), LocationUpdateService.class));
    }

    /** The three service.* services go to the foreground on O+. */
    private void startService(Class<?> service) {
        // On Android 8 and later, a service started this way must call startForeground shortly
        // after it starts.
        ContextCompat.startForegroundService(getActivity(), new Intent(getActivity(), service));
    }

    /** A call on the request: its message shows and the screen follows the server's new state. */
    private void act(Call<BasicResponseModel> call) {
        // Shows the loader. On success the server's message appears and the status is polled at
        // once, without waiting for the next five-second run.
        call.enqueue(answer(true, (BasicResponseModel model) -> {
            showToast(model.message);
            checkStatus();
        }));
    }

    void arrived() {
        act(getService().arrivedRequest(getHeader(), id()));
    }

    /** The server completes the ride; its invoice is stored and RatingNewActivity opens with it. */
    private void completeRide() {
        // Both flags are raised before the call. Success or failure lowers isCompleteRideApiHIT,
        // while isCompleteClick stays set until RatingNewActivity clears it.
        isCompleteClick = isCompleteRideApiHIT = true;
        getService().completeRide(getHeader(), id()).enqueue(answer(true, complete -> {
            isCompleteRideApiHIT = false;
            showToast(complete.getMessage());
            // A false status keeps the ride going: no invoice is stored and the rating screen does
            // not open.
            if (!complete.getStatus()) return;
            getPref().setCompleteRideInvoice(complete.getRequest());
            // Ends the ride locally before the next poll, which stops the ride services.
            track(null, "");
            Bundle data = new Bundle();
            data.putString("DATA", "2"); // not "1": the rating shows the CompleteRide invoice
            startActivity(getActivity(), RatingNewActivity.class, data);
        }));
    }

    private void updateRadius(int step) {
        // The new radius is the shown value plus the step; for example, 10 and -1 send 9. Text
        // that is not a whole number throws here.
        String radius = String.valueOf(Integer.parseInt(distanceTV.getText().toString()) + step);
        getService().updateRadius(getHeader(), radius).enqueue(answer(true, (UpdateRadius answer) -> {
            showToast(answer.getMessage());
            // The server's radius, rounded, goes into both radius fields, so the screen shows what
            // was saved.
            distanceTV.setText(String.valueOf(Math.round(answer.getRadius())));
            distanceTV2.setText(distanceTV.getText());
        }));
    }

    private interface Answer<T> {
        void on(T value);
    }

    /** Runs then with the answer's body while the view exists; a 401 logs out. */
    private <T> RestProcess<T> answer(boolean loader, final Answer<T> then) {
        // The activity is passed as the context, so the loader shows only when the activity is a
        // BaseActivity.
        return new RestProcess<>(getActivity(), new RestCallback<T>() {
            @Override
            public void onSuccess(Call<T> call, Response<T> response, int code) {
                // Answers that arrive after the view is destroyed are dropped, because the
                // handlers touch views.
                if (getView() != null) then.on(response.body());
            }

            @Override
            public void onFailure(Call<T> call, Throwable t, int code) {
                // A failed completion call leaves the ride going: its points are recorded again.
                isCompleteRideApiHIT = false;
            }

            @Override
            public void onLogout() {
                // A 401 on any of these calls logs the driver out through the activity.
                logout(getActivity());
            }
        }, loader);
    }

    private String id() {
        // Needs a non-null request, as set by the latest status answer.
        return String.valueOf(request.id);
    }

    private void dial(String number) {
        // ACTION_DIAL only opens the dialler with the number filled in; the driver still places
        // the call.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }

    private void choose(List<String> items, final Answer<Integer> then) {
        // An empty list shows a toast instead of an empty dialog.
        if (items.isEmpty()) {
            showToast(R.string.home_nothing_to_choose);
            return;
        }
        // which is the index of the chosen item, and it is passed on to then.
        new AlertDialog.Builder(getActivity()).setItems(items.toArray(new String[0]), (dialog, which) -> then.on(which)).show();
    }

    private static void visible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    void onSwitchOfflineOnlineClick() {
        // The switch has already toggled, so its new state is sent. The next status answer sets it
        // back if the server disagrees.
        act(getService().updateOnlineStatus(getHeader(), switchOfflineOnline.isChecked() ? "1" : "0"));
    }

    void onRequestAcceptedClick() {
        act(getService().acceptRequest(getHeader(), id()));
    }

    void onRequestRejectedClick() {
        act(getService().rejectRequest(getHeader(), id()));
    }

    void onCallClick() {
        // The country code and the mobile number are joined with nothing between them.
        dial(request.user.countrycode + request.user.mobile);
    }

    void onCancelRequestClick() {
        Bundle data = new Bundle();
        // The whole current request is passed on as JSON under the key data.
        data.putString("data", new Gson().toJson(request));
        data.putString("chat_dialog_id", id()); // the ride's chat dialog is named after the request
        startActivity(getActivity(), CancelTripNewActivity.class, data);
    }

    void onMenuClick() {
        ((HomeFragmentListener) getActivity()).handleDrawer();
    }

    void onServiceCallClick() {
        dial(careNumber);
    }

    void onMapRadiusBar() {
        // Toggles the radius bar between shown and gone.
        visible(mapBarRadiusRL, mapBarRadiusRL.getVisibility() != View.VISIBLE);
    }

    /** One of the server's message templates goes to the passenger. */
    void onClickMessage() {
        final List<String> texts = new ArrayList<>();
        for (MessageTemplateData template : templates) texts.add(template.message);
        // texts is captured, so the chosen index still maps to the list that was shown if a poll
        // replaces the templates meanwhile.
        choose(texts, which -> getService().sendMessage(getHeader(), id(), texts.get(which))
                .enqueue(answer(true, (BasicResponseModel model) -> showToast(model.message))));
    }

    /** A bid for one of the open requests near the driver: it becomes the driver's request. */
    void onHandClick() {
        // A snapshot of the bids, so the chosen index still matches the shown list if a poll
        // replaces biddings before the driver picks.
        final List<BidingArray> open = biddings;
        List<String> titles = new ArrayList<>();
        for (BidingArray bid : open) titles.add(bid.title);
        choose(titles, which -> act(getService().bidRequest(getHeader(), open.get(which).requestID)));
    }

    // ---- map (onMapReady does not come where Play services' renderer is absent: map stays null)

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        // The map may become ready after status answers have arrived, so the car and the current
        // request are drawn now.
        moveCar(here());
        showRequestOnMap(request, request == null ? "" : request.status);
    }

    void onTrafficClick() {
        if (map != null) map.setTrafficEnabled(!map.isTrafficEnabled());
    }

    void onCurrentLocClick() {
        if (map != null) map.animateCamera(CameraUpdateFactory.newLatLngZoom(here(), 16));
    }

    /** The driver, the request and the open requests in one view. */
    void onLensClick() {
        if (map == null) return;
        // The driver's position is always included, so the bounds are never empty; 120 is the
        // padding in pixels.
        LatLngBounds.Builder bounds = LatLngBounds.builder().include(here());
        if (request != null) bounds.include(latLng(request.sLatitude, request.sLongitude));
        for (BidingArray bid : biddings) bounds.include(latLng(bid.userLatitude, bid.userLongitude));
        map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 120));
    }

    /** The request's pin: pickup, then the destination once started; the last route goes. */
    private void showRequestOnMap(RequestData r, String s) {
        if (map == null) return;
        // The old pin and route go first, and a null request leaves the map without either.
        if (requestMarker != null) requestMarker.remove();
        if (routeLine != null) routeLine.remove();
        requestMarker = r == null ? null : map.addMarker(new MarkerOptions()
                .position(STARTED.equals(s) ? latLng(r.dLatitude, r.dLongitude) : latLng(r.sLatitude, r.sLongitude))
                .icon(BitmapDescriptorFactory.fromBitmap(getMapMarkerLayout(R.layout.layout_map_pin))));
    }

    /** The car is placed once, then moves to each new position along RouteEvaluator's line. */
    private void moveCar(LatLng to) {
        if (map == null) return;
        // The first position places the marker and centres the camera at zoom 16; later positions
        // animate the marker over 1000 ms.
        if (carMarker == null) {
            carMarker = map.addMarker(new MarkerOptions().position(to).icon(BitmapDescriptorFactory.fromResource(R.drawable.car1)));
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(to, 16));
        } else {
            ObjectAnimator.ofObject(carMarker, "position", new RouteEvaluator(), to).setDuration(1000).start();
        }
    }

    /** The car drives the track's last step, turned to its bearing. */
    private void driveCar(final LatLng from, final LatLng to) {
        if (map == null) return;
        // With no car marker yet, one is placed at from first, so the animation has a marker to
        // move.
        if (carMarker == null) moveCar(from);
        carMarker.setIcon(BitmapDescriptorFactory.fromResource(AppUtils.get3DIcon((float) AppUtils.bearingBetweenLocations(from, to))));
        final LatLngInterpolator interpolator = new LatLngInterpolator.Spherical();
        // Over 2000 ms, the fraction 0 to 1 moves the marker along the spherical path from from to
        // to.
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1).setDuration(2000);
        animator.addUpdateListener(a -> carMarker.setPosition(interpolator.interpolate(a.getAnimatedFraction(), from, to)));
        animator.start();
    }

    /** The way to the pickup: its distance and time, and its line on the map. */
    private void showRoute(Result result) {
        // Without a route, the distance, time and line stay as they were.
        if (result.getRoutes() == null || result.getRoutes().isEmpty()) return;
        Result.Route route = result.getRoutes().get(0);
        // Only the first leg of the first route is shown.
        txtArrivedDistanceValue.setText(route.getLegs().get(0).getDistance().getText());
        txtArrivedTime.setText(route.getLegs().get(0).getDuration().getText());
        // The distance and time texts update even without a map; only the line needs it.
        if (map == null) return;
        if (routeLine != null) routeLine.remove();
        routeLine = map.addPolyline(new PolylineOptions().addAll(decode(route.getOverviewPolyline().getPoints()))
                .width(8).color(ContextCompat.getColor(getContext(), R.color.colorPrimary)));
    }

    /** Google's encoded polyline: per point, lat and lng deltas of 1e-5 degrees, zigzag, 5-bit groups + 63. */
    static List<LatLng> decode(String encoded) {
        // Each point reads two numbers in turn, latitude and then longitude. value keeps running
        // totals because each number is a delta. For example, a running total of 3850000 gives
        // 38.5 degrees.
        List<LatLng> points = new ArrayList<>();
        int index = 0;
        int[] value = new int[2];
        while (index < encoded.length()) {
            for (int k = 0; k < 2; k++) {
                int b, shift = 0, result = 0;
                // Each character minus 63 carries 5 bits, and a value of 0x20 or more means
                // another group follows.
                do {
                    b = encoded.charAt(index++) - 63;
                    result |= (b & 0x1f) << shift;
                    shift += 5;
                } while (b >= 0x20);
                // An odd result is negative: 5 gives ~2 = -3, while an even 6 gives 3.
                value[k] += (result & 1) != 0 ? ~(result >> 1) : result >> 1;
            }
            points.add(new LatLng(value[0] / 1E5, value[1] / 1E5));
        }
        return points;
    }

    private LatLng here() {
        return new LatLng(AppUtils.GetCurrentLat(getContext()), AppUtils.GetCurrentLng(getContext()));
    }

    private static LatLng latLng(String lat, String lng) {
        return new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
    }

    /** Utils.LocationUpdateService's positions, track and route (GlobalValues.CONSTANTS modes). */
    private final BroadcastReceiver uiReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The mode extra names the kind of update and is also the key of its payload.
            String mode = intent.getStringExtra("mode");
            if (GlobalValues.CONSTANTS.UPDATE_LOCATION.equals(mode) && map != null) {
                // Position updates are skipped until the map is ready.
                Location location = new Gson().fromJson(intent.getStringExtra(mode), Location.class);
                moveCar(new LatLng(location.getLatitude(), location.getLongitude()));
            } else if (GlobalValues.CONSTANTS.TRACKING_DATA.equals(mode)) {
                ArrayList<LatLng> track = intent.getParcelableArrayListExtra(mode);
                // Only the first two points are used: the car drives from the first to the second.
                driveCar(track.get(0), track.get(1));
            } else if (GlobalValues.CONSTANTS.TRACK_WITH_DESTINATION.equals(mode)) {
                // The route arrives as Directions JSON and is parsed the same way as the API
                // answer.
                showRoute(new Gson().fromJson(intent.getStringExtra(mode), Result.class));
            }
        }
    };

    /** CancelTripNewActivity cancelled the trip: the ride ends here too. */
    private final BroadcastReceiver cancelReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Ends the ride, clears the stored request and polls at once, so the panels drop the
            // cancelled request.
            track(null, "");
            getPref().setRequestData(null);
            checkStatus();
        }
    };
}
