/*
 * Fills the question text, answer text and arrow image fields of a FaqAdapter.FaqViewHolder from
 * its row layout by id, and nulls them again in unbind under ButterKnife's Unbinder. The
 * constructor runs the lookups on the UI thread, and each one fails if its id is missing or the
 * view is of another type. unbind can run only once and throws if called again.
 */
package com.app.driver.aba.ui.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.driver.aba.R;

public class FaqAdapter$FaqViewHolder_ViewBinding implements Unbinder {
  private FaqAdapter.FaqViewHolder target;

  @UiThread
  public FaqAdapter$FaqViewHolder_ViewBinding(FaqAdapter.FaqViewHolder target, View source) {
    this.target = target;

    target.txtFaqQuestion = Utils.findRequiredViewAsType(source, R.id.txtFaqQuestion, "field 'txtFaqQuestion'", TextView.class);
    target.txtFaqAnswer = Utils.findRequiredViewAsType(source, R.id.txtFaqAnswer, "field 'txtFaqAnswer'", TextView.class);
    target.imgFaqArrow = Utils.findRequiredViewAsType(source, R.id.imgFaqArrow, "field 'imgFaqArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaqAdapter.FaqViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtFaqQuestion = null;
    target.txtFaqAnswer = null;
    target.imgFaqArrow = null;
  }
}
