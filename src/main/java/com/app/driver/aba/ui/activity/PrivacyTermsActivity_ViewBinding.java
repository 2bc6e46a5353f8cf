/*
 * Connects PrivacyTermsActivity to its layout: the back arrow, the title, the web view and the
 * progress bar are looked up by id and written into the activity. unbind clears all four fields.
 * The activity sets its own back listener, so no click wiring happens here.
 */
package com.app.driver.aba.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.driver.aba.R;

public class PrivacyTermsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind so that a second unbind can be detected.
   */
  private PrivacyTermsActivity target;

  @UiThread
  public PrivacyTermsActivity_ViewBinding(PrivacyTermsActivity target) {
    // The content view must already be set, since the decor view is the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivacyTermsActivity_ViewBinding(PrivacyTermsActivity target, View source) {
    this.target = target;

    // The imgBack id is bound to the field named back.
    target.back = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'back'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacyTermsActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.txtTitle = null;
    target.webview = null;
    target.progressBar = null;
  }
}
