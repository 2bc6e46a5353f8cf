/*
 * Connects the check image, reason text and other-reason edit field of a
 * ChooseCancellationReasonViewHolder to views in its row layout by id, and releases them through
 * ButterKnife's Unbinder interface. The constructor does the lookups once on the UI thread, and
 * unbind clears the same fields.
 */
package com.app.driver.aba.ui.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.driver.aba.R;

public class ChooseCancellationReasonAdapter$ChooseCancellationReasonViewHolder_ViewBinding implements Unbinder {
  private ChooseCancellationReasonAdapter.ChooseCancellationReasonViewHolder target;

  @UiThread
  public ChooseCancellationReasonAdapter$ChooseCancellationReasonViewHolder_ViewBinding(
      ChooseCancellationReasonAdapter.ChooseCancellationReasonViewHolder target, View source) {
    this.target = target;

    // Stops with an error naming the field if the id is missing from source or refers to a view of
    // another type.
    target.imgCheckBox = Utils.findRequiredViewAsType(source, R.id.imgCheckBox, "field 'imgCheckBox'", ImageView.class);
    target.txtCancellationReason = Utils.findRequiredViewAsType(source, R.id.txtCancellationReason, "field 'txtCancellationReason'", TextView.class);
    target.edtOtherReason = Utils.findRequiredViewAsType(source, R.id.edtOtherReason, "field 'edtOtherReason'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseCancellationReasonAdapter.ChooseCancellationReasonViewHolder target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind throws instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCheckBox = null;
    target.txtCancellationReason = null;
    target.edtOtherReason = null;
  }
}
