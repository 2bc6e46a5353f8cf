/*
 * Connects the views that EarningActivity marks with @BindView to the matching ids and routes
 * back-arrow clicks to onBackClick, then undoes all of it in unbind. The one-argument constructor
 * searches the activity's decor view; the two-argument one searches a given root. unbind may run
 * only once, and a second call throws.
 */
package com.app.driver.aba.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.driver.aba.R;

public class EarningActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, where it also shows whether unbind has already run.
   */
  private EarningActivity target;

  /**
   * Kept only so that unbind can remove the listener attached here.
   */
  private View imgBackView;

  @UiThread
  public EarningActivity_ViewBinding(EarningActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EarningActivity_ViewBinding(final EarningActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is of another class. The quoted text
    // names the field in that error message.
    target.rcy_earning = Utils.findRequiredViewAsType(source, R.id.rcy_earning, "field 'rcy_earning'", RecyclerView.class);
    target.rg_earning = Utils.findRequiredViewAsType(source, R.id.rg_earning, "field 'rg_earning'", RadioGroup.class);
    target.rb_todayEarning = Utils.findRequiredViewAsType(source, R.id.rb_todayEarning, "field 'rb_todayEarning'", RadioButton.class);
    target.rb_monthlyEarning = Utils.findRequiredViewAsType(source, R.id.rb_monthlyEarning, "field 'rb_monthlyEarning'", RadioButton.class);
    target.rb_totalEarning = Utils.findRequiredViewAsType(source, R.id.rb_totalEarning, "field 'rb_totalEarning'", RadioButton.class);
    target.txtEarningAmount = Utils.findRequiredViewAsType(source, R.id.txtEarningAmount, "field 'txtEarningAmount'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onBackClick'");
    imgBackView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a double tap
    // calls onBackClick once.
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
    EarningActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call fails the check above.
    this.target = null;

    target.rcy_earning = null;
    target.rg_earning = null;
    target.rb_todayEarning = null;
    target.rb_monthlyEarning = null;
    target.rb_totalEarning = null;
    target.txtEarningAmount = null;
    target.txtTitle = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
