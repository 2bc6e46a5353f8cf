/*
 * Connects an EditVehicleActivity to its layout. The constructor looks up six text views and two
 * image views and stores them in the activity's fields. It then attaches click listeners that
 * forward taps on the vehicle picture, the licence picture, the back arrow, the next button and
 * five row containers to the matching activity methods. Each clickable view is also kept in a
 * private field of this class so that unbind can detach its listener later. unbind may run only
 * once, and afterwards the activity's view fields are null again.
 */
package com.app.driver.aba.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.driver.aba.R;

public class EditVehicleActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private EditVehicleActivity target;

  /**
   * This field and the View fields below hold the clickable views only so that unbind can remove
   * their listeners; nothing else in this class reads them.
   */
  private View view2131362067;

  private View view2131362057;

  private View view2131362042;

  private View view2131361913;

  private View view2131362115;

  private View view2131362116;

  private View view2131362118;

  private View view2131362117;

  private View view2131362114;

  @UiThread
  public EditVehicleActivity_ViewBinding(EditVehicleActivity target) {
    // Uses the window's decor view as the search root, so every id must be found somewhere in the
    // activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditVehicleActivity_ViewBinding(final EditVehicleActivity target, View source) {
    this.target = target;

    // The variable is reused for each clickable lookup, and each result is copied into its own
    // field before the variable is overwritten.
    View view;
    // findRequiredViewAsType raises an error quoting the description string when the id is missing
    // or the view is not a TextView, so a layout mismatch shows up at bind time instead of as a
    // null field later.
    target.txtCarMaker = Utils.findRequiredViewAsType(source, R.id.txtCarMaker, "field 'txtCarMaker'", TextView.class);
    target.txtCarModel = Utils.findRequiredViewAsType(source, R.id.txtCarModel, "field 'txtCarModel'", TextView.class);
    target.txtCarProductionYear = Utils.findRequiredViewAsType(source, R.id.txtCarProductionYear, "field 'txtCarProductionYear'", TextView.class);
    target.txtCarNumberPlate = Utils.findRequiredViewAsType(source, R.id.txtCarNumberPlate, "field 'txtCarNumberPlate'", TextView.class);
    target.txtCarColor = Utils.findRequiredViewAsType(source, R.id.txtCarColor, "field 'txtCarColor'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    // imgVehiclePic is both a field and a click source, so it is found once as a plain View and
    // then cast to ImageView for the field.
    view = Utils.findRequiredView(source, R.id.imgVehiclePic, "field 'imgVehiclePic' and method 'onClickVehiclePic'");
    target.imgVehiclePic = Utils.castView(view, R.id.imgVehiclePic, "field 'imgVehiclePic'", ImageView.class);
    view2131362067 = view;
    // DebouncingOnClickListener drops a second click that arrives while the first is still being
    // handled, so a quick double tap calls onClickVehiclePic once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVehiclePic();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgLicensePic, "field 'imgLicensePic' and method 'onClickLicensePic'");
    target.imgLicensePic = Utils.castView(view, R.id.imgLicensePic, "field 'imgLicensePic'", ImageView.class);
    view2131362057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLicensePic();
      }
    });
    // imgBack, the next button and the five row containers are bound only for clicks; the activity
    // gets no field for them.
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onBackClick'");
    view2131362042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnVehicleRegisterNext, "method 'onClickNext'");
    view2131361913 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnrCarMaker, "method 'onClickCarMaker'");
    view2131362115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCarMaker();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnrCarModel, "method 'onClickCarModel'");
    view2131362116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCarModel();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnrCarProductionYear, "method 'onClickCarProductionYear'");
    view2131362118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCarProductionYear();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnrCarNumberPlate, "method 'onClickCarNumberPlate'");
    view2131362117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCarNumberPlate();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnrCarColor, "method 'onClickCarColor'");
    view2131362114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCarColor();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditVehicleActivity target = this.target;
    // Clearing target before anything else makes a repeated unbind throw here instead of touching
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCarMaker = null;
    target.txtCarModel = null;
    target.txtCarProductionYear = null;
    target.txtCarNumberPlate = null;
    target.txtCarColor = null;
    target.txtTitle = null;
    target.imgVehiclePic = null;
    target.imgLicensePic = null;

    // Removing each listener stops the view from calling into the activity after unbind, and
    // nulling the field lets the view go.
    view2131362067.setOnClickListener(null);
    view2131362067 = null;
    view2131362057.setOnClickListener(null);
    view2131362057 = null;
    view2131362042.setOnClickListener(null);
    view2131362042 = null;
    view2131361913.setOnClickListener(null);
    view2131361913 = null;
    view2131362115.setOnClickListener(null);
    view2131362115 = null;
    view2131362116.setOnClickListener(null);
    view2131362116 = null;
    view2131362118.setOnClickListener(null);
    view2131362118 = null;
    view2131362117.setOnClickListener(null);
    view2131362117 = null;
    view2131362114.setOnClickListener(null);
    view2131362114 = null;
  }
}
