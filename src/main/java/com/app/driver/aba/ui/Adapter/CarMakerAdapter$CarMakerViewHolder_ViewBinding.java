/*
 * Attaches the three widgets of a car-maker row to the fields of its view holder when constructed,
 * looking each one up by id in the row view. unbind() clears those fields again; a second call
 * throws.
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

public class CarMakerAdapter$CarMakerViewHolder_ViewBinding implements Unbinder {
  private CarMakerAdapter.CarMakerViewHolder target;

  @UiThread
  public CarMakerAdapter$CarMakerViewHolder_ViewBinding(CarMakerAdapter.CarMakerViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view has another type. The quoted
    // field name appears in that error message.
    target.txtCarMaker = Utils.findRequiredViewAsType(source, R.id.txtCarMaker, "field 'txtCarMaker'", TextView.class);
    target.radioButtonCarMaker = Utils.findRequiredViewAsType(source, R.id.radioButtonCarMaker, "field 'radioButtonCarMaker'", RadioButton.class);
    target.edtOtherCarMaker = Utils.findRequiredViewAsType(source, R.id.edtOtherCarMaker, "field 'edtOtherCarMaker'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarMakerAdapter.CarMakerViewHolder target = this.target;
    // A null target means unbind has already run. The reference is dropped before the holder's
    // fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCarMaker = null;
    target.radioButtonCarMaker = null;
    target.edtOtherCarMaker = null;
  }
}
