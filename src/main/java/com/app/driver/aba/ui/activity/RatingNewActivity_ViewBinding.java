/*
 * The constructor fills ten view fields of the target and attaches three debounced click
 * listeners. unbind nulls those fields, removes the listeners, drops the target, and may run only
 * once.
 */
package com.app.driver.aba.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.driver.aba.R;

/**
 * Wires RatingNewActivity's annotated fields and its three click handlers. Every view is required,
 * so a layout missing any of these ids fails while binding.
 */
public class RatingNewActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this value is what stops a second unbind.
   */
  private RatingNewActivity target;

  private View imgBackView;

  private View txtLeaveCommentView;

  /**
   * Held only so that unbind can clear its listener, as with the other two clickable views.
   */
  private View btnPayByCashView;

  @UiThread
  public RatingNewActivity_ViewBinding(RatingNewActivity target) {
    // The activity's decor view is the search root, so every id must lie within its window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RatingNewActivity_ViewBinding(final RatingNewActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtRatingTotalPrice = Utils.findRequiredViewAsType(source, R.id.txtRatingTotalPrice, "field 'txtRatingTotalPrice'", TextView.class);
    target.txtTripDistance = Utils.findRequiredViewAsType(source, R.id.txtTripDistance, "field 'txtTripDistance'", TextView.class);
    target.txtSpendTime = Utils.findRequiredViewAsType(source, R.id.txtSpendTime, "field 'txtSpendTime'", TextView.class);
    target.txtFlagDownFee = Utils.findRequiredViewAsType(source, R.id.txtFlagDownFee, "field 'txtFlagDownFee'", TextView.class);
    target.txtTotalKmFare = Utils.findRequiredViewAsType(source, R.id.txtTotalKmFare, "field 'txtTotalKmFare'", TextView.class);
    target.txtIncentiveFee = Utils.findRequiredViewAsType(source, R.id.txtIncentiveFee, "field 'txtIncentiveFee'", TextView.class);
    // txtLeaveComment is bound here as a field and again below as a click target; both refer to
    // the same view.
    target.txtLeaveComment = Utils.findRequiredViewAsType(source, R.id.txtLeaveComment, "field 'txtLeaveComment'", TextView.class);
    target.ll_invoiceSummary = Utils.findRequiredViewAsType(source, R.id.ll_invoiceSummary, "field 'll_invoiceSummary'", LinearLayout.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onClickBack'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtLeaveComment, "method 'onClickLeaveComment'");
    txtLeaveCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLeaveComment();
      }
    });
    // Pay-by-cash clicks pass through a debouncing listener, which ignores further clicks until a
    // reset posted to the main thread runs, so a fast double tap reaches onClickPayByCash once.
    view = Utils.findRequiredView(source, R.id.btnPayByCash, "method 'onClickPayByCash'");
    btnPayByCashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPayByCash();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RatingNewActivity target = this.target;
    // Throws on a second call; target is copied into a local before being cleared, so its fields
    // can still be nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtRatingTotalPrice = null;
    target.txtTripDistance = null;
    target.txtSpendTime = null;
    target.txtFlagDownFee = null;
    target.txtTotalKmFare = null;
    target.txtIncentiveFee = null;
    target.txtLeaveComment = null;
    target.ll_invoiceSummary = null;
    target.ratingBar = null;

    // Listeners are removed so the views stop referencing listeners that point back to the
    // activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    txtLeaveCommentView.setOnClickListener(null);
    txtLeaveCommentView = null;
    btnPayByCashView.setOnClickListener(null);
    btnPayByCashView = null;
  }
}
