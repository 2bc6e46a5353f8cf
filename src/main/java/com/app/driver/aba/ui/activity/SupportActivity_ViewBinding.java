/*
 * Connects a SupportActivity to its layout. The constructor finds each view in source, writes it
 * to the activity's fields and attaches debounced click listeners that call the activity's
 * handlers; unbind undoes all of it. The click views are also held here so unbind can remove their
 * listeners. target doubles as the bound flag: the constructor sets it and the first unbind clears
 * it.
 */
package com.app.driver.aba.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.driver.aba.R;

/**
 * Binds the FAQ list, the last-trip panel and its texts, and the back, customer service, last-trip
 * and write-to-us clicks. lnrLastRequestParent is both a field and a click target.
 */
public class SupportActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which uses it to detect a second call.
   */
  private SupportActivity target;

  private View viewImgBack;

  private View viewLnrCustomerService;

  private View viewLnrLastRequestParent;

  private View viewLnrWriteService;

  @UiThread
  public SupportActivity_ViewBinding(SupportActivity target) {
    // Binding against the window's decor view lets ids anywhere in the activity's content be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupportActivity_ViewBinding(final SupportActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent, with the quoted description in its
    // message, so a layout missing any of these views fails at bind time rather than on first use.
    target.rcy_faq = Utils.findRequiredViewAsType(source, R.id.rcy_faq, "field 'rcy_faq'", RecyclerView.class);
    target.imgDelete = Utils.findRequiredViewAsType(source, R.id.imgDelete, "field 'imgDelete'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lnrLastRequestParent, "field 'lnrLastRequestParent' and method 'onClickLastRequestParentClick'");
    target.lnrLastRequestParent = view;
    viewLnrLastRequestParent = view;
    // DebouncingOnClickListener drops clicks that follow the first in quick succession, so a
    // double tap calls onClickLastRequestParentClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLastRequestParentClick();
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtMyEarningTime = Utils.findRequiredViewAsType(source, R.id.txtMyEarningTime, "field 'txtMyEarningTime'", TextView.class);
    target.txtMyEarningPrice = Utils.findRequiredViewAsType(source, R.id.txtMyEarningPrice, "field 'txtMyEarningPrice'", TextView.class);
    target.txtPickupAddress = Utils.findRequiredViewAsType(source, R.id.txtPickupAddress, "field 'txtPickupAddress'", TextView.class);
    target.txtDropAddress = Utils.findRequiredViewAsType(source, R.id.txtDropAddress, "field 'txtDropAddress'", TextView.class);
    target.txtPickUpIdNumber = Utils.findRequiredViewAsType(source, R.id.txtPickUpIdNumber, "field 'txtPickUpIdNumber'", TextView.class);
    target.txtRideStatus = Utils.findRequiredViewAsType(source, R.id.txtRideStatus, "field 'txtRideStatus'", TextView.class);
    target.lnrLastRequestChild = Utils.findRequiredViewAsType(source, R.id.lnrLastRequestChild, "field 'lnrLastRequestChild'", LinearLayout.class);
    target.lnrRecentTrip = Utils.findRequiredViewAsType(source, R.id.lnrRecentTrip, "field 'lnrRecentTrip'", LinearLayout.class);
    target.imgDownArrow = Utils.findRequiredViewAsType(source, R.id.imgDownArrow, "field 'imgDownArrow'", ImageView.class);
    // imgBack, lnrCustomerService and lnrWriteService have no field on the activity; only this
    // binder keeps them, for unbind.
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onClickBack'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnrCustomerService, "method 'onClickCustomerService'");
    viewLnrCustomerService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCustomerService();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnrWriteService, "method 'onClickWriteService'");
    viewLnrWriteService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWriteService();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SupportActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any handler that runs later sees null
    // views.
    target.rcy_faq = null;
    target.imgDelete = null;
    target.lnrLastRequestParent = null;
    target.txtTitle = null;
    target.txtMyEarningTime = null;
    target.txtMyEarningPrice = null;
    target.txtPickupAddress = null;
    target.txtDropAddress = null;
    target.txtPickUpIdNumber = null;
    target.txtRideStatus = null;
    target.lnrLastRequestChild = null;
    target.lnrRecentTrip = null;
    target.imgDownArrow = null;

    // The listeners capture target, so removing them drops the views' reference back to the
    // activity.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewLnrCustomerService.setOnClickListener(null);
    viewLnrCustomerService = null;
    viewLnrLastRequestParent.setOnClickListener(null);
    viewLnrLastRequestParent = null;
    viewLnrWriteService.setOnClickListener(null);
    viewLnrWriteService = null;
  }
}
