/*
 * Wires the three view fields of a CarModelAdapter.CarModelViewHolder to views in its row layout,
 * found by id, and clears them again through ButterKnife's Unbinder contract. The constructor does
 * every lookup at once on the UI thread, and unbind then nulls the same three fields.
 */
package com.app.driver.aba.ui.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.driver.aba.R;

public class CarModelAdapter$CarModelViewHolder_ViewBinding implements Unbinder {
  private CarModelAdapter.CarModelViewHolder target;

  @UiThread
  public CarModelAdapter$CarModelViewHolder_ViewBinding(CarModelAdapter.CarModelViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails here if the id is absent from source or the view found is not of the
    // requested type, and the quoted field name appears in that error.
    target.txtCarMaker = Utils.findRequiredViewAsType(source, R.id.txtCarMaker, "field 'txtCarMaker'", TextView.class);
    target.radioButtonCarMaker = Utils.findRequiredViewAsType(source, R.id.radioButtonCarMaker, "field 'radioButtonCarMaker'", RadioButton.class);
    target.edtOtherCarMaker = Utils.findRequiredViewAsType(source, R.id.edtOtherCarMaker, "field 'edtOtherCarMaker'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarModelAdapter.CarModelViewHolder target = this.target;
    // target doubles as the bound flag, so a second unbind call finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCarMaker = null;
    target.radioButtonCarMaker = null;
    target.edtOtherCarMaker = null;
  }
}
