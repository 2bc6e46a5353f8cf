/*
 * Attaches RegisterStep1Activity's annotated view fields and four click handlers to views under a
 * root view, and unbind() reverses that. Each lookup uses a required-view helper, which throws an
 * exception naming the field or method when the id is missing or the view has the wrong type.
 * Clicks go through DebouncingOnClickListener, so a click that arrives while another is still
 * being dispatched is dropped.
 */
package com.app.driver.aba.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.driver.aba.R;
import com.hbb20.CountryCodePicker;

public class RegisterStep1Activity_ViewBinding implements Unbinder {
  private RegisterStep1Activity target;

  /**
   * The four clickable views are held so that unbind() can detach their listeners.
   */
  private View view2131361909;

  private View view2131362042;

  private View view2131362363;

  private View view2131362411;

  @UiThread
  public RegisterStep1Activity_ViewBinding(RegisterStep1Activity target) {
    // Uses the window's decor view as the lookup root. The activity's content must therefore be
    // set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterStep1Activity_ViewBinding(final RegisterStep1Activity target, View source) {
    // A non-null target marks the bindings as live; unbind() relies on this.
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.register_viewpager, "field 'viewPager'", ViewPager.class);
    target.dot1 = Utils.findRequiredViewAsType(source, R.id.dot1, "field 'dot1'", ImageView.class);
    target.dot2 = Utils.findRequiredViewAsType(source, R.id.dot2, "field 'dot2'", ImageView.class);
    target.dot3 = Utils.findRequiredViewAsType(source, R.id.dot3, "field 'dot3'", ImageView.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edtPhone, "field 'edtPhone'", EditText.class);
    target.countryCodePicker = Utils.findRequiredViewAsType(source, R.id.countryCodePicker, "field 'countryCodePicker'", CountryCodePicker.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSignUpNext, "method 'onClickNext'");
    view2131361909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onClickBack'");
    view2131362042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtCopyright, "method 'onClickCopyright'");
    view2131362363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCopyright();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtPrivacyPolicy, "method 'onClickPrivacyPolicy'");
    view2131362411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPrivacyPolicy();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterStep1Activity target = this.target;
    // target is cleared before anything else, so a second unbind() call always reaches this check
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.dot1 = null;
    target.dot2 = null;
    target.dot3 = null;
    target.edtPhone = null;
    target.countryCodePicker = null;
    target.txtTitle = null;

    // Removing each listener drops the view's reference to the activity, through the anonymous
    // class, once bindings are cleared.
    view2131361909.setOnClickListener(null);
    view2131361909 = null;
    view2131362042.setOnClickListener(null);
    view2131362042 = null;
    view2131362363.setOnClickListener(null);
    view2131362363 = null;
    view2131362411.setOnClickListener(null);
    view2131362411 = null;
  }
}
