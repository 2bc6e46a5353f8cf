/*
 * Connects RatingActivity's view fields and its back and leave-comment click handlers to views
 * found under a root view, and detaches them again later. The constructor fills the fields and
 * installs the listeners, and unbind reverses each of these steps and may run only once.
 */
package com.app.driver.aba.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.driver.aba.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RatingActivity_ViewBinding implements Unbinder {
  private RatingActivity target;

  /**
   * The two clickable views are kept here so that unbind can remove their listeners after the
   * target's fields are cleared.
   */
  private View imgBackView;

  private View txtLeaveCommentView;

  @UiThread
  public RatingActivity_ViewBinding(RatingActivity target) {
    // When only the activity is given, its window's decor view is the root that is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RatingActivity_ViewBinding(final RatingActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has a different type; the
    // quoted string names the field in that error.
    target.txtInvoiceTimeStamp = Utils.findRequiredViewAsType(source, R.id.txtInvoiceTimeStamp, "field 'txtInvoiceTimeStamp'", TextView.class);
    target.txtTotalAmount = Utils.findRequiredViewAsType(source, R.id.txtTotalAmount, "field 'txtTotalAmount'", TextView.class);
    target.imgPassenger = Utils.findRequiredViewAsType(source, R.id.imgPassenger, "field 'imgPassenger'", CircleImageView.class);
    target.txtPassengerName = Utils.findRequiredViewAsType(source, R.id.txtPassengerName, "field 'txtPassengerName'", TextView.class);
    target.ratingPassenger = Utils.findRequiredViewAsType(source, R.id.ratingPassenger, "field 'ratingPassenger'", RatingBar.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onClickBack'");
    imgBackView = view;
    // The debouncing listener ignores further clicks until a reset posted to the main thread runs,
    // so a quick double tap calls onClickBack once.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    RatingActivity target = this.target;
    // A second unbind is an error; target is nulled here, so any later call fails this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtInvoiceTimeStamp = null;
    target.txtTotalAmount = null;
    target.imgPassenger = null;
    target.txtPassengerName = null;
    target.ratingPassenger = null;
    target.txtTitle = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    txtLeaveCommentView.setOnClickListener(null);
    txtLeaveCommentView = null;
  }
}
