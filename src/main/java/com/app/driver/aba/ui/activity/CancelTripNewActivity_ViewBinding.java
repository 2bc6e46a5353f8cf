/*
 * Butter Knife binding for the final cancel screen. The constructor looks up the two text views
 * and the reason RecyclerView and stores them on the activity. It wires the back icon and the
 * cancel button to the activity's onClick(View). unbind clears those fields, detaches both
 * listeners and drops the stored button views, and throws if called twice.
 */
package com.app.driver.aba.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.driver.aba.R;

public class CancelTripNewActivity_ViewBinding implements Unbinder {
  private CancelTripNewActivity target;

  private View view7f0a00fa;

  private View view7f0a006d;

  @UiThread
  public CancelTripNewActivity_ViewBinding(CancelTripNewActivity target) {
    // Searches from the window's decor view, so it must run after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancelTripNewActivity_ViewBinding(final CancelTripNewActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtCancelTripInfo = Utils.findRequiredViewAsType(source, R.id.txtCancelTripInfo, "field 'txtCancelTripInfo'", TextView.class);
    // The RecyclerView must be bound before onCreate sets its layout manager and adapter, or those
    // calls hit a null field.
    target.rcyChooseReason = Utils.findRequiredViewAsType(source, R.id.rcyChooseReason, "field 'rcyChooseReason'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onClick'");
    view7f0a00fa = view;
    // The debounced listener drops rapid repeat taps, which keeps btnCancelTrip from sending two
    // cancel requests from one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so the activity's switch on view id picks finish or
        // cancel.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelTripNewActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtCancelTripInfo = null;
    // Nulling the view fields lets the views be released once the activity no longer needs them.
    target.rcyChooseReason = null;

    // Clearing the listeners removes their hidden references to the activity.
    view7f0a00fa.setOnClickListener(null);
    view7f0a00fa = null;
    view7f0a006d.setOnClickListener(null);
    view7f0a006d = null;
  }
}
