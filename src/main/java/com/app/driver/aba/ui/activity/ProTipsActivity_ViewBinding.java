/*
 * Connects ProTipsActivity to its layout: the title and the RecyclerView are written into the
 * activity, and the back arrow gets a debounced listener that calls onBackClick. unbind clears
 * both fields and detaches that listener, and it may run only once.
 */
package com.app.driver.aba.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.driver.aba.R;

public class ProTipsActivity_ViewBinding implements Unbinder {
  private ProTipsActivity target;

  /**
   * Kept so unbind can remove the back-arrow listener.
   */
  private View view2131362042;

  @UiThread
  public ProTipsActivity_ViewBinding(ProTipsActivity target) {
    // The decor view is the lookup root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProTipsActivity_ViewBinding(final ProTipsActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.rcy_proTips = Utils.findRequiredViewAsType(source, R.id.rcy_proTips, "field 'rcy_proTips'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onBackClick'");
    view2131362042 = view;
    // Debouncing filters rapid repeat taps before onBackClick runs.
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
    ProTipsActivity target = this.target;
    // A repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.rcy_proTips = null;

    // Detaching the listener releases the anonymous class's reference to the activity.
    view2131362042.setOnClickListener(null);
    view2131362042 = null;
  }
}
