/*
 * Binds the two text fields of a FeedbackAdapter.FeedbackViewHolder to views in its row layout and
 * clears them in unbind, following ButterKnife's Unbinder. The txtUsername field is looked up
 * under the txtFeedbackUsername id. A missing id or a wrong view type fails in the constructor,
 * and a second unbind throws.
 */
package com.app.driver.aba.ui.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.driver.aba.R;

public class FeedbackAdapter$FeedbackViewHolder_ViewBinding implements Unbinder {
  private FeedbackAdapter.FeedbackViewHolder target;

  @UiThread
  public FeedbackAdapter$FeedbackViewHolder_ViewBinding(FeedbackAdapter.FeedbackViewHolder target,
      View source) {
    this.target = target;

    target.txtUsername = Utils.findRequiredViewAsType(source, R.id.txtFeedbackUsername, "field 'txtUsername'", TextView.class);
    target.txtFeedback = Utils.findRequiredViewAsType(source, R.id.txtFeedback, "field 'txtFeedback'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackAdapter.FeedbackViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtUsername = null;
    target.txtFeedback = null;
  }
}
