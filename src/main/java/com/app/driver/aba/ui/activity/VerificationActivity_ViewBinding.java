/*
 * Binds a VerificationActivity's toolbar title, phone number, status text, resend-code text, PIN
 * entry and privacy text fields to views found by id under a root view, and routes clicks on the
 * resend-code and back views to the activity's onClick. unbind reverses this: it clears the fields
 * and listeners and can run only once.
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
import com.goodiebag.pinview.Pinview;

public class VerificationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also makes a second unbind fail.
   */
  private VerificationActivity target;

  /**
   * Kept only so unbind can remove the click listener from the resend-code view.
   */
  private View view2131362421;

  private View view2131362042;

  @UiThread
  public VerificationActivity_ViewBinding(VerificationActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerificationActivity_ViewBinding(final VerificationActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitleToolbar = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitleToolbar'", TextView.class);
    target.txtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.txtPhoneNumber, "field 'txtPhoneNumber'", TextView.class);
    target.txtVerificationStatus = Utils.findRequiredViewAsType(source, R.id.txtVerificationStatus, "field 'txtVerificationStatus'", TextView.class);
    // Looked up once as a plain View so the same instance can be stored as the field, kept for
    // unbind, and given the listener.
    view = Utils.findRequiredView(source, R.id.txtResentCode, "field 'txtResentCode' and method 'onClick'");
    target.txtResentCode = Utils.castView(view, R.id.txtResentCode, "field 'txtResentCode'", TextView.class);
    view2131362421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.pinview = Utils.findRequiredViewAsType(source, R.id.pinview, "field 'pinview'", Pinview.class);
    target.privacyTermsTV = Utils.findRequiredViewAsType(source, R.id.privacyTermsTV, "field 'privacyTermsTV'", TextView.class);
    // The back view gets only a click listener; no activity field is assigned.
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onClick'");
    view2131362042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VerificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitleToolbar = null;
    target.txtPhoneNumber = null;
    target.txtVerificationStatus = null;
    target.txtResentCode = null;
    target.pinview = null;
    target.privacyTermsTV = null;

    // Removing the listeners drops the anonymous listeners' hold on the activity.
    view2131362421.setOnClickListener(null);
    view2131362421 = null;
    view2131362042.setOnClickListener(null);
    view2131362042 = null;
  }
}
