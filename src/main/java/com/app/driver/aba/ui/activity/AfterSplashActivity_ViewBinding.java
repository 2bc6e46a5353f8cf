/*
 * Butter Knife binding for the welcome screen. The constructor finds the language spinner and
 * stores it on the activity, and wires both buttons to the activity's click methods. unbind
 * reverses this. It clears the spinner field and the button listeners, and drops the button
 * references.
 */
package com.app.driver.aba.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatSpinner;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.driver.aba.R;

public class AfterSplashActivity_ViewBinding implements Unbinder {
  private AfterSplashActivity target;

  private View view7f0a007a;

  private View view7f0a007b;

  @UiThread
  public AfterSplashActivity_ViewBinding(AfterSplashActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterSplashActivity_ViewBinding(final AfterSplashActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not an AppCompatSpinner;
    // the quoted text names the field in that error.
    target.spinnerLanguageChange = Utils.findRequiredViewAsType(source, R.id.spinnerLanguageChange, "field 'spinnerLanguageChange'", AppCompatSpinner.class);
    view = Utils.findRequiredView(source, R.id.btnWelcomeLogin, "method 'onClickLogin'");
    view7f0a007a = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not start
    // LoginActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnWelcomeSignUp, "method 'onClickSignUp'");
    view7f0a007b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSignUp();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterSplashActivity target = this.target;
    // A second unbind is rejected, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinnerLanguageChange = null;

    // Removing the listeners stops the buttons from keeping the activity reachable after
    // unbinding.
    view7f0a007a.setOnClickListener(null);
    view7f0a007a = null;
    view7f0a007b.setOnClickListener(null);
    view7f0a007b = null;
  }
}
