/*
 * Connects a HomeFragment2 to the views of an inflated layout, and later disconnects it. The
 * constructor finds each required view by resource id under the source view, casts it to the
 * widget type of the matching field, and stores it on the target. For twelve of those views it
 * also installs a click listener that calls a no-argument method on the target, and it keeps each
 * such view in a private field here. unbind reverses all of this: it drops the target, nulls every
 * field it assigned on the fragment, and detaches each listener. Build one instance per inflated
 * layout on the UI thread and call unbind once; a second call throws.
 */
package com.app.driver.aba.ui.Fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.driver.aba.R;
import com.app.driver.aba.swipe_slider.SlideView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implementing Unbinder lets a holder release these bindings through the interface without knowing
 * the fragment type.
 */
public class HomeFragment2_ViewBinding implements Unbinder {

  /**
   * Non-null from construction until unbind. unbind sets it to null, and that null is the flag it
   * checks to reject a repeated call.
   */
  private HomeFragment2 target;

  /**
   * Each of these twelve fields keeps a view that has a listener attached, so unbind can remove
   * it. The views for imgMenu, lnrMessage and btnSuspendedServiceCall have no field on the target,
   * so the field here is the only reference to them.
   */
  private View imgCurrentLocView;
  private View switchOfflineOnlineView;
  private View btnRejectView;
  private View btnAcceptView;
  private View btnBidView;
  private View txtCallView;
  private View txtCancelView;
  private View btnArrivedView;
  private View imgTrafficView;
  private View imgMenuView;
  private View lnrMessageView;
  private View btnSuspendedServiceCallView;

