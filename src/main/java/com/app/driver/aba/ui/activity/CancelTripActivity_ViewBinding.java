/*
 * Butter Knife binding for the cancel-confirmation screen. The constructor stores the two text
 * views on the activity. It attaches a debounced listener to three clickable views, the back icon,
 * the cancel button and the back button. All three route to the activity's single onClick(View).
 * unbind clears the fields, detaches each listener and drops the stored views.
 */
package com.app.driver.aba.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.driver.aba.R;

public class CancelTripActivity_ViewBinding implements Unbinder {
  private CancelTripActivity target;

  private View view7f0a00fa;

  private View view7f0a006d;

  private View view7f0a0069;

  @UiThread
  public CancelTripActivity_ViewBinding(CancelTripActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancelTripActivity_ViewBinding(final CancelTripActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if txtTitle is missing or is not a TextView; the string is
    // used only in that error.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtCancelTripInfo = Utils.findRequiredViewAsType(source, R.id.txtCancelTripInfo, "field 'txtCancelTripInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onClick'");
    view7f0a00fa = view;
    // Each debounced listener collapses quick repeat taps, which keeps btnCancelTrip from opening
    // the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through so the activity's switch on its id picks the action.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancelTrip, "method 'onClick'");
    view7f0a006d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onClick'");
    view7f0a0069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelTripActivity target = this.target;
    // Guards against a second unbind, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtCancelTripInfo = null;

    // Detaching the listeners releases their references to the activity.
    view7f0a00fa.setOnClickListener(null);
    view7f0a00fa = null;
    view7f0a006d.setOnClickListener(null);
    view7f0a006d = null;
    view7f0a0069.setOnClickListener(null);
    view7f0a0069 = null;
  }
}
