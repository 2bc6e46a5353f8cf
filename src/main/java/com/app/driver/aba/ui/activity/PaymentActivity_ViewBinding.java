/*
 * Connects PaymentActivity to the views of its layout: the constructor looks up each view by id,
 * writes it into the activity's fields and attaches a click listener to the back arrow. unbind
 * reverses this by clearing the fields and detaching the listener. Both constructors require the
 * activity's content view to be set already, since every lookup is mandatory.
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

public class PaymentActivity_ViewBinding implements Unbinder {
  private PaymentActivity target;

  /**
   * Kept so unbind can detach the back-arrow listener later.
   */
  private View view2131362042;

  @UiThread
  public PaymentActivity_ViewBinding(PaymentActivity target) {
    // Uses the window's decor view as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has another type, and the quoted text
    // names the field in that error.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtPaymentCycleDate = Utils.findRequiredViewAsType(source, R.id.txtPaymentCycleDate, "field 'txtPaymentCycleDate'", TextView.class);
    target.txtPaymentAmount = Utils.findRequiredViewAsType(source, R.id.txtPaymentAmount, "field 'txtPaymentAmount'", TextView.class);
    target.txtPaymentDeadlineDate = Utils.findRequiredViewAsType(source, R.id.txtPaymentDeadlineDate, "field 'txtPaymentDeadlineDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onBackClick'");
    view2131362042 = view;
    // The debouncing listener filters rapid repeat taps before calling onBackClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentActivity target = this.target;
    // A second call to unbind throws instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtPaymentCycleDate = null;
    target.txtPaymentAmount = null;
    target.txtPaymentDeadlineDate = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    view2131362042.setOnClickListener(null);
    view2131362042 = null;
  }
}
