/*
 * Wires the NavigationDrawerFragment fields to views found by id under the given root, failing
 * with a message that names the field when a view is missing or of the wrong type. The six menu
 * buttons and the header layout each get a click listener that forwards to target.onClick, and
 * this class keeps its own reference to each so unbind can remove the listener. unbind nulls the
 * fragment's fields and detaches every listener; calling it a second time throws.
 */
package com.app.driver.aba.ui.Fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.driver.aba.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class NavigationDrawerFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private NavigationDrawerFragment target;

  /**
   * These copies let unbind reach the clickable views even after the fragment's onDestroyView has
   * nulled its own fields.
   */
  private View earningView;
  private View paymentView;
  private View ratingView;
  private View supportView;
  private View logoutView;
  private View homeView;
  private View headerView;

  @UiThread
  public NavigationDrawerFragment_ViewBinding(final NavigationDrawerFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: found once, cast into the target field, stored here, then
    // given its listener.
    View view;
    target.mUserProfileImg = Utils.findRequiredViewAsType(source, R.id.circleView, "field 'mUserProfileImg'", CircleImageView.class);
    target.mNameTxt = Utils.findRequiredViewAsType(source, R.id.name, "field 'mNameTxt'", TextView.class);
    // The description text names both the field and the onClick method, for the error thrown when
    // the id is not found.
    view = Utils.findRequiredView(source, R.id.earning_btn, "field 'earningBtn' and method 'onClick'");
    target.earningBtn = Utils.castView(view, R.id.earning_btn, "field 'earningBtn'", Button.class);
    earningView = view;
    // The debouncing listener suppresses rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view itself, which onClick compares by identity with the bound
        // fields.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.payment_btn, "field 'paymentBtn' and method 'onClick'");
    target.paymentBtn = Utils.castView(view, R.id.payment_btn, "field 'paymentBtn'", Button.class);
    paymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rating_btn, "field 'ratingBtn' and method 'onClick'");
    target.ratingBtn = Utils.castView(view, R.id.rating_btn, "field 'ratingBtn'", Button.class);
    ratingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.support_btn, "field 'supportBtn' and method 'onClick'");
    target.supportBtn = Utils.castView(view, R.id.support_btn, "field 'supportBtn'", Button.class);
    supportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout_btn, "field 'logoutBtn' and method 'onClick'");
    target.logoutBtn = Utils.castView(view, R.id.logout_btn, "field 'logoutBtn'", Button.class);
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_btn, "field 'homeBtn' and method 'onClick'");
    target.homeBtn = Utils.castView(view, R.id.home_btn, "field 'homeBtn'", Button.class);
    homeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The header is clickable too; onClick tells it apart from the buttons by comparing it with
    // headerLayout.
    view = Utils.findRequiredView(source, R.id.navigation_header, "field 'headerLayout' and method 'onClick'");
    target.headerLayout = Utils.castView(view, R.id.navigation_header, "field 'headerLayout'", RelativeLayout.class);
    headerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The rating bar is bound for display only and gets no listener.
    target.ratingDriver = Utils.findRequiredViewAsType(source, R.id.ratingDriver, "field 'ratingDriver'", RatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NavigationDrawerFragment target = this.target;
    // Unbinding twice is a usage error and throws instead of silently returning.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding counts as released even if a later step fails.
    this.target = null;

    target.mUserProfileImg = null;
    target.mNameTxt = null;
    target.earningBtn = null;
    target.paymentBtn = null;
    target.ratingBtn = null;
    target.supportBtn = null;
    target.logoutBtn = null;
    target.homeBtn = null;
    target.headerLayout = null;
    target.ratingDriver = null;

    // Removing each listener stops the views from calling back into a fragment whose fields are
    // now null.
    earningView.setOnClickListener(null);
    earningView = null;
    paymentView.setOnClickListener(null);
    paymentView = null;
    ratingView.setOnClickListener(null);
    ratingView = null;
    supportView.setOnClickListener(null);
    supportView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    homeView.setOnClickListener(null);
    homeView = null;
    headerView.setOnClickListener(null);
    headerView = null;
  }
}
