/*
 * Connects PaymentDetailsNewActivity to its layout by looking up twelve views by id and writing
 * them into the activity's fields. No click listeners are set here, because the activity attaches
 * its own in setClick. unbind clears every one of those fields, and it may run only once per
 * binding.
 */
package com.app.driver.aba.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.driver.aba.R;

public class PaymentDetailsNewActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity, and is set to null by unbind so a repeated unbind can be detected.
   */
  private PaymentDetailsNewActivity target;

  @UiThread
  public PaymentDetailsNewActivity_ViewBinding(PaymentDetailsNewActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentDetailsNewActivity_ViewBinding(PaymentDetailsNewActivity target, View source) {
    this.target = target;

    // Each lookup is mandatory and throws, naming the field, if the id is absent or the view has
    // another type.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.remainingBalTV = Utils.findRequiredViewAsType(source, R.id.remainingBalTV, "field 'remainingBalTV'", TextView.class);
    target.lastChargedTV = Utils.findRequiredViewAsType(source, R.id.lastChargedTV, "field 'lastChargedTV'", TextView.class);
    // The spinner is cast to Spinner, so the layout must use that widget type for this id.
    target.spinnerBank = Utils.findRequiredViewAsType(source, R.id.spinnerBank, "field 'spinnerBank'", Spinner.class);
    target.accountNoTV = Utils.findRequiredViewAsType(source, R.id.accountNoTV, "field 'accountNoTV'", TextView.class);
    target.copyAccNoTV = Utils.findRequiredViewAsType(source, R.id.copyAccNoTV, "field 'copyAccNoTV'", TextView.class);
    target.accountNameTV = Utils.findRequiredViewAsType(source, R.id.accountNameTV, "field 'accountNameTV'", TextView.class);
    target.copyAccNameTV = Utils.findRequiredViewAsType(source, R.id.copyAccNameTV, "field 'copyAccNameTV'", TextView.class);
    target.registeredNoTV = Utils.findRequiredViewAsType(source, R.id.registeredNoTV, "field 'registeredNoTV'", TextView.class);
    target.contactTV = Utils.findRequiredViewAsType(source, R.id.contactTV, "field 'contactTV'", TextView.class);
    target.downarrow = Utils.findRequiredViewAsType(source, R.id.downarrow, "field 'downarrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentDetailsNewActivity target = this.target;
    // A repeated call throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected with the layout while the activity object
    // lives on.
    target.imgBack = null;
    target.txtTitle = null;
    target.remainingBalTV = null;
    target.lastChargedTV = null;
    target.spinnerBank = null;
    target.accountNoTV = null;
    target.copyAccNoTV = null;
    target.accountNameTV = null;
    target.copyAccNameTV = null;
    target.registeredNoTV = null;
    target.contactTV = null;
    target.downarrow = null;
  }
}
