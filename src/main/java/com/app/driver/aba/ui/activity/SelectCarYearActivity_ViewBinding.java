/*
 * Binds SelectCarYearActivity's year text field, title and year spinner by id, and sends taps on
 * the update and back views to onClickUpdate and onBackClick. Both click views are kept in fields
 * so unbind can remove their listeners; unbind also nulls the three view fields in the activity.
 */
package com.app.driver.aba.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.driver.aba.R;

public class SelectCarYearActivity_ViewBinding implements Unbinder {
  private SelectCarYearActivity target;

  private View view2131361912;

  private View view2131362042;

  @UiThread
  public SelectCarYearActivity_ViewBinding(SelectCarYearActivity target) {
    // Searches from the window's decor view, so the content view has to be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCarYearActivity_ViewBinding(final SelectCarYearActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the quoted field when the id is absent
    // or the view has the wrong type.
    target.edtCarYear = Utils.findRequiredViewAsType(source, R.id.edtCarYear, "field 'edtCarYear'", EditText.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.spinner_year = Utils.findRequiredViewAsType(source, R.id.spinner_year, "field 'spinner_year'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.btnUpdate, "method 'onClickUpdate'");
    view2131361912 = view;
    // The debouncing listener ignores repeat taps until the main thread has processed the current
    // click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUpdate();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onBackClick'");
    view2131362042 = view;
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
    SelectCarYearActivity target = this.target;
    // Guards against unbinding twice: target is cleared on the first call, so a repeat call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtCarYear = null;
    target.txtTitle = null;
    target.spinner_year = null;

    view2131361912.setOnClickListener(null);
    view2131361912 = null;
    view2131362042.setOnClickListener(null);
    view2131362042 = null;
  }
}
