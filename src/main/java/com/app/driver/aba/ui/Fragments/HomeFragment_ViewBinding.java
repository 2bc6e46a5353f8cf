/*
 * Connects the views of the home screen layout to HomeFragment's fields and sends their taps to
 * the fragment's handler methods, then reverses all of it in unbind. The constructor looks up each
 * view by resource id under the given root. It casts the view to the field's type and stores it on
 * the fragment. For tappable views it also attaches a DebouncingOnClickListener that calls one
 * no-argument fragment method. Each view that gets a listener is kept in a field of this binding
 * so unbind can detach it. unbind is meant to run once after construction; a second call throws.
 */
package com.app.driver.aba.ui.Fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.driver.aba.R;
import com.app.driver.aba.swipe_slider.SlideView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ButterKnife's Unbinder, so the owner of the fragment's view lifecycle can keep this
 * object and call unbind when the views go away.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled in. It is non-null from construction until the first unbind, and
   * unbind uses a null value to detect that it has already run.
   */
  private HomeFragment target;

  /**
   * These fifteen fields hold every view that receives a click listener, one per
   * setOnClickListener call in the constructor. unbind needs them to remove the listeners. Seven
   * of them (imgMenu through imgLens) have no fragment field at all, so this binding holds the
   * only reference to those views.
   */
  private View imgCurrentLocView;
  private View switchOfflineOnlineView;
  private View btnRejectView;
  private View btnAcceptView;
  private View txtCallView;
  private View txtCancelView;
  private View imgTrafficView;
  private View mapRadiusBarLlView;
  private View imgMenuView;
  private View imgMenuOnlineOfflineView;
  private View imgMenuAcceptedView;
  private View lnrMessageView;
  private View btnSuspendedServiceCallView;
  private View imgHandView;
  private View imgLensView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Scratch variable reused by each view that needs both a field assignment and a listener. Its
    // value is copied into the matching member field before the next lookup overwrites it.
    View view;
    // The description string names both the field and the method. If R.id.imgCurrentLoc is missing
    // from the layout, the library's error message then says which binding failed.
    view = Utils.findRequiredView(source, R.id.imgCurrentLoc, "field 'imgCurrentLoc' and method 'onCurrentLocClick'");
    // castView checks that the view found above is an ImageView before assigning it. A layout that
    // changes this widget's class breaks here rather than later inside the fragment.
    target.imgCurrentLoc = Utils.castView(view, R.id.imgCurrentLoc, "field 'imgCurrentLoc'", ImageView.class);
    imgCurrentLocView = view;
    // The listener is an anonymous class that captures target. The view therefore keeps the
    // fragment reachable until unbind clears the listener. DebouncingOnClickListener suppresses
    // rapid repeat taps so the handler runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is ignored, so the fragment handler receives no arguments and must
        // use its own fields for any view state.
        target.onCurrentLocClick();
      }
    });
    // Views without a handler use findRequiredViewAsType, which does the lookup and the cast in
    // one call and leaves no local view for unbind to track.
    target.lnrOffline = Utils.findRequiredViewAsType(source, R.id.lnrOffline, "field 'lnrOffline'", RelativeLayout.class);
    target.lnrOfflineDetails = Utils.findRequiredViewAsType(source, R.id.lnrOfflineDetails, "field 'lnrOfflineDetails'", LinearLayout.class);
    // The Switch is bound with a click listener rather than a checked-change listener.
    // onSwitchOfflineOnlineClick runs on each tap but receives no checked value, so it has to read
    // switchOfflineOnline itself.
    view = Utils.findRequiredView(source, R.id.switchOfflineOnline, "field 'switchOfflineOnline' and method 'onSwitchOfflineOnlineClick'");
    target.switchOfflineOnline = Utils.castView(view, R.id.switchOfflineOnline, "field 'switchOfflineOnline'", Switch.class);
    switchOfflineOnlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSwitchOfflineOnlineClick();
      }
    });
    // This and the following plain field bindings only fill fragment fields. They add no
    // behaviour, and unbind only sets them back to null.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.imgDriver = Utils.findRequiredViewAsType(source, R.id.imgDriver, "field 'imgDriver'", ImageView.class);
    target.txtDriverName = Utils.findRequiredViewAsType(source, R.id.txtDriverName, "field 'txtDriverName'", TextView.class);
    target.loadingTV = Utils.findRequiredViewAsType(source, R.id.loadingTV, "field 'loadingTV'", TextView.class);
    target.progressPD = Utils.findRequiredViewAsType(source, R.id.progressPD, "field 'progressPD'", ProgressBar.class);
    target.driverDetLayoutll = Utils.findRequiredViewAsType(source, R.id.driverDetLayoutll, "field 'driverDetLayoutll'", LinearLayout.class);
    target.txtDriverCar = Utils.findRequiredViewAsType(source, R.id.txtDriverCar, "field 'txtDriverCar'", TextView.class);
    target.lnrDriverTab = Utils.findRequiredViewAsType(source, R.id.lnrDriverTab, "field 'lnrDriverTab'", RelativeLayout.class);
    target.lnrArrivedPassengerAddress = Utils.findRequiredViewAsType(source, R.id.lnrArrivedPassengerAddress, "field 'lnrArrivedPassengerAddress'", LinearLayout.class);
    target.lnrArrivedPassengerDetail = Utils.findRequiredViewAsType(source, R.id.lnrArrivedPassengerDetail, "field 'lnrArrivedPassengerDetail'", LinearLayout.class);
    target.lnrAcceptReject = Utils.findRequiredViewAsType(source, R.id.lnrAcceptReject, "field 'lnrAcceptReject'", RelativeLayout.class);
    target.txtRequestTotalTime = Utils.findRequiredViewAsType(source, R.id.txtRequestTotalTime, "field 'txtRequestTotalTime'", TextView.class);
    target.progressBarAcceptReject = Utils.findRequiredViewAsType(source, R.id.progressBarAcceptReject, "field 'progressBarAcceptReject'", ProgressBar.class);
    // The listener triggers onRequestRejectedClick, and the fragment field is typed as ImageView.
    // Changing the layout widget for this id to a different class would fail the castView check.
    view = Utils.findRequiredView(source, R.id.btnReject, "field 'btnReject' and method 'onRequestRejectedClick'");
    target.btnReject = Utils.castView(view, R.id.btnReject, "field 'btnReject'", ImageView.class);
    btnRejectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRequestRejectedClick();
      }
    });
    // Unlike btnReject, this id is cast to Button. The accept and reject controls must keep their
    // respective widget classes in the layout.
    view = Utils.findRequiredView(source, R.id.btnAccept, "field 'btnAccept' and method 'onRequestAcceptedClick'");
    target.btnAccept = Utils.castView(view, R.id.btnAccept, "field 'btnAccept'", Button.class);
    btnAcceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRequestAcceptedClick();
      }
    });
    // btnBid gets a field but no listener in this binding. Any tap handling for it has to be
    // attached by the fragment.
    target.btnBid = Utils.findRequiredViewAsType(source, R.id.btnBid, "field 'btnBid'", Button.class);
    target.imgPassenger = Utils.findRequiredViewAsType(source, R.id.imgPassenger, "field 'imgPassenger'", CircleImageView.class);
    target.txtPassengerName = Utils.findRequiredViewAsType(source, R.id.txtPassengerName, "field 'txtPassengerName'", TextView.class);
    target.txtPassengerAddress = Utils.findRequiredViewAsType(source, R.id.txtPassengerAddress, "field 'txtPassengerAddress'", TextView.class);
    // SlideView is a custom widget from the swipe_slider package. It is stored only as a field, so
    // the fragment wires any slide callbacks itself.
    target.slideViewStartTrip = Utils.findRequiredViewAsType(source, R.id.slideViewStartTrip, "field 'slideViewStartTrip'", SlideView.class);
    // txtCall is cast to ImageView despite its prefix, and a tap calls onCallClick.
    view = Utils.findRequiredView(source, R.id.txtCall, "field 'txtCall' and method 'onCallClick'");
    target.txtCall = Utils.castView(view, R.id.txtCall, "field 'txtCall'", ImageView.class);
    txtCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCallClick();
      }
    });
    // Tapping txtCancel calls onCancelRequestClick. Like txtCall, the layout view for this id must
    // be an ImageView.
    view = Utils.findRequiredView(source, R.id.txtCancel, "field 'txtCancel' and method 'onCancelRequestClick'");
    target.txtCancel = Utils.castView(view, R.id.txtCancel, "field 'txtCancel'", ImageView.class);
    txtCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelRequestClick();
      }
    });
    // btnArrived is cast to SlideView, not Button, so the arrival control is also a slide widget
    // with no listener set here.
    target.btnArrived = Utils.findRequiredViewAsType(source, R.id.btnArrived, "field 'btnArrived'", SlideView.class);
    target.txtDestinationAddress = Utils.findRequiredViewAsType(source, R.id.txtDestinationAddress, "field 'txtDestinationAddress'", TextView.class);
    target.lnrEndTrip = Utils.findRequiredViewAsType(source, R.id.lnrEndTrip, "field 'lnrEndTrip'", RelativeLayout.class);
    target.txtAmountTrip = Utils.findRequiredViewAsType(source, R.id.txtAmountTrip, "field 'txtAmountTrip'", TextView.class);
    target.txtDistanceTrip = Utils.findRequiredViewAsType(source, R.id.txtDistanceTrip, "field 'txtDistanceTrip'", TextView.class);
    target.txtTimeTrip = Utils.findRequiredViewAsType(source, R.id.txtTimeTrip, "field 'txtTimeTrip'", TextView.class);
    target.slideViewEndTrip = Utils.findRequiredViewAsType(source, R.id.slideViewEndTrip, "field 'slideViewEndTrip'", SlideView.class);
    target.lnrArrivedWaiting = Utils.findRequiredViewAsType(source, R.id.lnrArrivedWaiting, "field 'lnrArrivedWaiting'", LinearLayout.class);
    // The waiting Chronometer is only bound. Starting, stopping and resetting its base time are
    // left to the fragment.
    target.chronometerWaiting = Utils.findRequiredViewAsType(source, R.id.chronometerWaiting, "field 'chronometerWaiting'", Chronometer.class);
    target.lnrArrivingTimeDistance = Utils.findRequiredViewAsType(source, R.id.lnrArrivingTimeDistance, "field 'lnrArrivingTimeDistance'", LinearLayout.class);
    target.txtArrivedDistance = Utils.findRequiredViewAsType(source, R.id.txtArrivedDistance, "field 'txtArrivedDistance'", TextView.class);
    target.txtArrivedTime = Utils.findRequiredViewAsType(source, R.id.txtArrivedTime, "field 'txtArrivedTime'", TextView.class);
    target.txtArrivedDistanceValue = Utils.findRequiredViewAsType(source, R.id.txtArrivedDistanceValue, "field 'txtArrivedDistanceValue'", TextView.class);
    target.txtTodayTrip = Utils.findRequiredViewAsType(source, R.id.txtTodayTrip, "field 'txtTodayTrip'", TextView.class);
    target.txtTodayDistance = Utils.findRequiredViewAsType(source, R.id.txtTodayDistance, "field 'txtTodayDistance'", TextView.class);
    target.txtTodayAmount = Utils.findRequiredViewAsType(source, R.id.txtTodayAmount, "field 'txtTodayAmount'", TextView.class);
    target.txtSuspendedTime = Utils.findRequiredViewAsType(source, R.id.txtSuspendedTime, "field 'txtSuspendedTime'", TextView.class);
    target.lnrSuspended = Utils.findRequiredViewAsType(source, R.id.lnrSuspended, "field 'lnrSuspended'", LinearLayout.class);
    target.txtMessageCount = Utils.findRequiredViewAsType(source, R.id.txtMessageCount, "field 'txtMessageCount'", TextView.class);
    // Tapping the traffic image calls onTrafficClick. The view is kept in imgTrafficView so unbind
    // can detach the listener.
    view = Utils.findRequiredView(source, R.id.imgTraffic, "field 'imgTraffic' and method 'onTrafficClick'");
    target.imgTraffic = Utils.castView(view, R.id.imgTraffic, "field 'imgTraffic'", ImageView.class);
    imgTrafficView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTrafficClick();
      }
    });
    target.txtTimePassedLabel = Utils.findRequiredViewAsType(source, R.id.txtTimePassedLabel, "field 'txtTimePassedLabel'", TextView.class);
    // viewOfflineBg is a plain View, so findRequiredView is used with no cast and any view class
    // in the layout is accepted.
    target.viewOfflineBg = Utils.findRequiredView(source, R.id.viewOfflineBg, "field 'viewOfflineBg'");
    target.ratingBarDriverDetail = Utils.findRequiredViewAsType(source, R.id.ratingBarDriverDetail, "field 'ratingBarDriverDetail'", RatingBar.class);
    target.txtNumberPlate1 = Utils.findRequiredViewAsType(source, R.id.txtNumberPlate1, "field 'txtNumberPlate1'", TextView.class);
    target.txtNumberPlate2 = Utils.findRequiredViewAsType(source, R.id.txtNumberPlate2, "field 'txtNumberPlate2'", TextView.class);
    target.rlOfflineToolbar = Utils.findRequiredViewAsType(source, R.id.rlOfflineToolbar, "field 'rlOfflineToolbar'", RelativeLayout.class);
    // The resource id rl_acceptedToolbar differs from the field name rlAcceptedToolbar. Renaming
    // the field does not affect which view gets looked up, and only the id has to match the
    // layout.
    target.rlAcceptedToolbar = Utils.findRequiredViewAsType(source, R.id.rl_acceptedToolbar, "field 'rlAcceptedToolbar'", RelativeLayout.class);
    target.txtServiceType = Utils.findRequiredViewAsType(source, R.id.txtServiceType, "field 'txtServiceType'", TextView.class);
    target.txtAcceptedRides = Utils.findRequiredViewAsType(source, R.id.txtAcceptedRides, "field 'txtAcceptedRides'", TextView.class);
    target.txtCompletedRides = Utils.findRequiredViewAsType(source, R.id.txtCompletedRides, "field 'txtCompletedRides'", TextView.class);
    target.txtCancelledRides = Utils.findRequiredViewAsType(source, R.id.txtCancelledRides, "field 'txtCancelledRides'", TextView.class);
    // The container map_radius_bar_ll is both a fragment field and a tap target that calls
    // onMapRadiusBar.
    view = Utils.findRequiredView(source, R.id.map_radius_bar_ll, "field 'map_radius_bar_ll' and method 'onMapRadiusBar'");
    target.map_radius_bar_ll = Utils.castView(view, R.id.map_radius_bar_ll, "field 'map_radius_bar_ll'", LinearLayout.class);
    mapRadiusBarLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMapRadiusBar();
      }
    });
    // minusTV and plusTV are bound as plain TextViews with no listeners here, even though they sit
    // near the radius bar.
    target.minusTV = Utils.findRequiredViewAsType(source, R.id.minusTV, "field 'minusTV'", TextView.class);
    target.plusTV = Utils.findRequiredViewAsType(source, R.id.plusTV, "field 'plusTV'", TextView.class);
    target.distanceTV = Utils.findRequiredViewAsType(source, R.id.distanceTV, "field 'distanceTV'", TextView.class);
    target.distanceTV2 = Utils.findRequiredViewAsType(source, R.id.distanceTV2, "field 'distanceTV2'", TextView.class);
    target.distance_typeTV = Utils.findRequiredViewAsType(source, R.id.distance_typeTV, "field 'distance_typeTV'", TextView.class);
    target.mapBarRadiusRL = Utils.findRequiredViewAsType(source, R.id.mapBarRadiusRL, "field 'mapBarRadiusRL'", RelativeLayout.class);
    // The description mentions only a method, because imgMenu has no fragment field. imgMenuView
    // is the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.imgMenu, "method 'onMenuClick'");
    imgMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuClick();
      }
    });
    // Three different ids call the same onMenuClick: imgMenu, imgMenuOnlineOffline and
    // imgMenuAccepted. Whichever of those menu images is visible opens the same handler.
    view = Utils.findRequiredView(source, R.id.imgMenuOnlineOffline, "method 'onMenuClick'");
    imgMenuOnlineOfflineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgMenuAccepted, "method 'onMenuClick'");
    imgMenuAcceptedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuClick();
      }
    });
    // Tapping anywhere in the lnrMessage container calls onClickMessage. The unread count is shown
    // through the separately bound txtMessageCount.
    view = Utils.findRequiredView(source, R.id.lnrMessage, "method 'onClickMessage'");
    lnrMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMessage();
      }
    });
    // btnSuspendedServiceCall lives inside the suspended panel and calls onServiceCallClick. It is
    // tracked only in this binding.
    view = Utils.findRequiredView(source, R.id.btnSuspendedServiceCall, "method 'onServiceCallClick'");
    btnSuspendedServiceCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onServiceCallClick();
      }
    });
    // imgHand and imgLens follow the same listener-only pattern. Each calls its own handler and is
    // released in unbind.
    view = Utils.findRequiredView(source, R.id.imgHand, "method 'onHandClick'");
    imgHandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHandClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgLens, "method 'onLensClick'");
    imgLensView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLensClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied into a local before the field is cleared. The local is still needed to
    // null the fragment's fields after this.target becomes null.
    HomeFragment target = this.target;
    // If the binding was already unbound, target is null here and the call throws
    // IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind call reaches the check above and throws.
    this.target = null;

    // Each view field on the fragment is set to null so the fragment does not keep a dead view
    // tree alive after its views are destroyed. A fragment method that runs after this will find
    // these fields null.
    target.imgCurrentLoc = null;
    target.lnrOffline = null;
    target.lnrOfflineDetails = null;
    target.switchOfflineOnline = null;
    target.txtTitle = null;
    target.imgDriver = null;
    target.txtDriverName = null;
    target.loadingTV = null;
    target.progressPD = null;
    target.driverDetLayoutll = null;
    target.txtDriverCar = null;
    target.lnrDriverTab = null;
    target.lnrArrivedPassengerAddress = null;
    target.lnrArrivedPassengerDetail = null;
    target.lnrAcceptReject = null;
    target.txtRequestTotalTime = null;
    target.progressBarAcceptReject = null;
    target.btnReject = null;
    target.btnAccept = null;
    target.btnBid = null;
    target.imgPassenger = null;
    target.txtPassengerName = null;
    target.txtPassengerAddress = null;
    target.slideViewStartTrip = null;
    target.txtCall = null;
    target.txtCancel = null;
    target.btnArrived = null;
    target.txtDestinationAddress = null;
    target.lnrEndTrip = null;
    target.txtAmountTrip = null;
    target.txtDistanceTrip = null;
    target.txtTimeTrip = null;
    target.slideViewEndTrip = null;
    target.lnrArrivedWaiting = null;
    target.chronometerWaiting = null;
    target.lnrArrivingTimeDistance = null;
    target.txtArrivedDistance = null;
    target.txtArrivedTime = null;
    target.txtArrivedDistanceValue = null;
    target.txtTodayTrip = null;
    target.txtTodayDistance = null;
    target.txtTodayAmount = null;
    target.txtSuspendedTime = null;
    target.lnrSuspended = null;
    target.txtMessageCount = null;
    target.imgTraffic = null;
    target.txtTimePassedLabel = null;
    target.viewOfflineBg = null;
    target.ratingBarDriverDetail = null;
    target.txtNumberPlate1 = null;
    target.txtNumberPlate2 = null;
    target.rlOfflineToolbar = null;
    target.rlAcceptedToolbar = null;
    target.txtServiceType = null;
    target.txtAcceptedRides = null;
    target.txtCompletedRides = null;
    target.txtCancelledRides = null;
    target.map_radius_bar_ll = null;
    target.minusTV = null;
    target.plusTV = null;
    target.distanceTV = null;
    target.distanceTV2 = null;
    target.distance_typeTV = null;
    target.mapBarRadiusRL = null;

    // Each listener captures the fragment. Setting the listener to null breaks the link from a
    // view back to the fragment, and nulling the member field releases the view from this binding.
    // All fifteen tracked views are handled in pairs.
    imgCurrentLocView.setOnClickListener(null);
    imgCurrentLocView = null;
    switchOfflineOnlineView.setOnClickListener(null);
    switchOfflineOnlineView = null;
    btnRejectView.setOnClickListener(null);
    btnRejectView = null;
    btnAcceptView.setOnClickListener(null);
    btnAcceptView = null;
    txtCallView.setOnClickListener(null);
    txtCallView = null;
    txtCancelView.setOnClickListener(null);
    txtCancelView = null;
    imgTrafficView.setOnClickListener(null);
    imgTrafficView = null;
    mapRadiusBarLlView.setOnClickListener(null);
    mapRadiusBarLlView = null;
    // The three menu views are detached one by one even though they share onMenuClick, because
    // each one received its own listener instance.
    imgMenuView.setOnClickListener(null);
    imgMenuView = null;
    imgMenuOnlineOfflineView.setOnClickListener(null);
    imgMenuOnlineOfflineView = null;
    imgMenuAcceptedView.setOnClickListener(null);
    imgMenuAcceptedView = null;
    lnrMessageView.setOnClickListener(null);
    lnrMessageView = null;
    btnSuspendedServiceCallView.setOnClickListener(null);
    btnSuspendedServiceCallView = null;
    imgHandView.setOnClickListener(null);
    imgHandView = null;
    // imgLens is the last tracked view. After this, the binding holds no references to views or to
    // the fragment.
    imgLensView.setOnClickListener(null);
    imgLensView = null;
  }
}
