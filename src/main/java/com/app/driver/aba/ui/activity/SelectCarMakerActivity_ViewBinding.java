/*
 * Wires SelectCarMakerActivity to its layout: it looks up the RecyclerView and the title by id,
 * stores them in the activity's fields, and routes taps on the update and back views to onClick
 * and onClickBack. The two click views are kept in fields so unbind can detach their listeners
 * later.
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

public class SelectCarMakerActivity_ViewBinding implements Unbinder {
  private SelectCarMakerActivity target;

  private View view2131361912;

  private View view2131362042;

  @UiThread
  public SelectCarMakerActivity_ViewBinding(SelectCarMakerActivity target) {
    // With no explicit root given, views are searched from the window's decor view, so the
    // activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCarMakerActivity_ViewBinding(final SelectCarMakerActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerViewCarMarker = Utils.findRequiredViewAsType(source, R.id.recyclerViewCarMarker, "field 'recyclerViewCarMarker'", RecyclerView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnUpdate, "method 'onClick'");
    view2131361912 = view;
    // ButterKnife's debouncing listener drops further taps until the main thread has handled the
    // current one, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onClickBack'");
    view2131362042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCarMakerActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of clearing views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewCarMarker = null;
    target.txtTitle = null;

    view2131361912.setOnClickListener(null);
    view2131361912 = null;
    view2131362042.setOnClickListener(null);
    view2131362042 = null;
  }
}
