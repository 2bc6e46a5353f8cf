/*
 * Binds the tip text view of one pro-tips row to its ProTipsAdapter.ProTipsViewHolder field on
 * construction and nulls it on unbind. The lookup throws if the id is missing, and a second unbind
 * throws because the target is cleared first.
 */
package com.app.driver.aba.ui.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.driver.aba.R;

public class ProTipsAdapter$ProTipsViewHolder_ViewBinding implements Unbinder {
  private ProTipsAdapter.ProTipsViewHolder target;

  @UiThread
  public ProTipsAdapter$ProTipsViewHolder_ViewBinding(ProTipsAdapter.ProTipsViewHolder target,
      View source) {
    this.target = target;

    target.txtProTips = Utils.findRequiredViewAsType(source, R.id.txtProTips, "field 'txtProTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProTipsAdapter.ProTipsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtProTips = null;
  }
}
