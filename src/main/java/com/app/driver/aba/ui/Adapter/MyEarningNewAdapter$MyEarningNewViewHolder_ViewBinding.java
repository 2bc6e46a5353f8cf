/*
 * Attaches the four text views of one new-style earnings row, found by id, to the fields of a
 * MyEarningNewAdapter.MyEarningNewViewHolder, and nulls them again in unbind.
 */
package com.app.driver.aba.ui.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.driver.aba.R;

public class MyEarningNewAdapter$MyEarningNewViewHolder_ViewBinding implements Unbinder {
  private MyEarningNewAdapter.MyEarningNewViewHolder target;

  @UiThread
  public MyEarningNewAdapter$MyEarningNewViewHolder_ViewBinding(
      MyEarningNewAdapter.MyEarningNewViewHolder target, View source) {
    this.target = target;

    // A missing id in the row layout makes the lookup throw here, while the holder is being built.
    target.txtTripId = Utils.findRequiredViewAsType(source, R.id.txtTripId, "field 'txtTripId'", TextView.class);
    target.txtTripDate = Utils.findRequiredViewAsType(source, R.id.txtTripDate, "field 'txtTripDate'", TextView.class);
    target.txtTripAmount = Utils.findRequiredViewAsType(source, R.id.txtTripAmount, "field 'txtTripAmount'", TextView.class);
    target.txtCurrency = Utils.findRequiredViewAsType(source, R.id.txtCurrency, "field 'txtCurrency'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyEarningNewAdapter.MyEarningNewViewHolder target = this.target;
    // After the first unbind the target is null, so a repeated call throws rather than clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTripId = null;
    target.txtTripDate = null;
    target.txtTripAmount = null;
    target.txtCurrency = null;
  }
}
