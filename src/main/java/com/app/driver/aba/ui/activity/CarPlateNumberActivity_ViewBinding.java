/*
 * Butter Knife binding for the plate editor. The constructor stores the title and the two plate
 * fields on the activity. It attaches debounced click listeners, sending the update button to
 * onClick() and the back icon to onBackClick(). unbind nulls those fields, removes both listeners
 * and drops the stored views. It refuses to run a second time.
 */
package com.app.driver.aba.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.driver.aba.R;

public class CarPlateNumberActivity_ViewBinding implements Unbinder {
  private CarPlateNumberActivity target;

  private View view7f0a0078;

  private View view7f0a00fa;

  @UiThread
  public CarPlateNumberActivity_ViewBinding(CarPlateNumberActivity target) {
    // Searches from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarPlateNumberActivity_ViewBinding(final CarPlateNumberActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.edtCarPlateNumberFormat = Utils.findRequiredViewAsType(source, R.id.edtCarPlateNumberFormat, "field 'edtCarPlateNumberFormat'", EditText.class);
    // Both EditTexts must be bound before onCreate fills them from the "plate" extra, or the
    // setText calls hit null fields.
    target.edtCarPlateTextFormat = Utils.findRequiredViewAsType(source, R.id.edtCarPlateTextFormat, "field 'edtCarPlateTextFormat'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnUpdate, "method 'onClick'");
    view7f0a0078 = view;
    // Debouncing keeps a quick double tap on update from running validation and finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick takes no view here, unlike the other screens, because the button has a single
        // action.
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onBackClick'");
    view7f0a00fa = view;
    // The back icon gets its own listener that calls onBackClick, separate from the update
    // handler.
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
    CarPlateNumberActivity target = this.target;
    // The first unbind nulls target, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.edtCarPlateNumberFormat = null;
    target.edtCarPlateTextFormat = null;

    // Removing the listeners releases their references to the activity.
    view7f0a0078.setOnClickListener(null);
    view7f0a0078 = null;
    view7f0a00fa.setOnClickListener(null);
    view7f0a00fa = null;
  }
}
