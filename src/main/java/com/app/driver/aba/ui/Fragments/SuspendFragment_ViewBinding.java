/*
 * Finds txtSuspendedTime in the given view by id and assigns it to the fragment, failing if it is
 * missing or not a TextView.
 */
package com.app.driver.aba.ui.Fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.driver.aba.R;

public class SuspendFragment_ViewBinding implements Unbinder {
  private SuspendFragment target;

  @UiThread
  public SuspendFragment_ViewBinding(SuspendFragment target, View source) {
    this.target = target;

    target.txtSuspendedTime = Utils.findRequiredViewAsType(source, R.id.txtSuspendedTime, "field 'txtSuspendedTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuspendFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtSuspendedTime = null;
  }
}