  /**
   * source is the root searched for every id. If an id is absent, or a view is not of the expected
   * widget type, the Utils lookup throws and names the quoted description. Binding then stops
   * partway, and fields assigned before the failure stay set on the target.
   */
  @UiThread
  public HomeFragment2_ViewBinding(final HomeFragment2 target, View source) {
    this.target = target;

    // This local is reused for every view that needs a listener, because the raw View must be kept
    // as well as the cast field.
    View view;
    // The description mentions both the field and the handler method, since a missing id would
    // break both.
    view = Utils.findRequiredView(source, R.id.imgCurrentLoc, "field 'imgCurrentLoc' and method 'onCurrentLocClick'");
    target.imgCurrentLoc = Utils.castView(view, R.id.imgCurrentLoc, "field 'imgCurrentLoc'", ImageView.class);
    imgCurrentLocView = view;
    // The debouncing listener ignores a click that arrives while an earlier click is still being
    // handled, so a quick double tap runs the handler once. The clicked view argument is not used.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is captured as a final parameter. Each listener therefore keeps the fragment
        // reachable until unbind removes it.
        target.onCurrentLocClick();
      }
    });
    // Views that only need a field, and no handler, use findRequiredViewAsType, which looks up and
    // casts in one call.
    target.lnrOffline = Utils.findRequiredViewAsType(source, R.id.lnrOffline, "field 'lnrOffline'", LinearLayout.class);
    target.lnrOfflineDetails = Utils.findRequiredViewAsType(source, R.id.lnrOfflineDetails, "field 'lnrOfflineDetails'", LinearLayout.class);
    // The switch is wired with a click listener, not a checked-change listener. The handler runs
    // on user taps, but not when code calls setChecked.
    view = Utils.findRequiredView(source, R.id.switchOfflineOnline, "field 'switchOfflineOnline' and method 'onSwitchOfflineOnlineClick'");
    target.switchOfflineOnline = Utils.castView(view, R.id.switchOfflineOnline, "field 'switchOfflineOnline'", Switch.class);
    switchOfflineOnlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSwitchOfflineOnlineClick();
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.imgDriver = Utils.findRequiredViewAsType(source, R.id.imgDriver, "field 'imgDriver'", ImageView.class);
    target.txtDriverName = Utils.findRequiredViewAsType(source, R.id.txtDriverName, "field 'txtDriverName'", TextView.class);
    target.txtDriverCar = Utils.findRequiredViewAsType(source, R.id.txtDriverCar, "field 'txtDriverCar'", TextView.class);
    target.lnrDriverTab = Utils.findRequiredViewAsType(source, R.id.lnrDriverTab, "field 'lnrDriverTab'", LinearLayout.class);
    target.lnrArrivedPassengerAddress = Utils.findRequiredViewAsType(source, R.id.lnrArrivedPassengerAddress, "field 'lnrArrivedPassengerAddress'", LinearLayout.class);
    target.lnrArrivedPassengerDetail = Utils.findRequiredViewAsType(source, R.id.lnrArrivedPassengerDetail, "field 'lnrArrivedPassengerDetail'", LinearLayout.class);
    // This field is cast to RelativeLayout. If the layout declares another container type under
    // this id, the cast throws here.
    target.lnrAcceptReject = Utils.findRequiredViewAsType(source, R.id.lnrAcceptReject, "field 'lnrAcceptReject'", RelativeLayout.class);
    target.txtRequestTimer = Utils.findRequiredViewAsType(source, R.id.txtRequestTimer, "field 'txtRequestTimer'", TextView.class);
    target.txtRequestTotalTime = Utils.findRequiredViewAsType(source, R.id.txtRequestTotalTime, "field 'txtRequestTotalTime'", TextView.class);
    target.circularProgressBarAcceptReject = Utils.findRequiredViewAsType(source, R.id.circularProgressBarAcceptReject, "field 'circularProgressBarAcceptReject'", CircularProgressBar.class);
    // Reject, accept and bid follow the same pattern: look up, cast, keep the view, then attach a
    // listener that forwards to the target's handler.
    view = Utils.findRequiredView(source, R.id.btnReject, "field 'btnReject' and method 'onRequestRejectedClick'");
    target.btnReject = Utils.castView(view, R.id.btnReject, "field 'btnReject'", Button.class);
    btnRejectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRequestRejectedClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAccept, "field 'btnAccept' and method 'onRequestAcceptedClick'");
    target.btnAccept = Utils.castView(view, R.id.btnAccept, "field 'btnAccept'", Button.class);
    btnAcceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRequestAcceptedClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBid, "field 'btnBid' and method 'onRequestBidClick'");
    target.btnBid = Utils.castView(view, R.id.btnBid, "field 'btnBid'", Button.class);
    btnBidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRequestBidClick();
      }
    });
    // CircleImageView is a third-party widget, so the layout must use that class for this id or
    // the cast fails.
    target.imgPassenger = Utils.findRequiredViewAsType(source, R.id.imgPassenger, "field 'imgPassenger'", CircleImageView.class);
    target.ratingPassenger = Utils.findRequiredViewAsType(source, R.id.ratingPassenger, "field 'ratingPassenger'", RatingBar.class);
    // ratingPassenger1 and txtPassengerName1 have their own ids, separate from the unsuffixed
    // ones. The layout must contain all four views.
    target.ratingPassenger1 = Utils.findRequiredViewAsType(source, R.id.ratingPassenger1, "field 'ratingPassenger1'", RatingBar.class);
    target.txtPassengerName = Utils.findRequiredViewAsType(source, R.id.txtPassengerName, "field 'txtPassengerName'", TextView.class);
    target.txtPassengerName1 = Utils.findRequiredViewAsType(source, R.id.txtPassengerName1, "field 'txtPassengerName1'", TextView.class);
    target.txtPassengerAddress = Utils.findRequiredViewAsType(source, R.id.txtPassengerAddress, "field 'txtPassengerAddress'", TextView.class);
    // The slide views are only found and cast here; no listener is attached to them in this class.
    target.slideViewStartTrip = Utils.findRequiredViewAsType(source, R.id.slideViewStartTrip, "field 'slideViewStartTrip'", SlideView.class);
    // A TextView serves as a click target here, so taps on the text call onCallClick.
    view = Utils.findRequiredView(source, R.id.txtCall, "field 'txtCall' and method 'onCallClick'");
    target.txtCall = Utils.castView(view, R.id.txtCall, "field 'txtCall'", TextView.class);
    txtCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCallClick();
      }
    });
    target.txtMessage = Utils.findRequiredViewAsType(source, R.id.txtMessage, "field 'txtMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txtCancel, "field 'txtCancel' and method 'onCancelRequestClick'");
    target.txtCancel = Utils.castView(view, R.id.txtCancel, "field 'txtCancel'", TextView.class);
    txtCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelRequestClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnArrived, "field 'btnArrived' and method 'onArrivedClick'");
    target.btnArrived = Utils.castView(view, R.id.btnArrived, "field 'btnArrived'", Button.class);
    btnArrivedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onArrivedClick();
      }
    });
    target.txtDestinationAddress = Utils.findRequiredViewAsType(source, R.id.txtDestinationAddress, "field 'txtDestinationAddress'", TextView.class);
    target.lnrEndTrip = Utils.findRequiredViewAsType(source, R.id.lnrEndTrip, "field 'lnrEndTrip'", LinearLayout.class);
    target.txtAmountTrip = Utils.findRequiredViewAsType(source, R.id.txtAmountTrip, "field 'txtAmountTrip'", TextView.class);
    target.txtDistanceTrip = Utils.findRequiredViewAsType(source, R.id.txtDistanceTrip, "field 'txtDistanceTrip'", TextView.class);
    target.txtTimeTrip = Utils.findRequiredViewAsType(source, R.id.txtTimeTrip, "field 'txtTimeTrip'", TextView.class);
    target.txtPendingTimeTrip = Utils.findRequiredViewAsType(source, R.id.txtPendingTimeTrip, "field 'txtPendingTimeTrip'", TextView.class);
    target.slideViewEndTrip = Utils.findRequiredViewAsType(source, R.id.slideViewEndTrip, "field 'slideViewEndTrip'", SlideView.class);
    target.lnrArrivedWaiting = Utils.findRequiredViewAsType(source, R.id.lnrArrivedWaiting, "field 'lnrArrivedWaiting'", LinearLayout.class);
    // The Chronometer is only bound here; nothing in this class starts or stops it.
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
    // The traffic icon's handler is wired the same way as the buttons above.
    view = Utils.findRequiredView(source, R.id.imgTraffic, "field 'imgTraffic' and method 'onTrafficClick'");
    target.imgTraffic = Utils.castView(view, R.id.imgTraffic, "field 'imgTraffic'", ImageView.class);
    imgTrafficView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTrafficClick();
      }
    });
    target.txtPickupAddress = Utils.findRequiredViewAsType(source, R.id.txtPickupAddress, "field 'txtPickupAddress'", TextView.class);
    target.txtTimePassedLabel = Utils.findRequiredViewAsType(source, R.id.txtTimePassedLabel, "field 'txtTimePassedLabel'", TextView.class);
    // imgMenu has no field on the target, so its description names only the method, and
    // imgMenuView is the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.imgMenu, "method 'onMenuClick'");
    imgMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuClick();
      }
    });
    // The whole lnrMessage container is the click target. This differs from txtMessageCount, which
    // is bound above only as a field.
    view = Utils.findRequiredView(source, R.id.lnrMessage, "method 'onClickMessage'");
    lnrMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMessage();
      }
    });
    // As with imgMenu, this view exists only to forward clicks to onServiceCallClick.
    view = Utils.findRequiredView(source, R.id.btnSuspendedServiceCall, "method 'onServiceCallClick'");
    btnSuspendedServiceCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onServiceCallClick();
      }
    });
  }

  /**
   * CallSuper means any override must call this method, or the fields and listeners would stay
   * attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local before this.target is cleared, so the clearing below still
    // reaches the fragment.
    HomeFragment2 target = this.target;
    // A second unbind finds this.target already null and throws before touching any view, so every
    // listener is detached at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the layout's views be garbage collected while the fragment
    // instance lives on. Fragment code that reads them after unbind will hit null.
    target.imgCurrentLoc = null;
    target.lnrOffline = null;
    target.lnrOfflineDetails = null;
    target.switchOfflineOnline = null;
    target.txtTitle = null;
    target.imgDriver = null;
    target.txtDriverName = null;
    target.txtDriverCar = null;
    target.lnrDriverTab = null;
    target.lnrArrivedPassengerAddress = null;
    target.lnrArrivedPassengerDetail = null;
    target.lnrAcceptReject = null;
    target.txtRequestTimer = null;
    target.txtRequestTotalTime = null;
    target.circularProgressBarAcceptReject = null;
    target.btnReject = null;
    target.btnAccept = null;
    target.btnBid = null;
    target.imgPassenger = null;
    target.ratingPassenger = null;
    target.ratingPassenger1 = null;
    target.txtPassengerName = null;
    target.txtPassengerName1 = null;
    target.txtPassengerAddress = null;
    target.slideViewStartTrip = null;
    target.txtCall = null;
    target.txtMessage = null;
    target.txtCancel = null;
    target.btnArrived = null;
    target.txtDestinationAddress = null;
    target.lnrEndTrip = null;
    target.txtAmountTrip = null;
    target.txtDistanceTrip = null;
    target.txtTimeTrip = null;
    target.txtPendingTimeTrip = null;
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
    target.txtPickupAddress = null;
    target.txtTimePassedLabel = null;

    // Removing the listeners drops the anonymous listeners that hold target, so the views no
    // longer keep the fragment reachable. Taps after this point do nothing.
    imgCurrentLocView.setOnClickListener(null);
    imgCurrentLocView = null;
    switchOfflineOnlineView.setOnClickListener(null);
    switchOfflineOnlineView = null;
    btnRejectView.setOnClickListener(null);
    btnRejectView = null;
    btnAcceptView.setOnClickListener(null);
    btnAcceptView = null;
    btnBidView.setOnClickListener(null);
    btnBidView = null;
    txtCallView.setOnClickListener(null);
    txtCallView = null;
    txtCancelView.setOnClickListener(null);
    txtCancelView = null;
    btnArrivedView.setOnClickListener(null);
    btnArrivedView = null;
    imgTrafficView.setOnClickListener(null);
    imgTrafficView = null;
    imgMenuView.setOnClickListener(null);
    imgMenuView = null;
    lnrMessageView.setOnClickListener(null);
    lnrMessageView = null;
    // This is the last of the twelve listener views. Every view that got a listener in the
    // constructor is detached and cleared here, in the same order it was bound.
    btnSuspendedServiceCallView.setOnClickListener(null);
    btnSuspendedServiceCallView = null;
  }
}
