/*
 * Connects NavigationDrawerActivity's three dot images and view pager, and sends clicks from seven
 * views (six menu entries and back) to its single onClick(View), which tells them apart by view
 * id. Each clicked view is kept in its own field so that unbind can detach its listener. unbind
 * may run only once: it nulls the bound fields and clears every listener.
 */
package com.app.driver.aba.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.driver.aba.R;

public class NavigationDrawerActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which also marks the binding as cleared.
   */
  private NavigationDrawerActivity target;

  /**
   * Each of these seven fields holds one clicked view; the constructor sets which view goes in
   * which field.
   */
  private View view2131362391;

  private View view2131362388;

  private View view2131362389;

  private View view2131362386;

  private View view2131362390;

  private View view2131362387;

  private View view2131361888;

  @UiThread
  public NavigationDrawerActivity_ViewBinding(NavigationDrawerActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NavigationDrawerActivity_ViewBinding(final NavigationDrawerActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookups fail at once if an id is missing or the view has another type.
    target.dot1 = Utils.findRequiredViewAsType(source, R.id.imgDot1, "field 'dot1'", ImageView.class);
    target.dot2 = Utils.findRequiredViewAsType(source, R.id.imgDot2, "field 'dot2'", ImageView.class);
    target.dot3 = Utils.findRequiredViewAsType(source, R.id.imgDot3, "field 'dot3'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // Each listener passes the clicked view p0 through, so onClick can switch on its id.
    view = Utils.findRequiredView(source, R.id.txtMenuEarning, "method 'onClick'");
    view2131362386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtMenuSupport, "method 'onClick'");
    view2131362391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtMenuMyProfile, "method 'onClick'");
    view2131362387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtMenuPayment, "method 'onClick'");
    view2131362388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtMenuRating, "method 'onClick'");
    view2131362389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtMenuRegisterAccount, "method 'onClick'");
    view2131362390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Back shares the same handler, where it reaches only the finish call.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131361888 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NavigationDrawerActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dot1 = null;
    target.dot2 = null;
    target.dot3 = null;
    target.viewPager = null;

    // Each listener is removed before its field is nulled, so the handler no longer keeps the
    // activity reachable through these views.
    view2131362391.setOnClickListener(null);
    view2131362391 = null;
    view2131362388.setOnClickListener(null);
    view2131362388 = null;
    view2131362389.setOnClickListener(null);
    view2131362389 = null;
    view2131362386.setOnClickListener(null);
    view2131362386 = null;
    view2131362390.setOnClickListener(null);
    view2131362390 = null;
    view2131362387.setOnClickListener(null);
    view2131362387 = null;
    view2131361888.setOnClickListener(null);
    view2131361888 = null;
  }
}
