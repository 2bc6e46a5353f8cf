/*
 * Connects a ForgotPasswordActivity to its layout. It finds the title and input views for the
 * activity's fields and routes debounced clicks on the back arrow and send button to onBackClick
 * and onclickSend. The two clickable views are kept here so that unbind can remove their
 * listeners; unbind works once and throws if called again.
 */
package com.app.driver.aba.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.driver.aba.R;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  private ForgotPasswordActivity target;

  private View view2131362042;

  private View view2131361908;

  @UiThread
  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    // Searches the window's whole decor view for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.edtEmailPhone = Utils.findRequiredViewAsType(source, R.id.edtEmailPhone, "field 'edtEmailPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onBackClick'");
    view2131362042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSend, "method 'onclickSend'");
    view2131361908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickSend();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    // A null target means unbind has already run, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.edtEmailPhone = null;

    // Detaching the listeners stops later clicks from reaching the released activity.
    view2131362042.setOnClickListener(null);
    view2131362042 = null;
    view2131361908.setOnClickListener(null);
    view2131361908 = null;
  }
}
