/*
 * Connects MyRatingNewActivity's annotated fields to views found by id under a root view, and
 * routes clicks on imgBack to onClickBack. Every lookup is a required one that fails when the id
 * is missing or the view has another type, so the layout and the field types must agree. unbind
 * undoes all of this once: it nulls every field and detaches the click listener.
 */
package com.app.driver.aba.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.driver.aba.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyRatingNewActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as cleared.
   */
  private MyRatingNewActivity target;

  /**
   * Holds the imgBack view so that unbind can remove its listener.
   */
  private View view2131362042;

  @UiThread
  public MyRatingNewActivity_ViewBinding(MyRatingNewActivity target) {
    // Uses the window's decor view as the root, so this works only after the activity's content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyRatingNewActivity_ViewBinding(final MyRatingNewActivity target, View source) {
    this.target = target;

    View view;
    // Field order here does not matter; each lookup is independent and assigns straight into the
    // activity.
    target.rg_rating = Utils.findRequiredViewAsType(source, R.id.rg_rating, "field 'rg_rating'", RadioGroup.class);
    target.rb_riderFeedback = Utils.findRequiredViewAsType(source, R.id.rb_riderFeedback, "field 'rb_riderFeedback'", RadioButton.class);
    target.rb_proTips = Utils.findRequiredViewAsType(source, R.id.rb_proTips, "field 'rb_proTips'", RadioButton.class);
    target.imgDriver = Utils.findRequiredViewAsType(source, R.id.imgDriver, "field 'imgDriver'", CircleImageView.class);
    target.txtDriverName = Utils.findRequiredViewAsType(source, R.id.txtDriverName, "field 'txtDriverName'", TextView.class);
    target.ratingBarDriverDetail = Utils.findRequiredViewAsType(source, R.id.ratingBarDriverDetail, "field 'ratingBarDriverDetail'", RatingBar.class);
    target.txtDriverCar = Utils.findRequiredViewAsType(source, R.id.txtDriverCar, "field 'txtDriverCar'", TextView.class);
    target.txtNumberPlate1 = Utils.findRequiredViewAsType(source, R.id.txtNumberPlate1, "field 'txtNumberPlate1'", TextView.class);
    target.txtNumberPlate2 = Utils.findRequiredViewAsType(source, R.id.txtNumberPlate2, "field 'txtNumberPlate2'", TextView.class);
    target.rcy_proTips = Utils.findRequiredViewAsType(source, R.id.rcy_proTips, "field 'rcy_proTips'", RecyclerView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtRatingTipsFeedback = Utils.findRequiredViewAsType(source, R.id.txtRatingTipsFeedback, "field 'txtRatingTipsFeedback'", TextView.class);
    target.nodataTV = Utils.findRequiredViewAsType(source, R.id.nodataTV, "field 'nodataTV'", TextView.class);
    target.driverDetLayoutll = Utils.findRequiredViewAsType(source, R.id.driverDetLayoutll, "field 'driverDetLayoutll'", LinearLayout.class);
    target.loadingTV = Utils.findRequiredViewAsType(source, R.id.loadingTV, "field 'loadingTV'", TextView.class);
    // An untyped lookup is enough here, because only a click listener is attached.
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onClickBack'");
    view2131362042 = view;
    // The debouncing listener drops a click that follows another too closely, so a double tap
    // calls onClickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRatingNewActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rg_rating = null;
    target.rb_riderFeedback = null;
    target.rb_proTips = null;
    target.imgDriver = null;
    target.txtDriverName = null;
    target.ratingBarDriverDetail = null;
    target.txtDriverCar = null;
    target.txtNumberPlate1 = null;
    target.txtNumberPlate2 = null;
    target.rcy_proTips = null;
    target.txtTitle = null;
    target.txtRatingTipsFeedback = null;
    target.nodataTV = null;
    target.driverDetLayoutll = null;
    target.loadingTV = null;

    // Detaching the listener stops the view from keeping the handler, and through it the activity,
    // reachable.
    view2131362042.setOnClickListener(null);
    view2131362042 = null;
  }
}
