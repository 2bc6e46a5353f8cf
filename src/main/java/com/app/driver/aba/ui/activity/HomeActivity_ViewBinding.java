/*
 * Butter Knife binding for HomeActivity's drawer. The constructor finds each required view under
 * the given root, stores the ad slider views in the activity's fields and attaches debouncing
 * click listeners to the menu views. unbind() reverses this. The constructor must run first, and
 * unbind() may be called only once, because the second call throws. Both constructors run on the
 * UI thread.
 */
package com.app.driver.aba.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.driver.aba.R;
import com.app.driver.aba.Utils.CustomViewPager;

/**
 * Binds the drawer's ad slider (tabs, pager, dots, arrows) and sends clicks on the seven menu ids
 * of HomeActivity's @OnClick list to its single onClick. Those ids are pinned in values/public.xml,
 * so the numbers in the field names and the R.id names used here are the same ids.
 */
public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind(); null afterwards marks the bindings as cleared.
   */
  private HomeActivity target;

  /**
   * The views with click listeners are kept here so unbind() can detach each listener later.
   */
  private View view2131362386;

  private View view2131362391;

  private View view2131362387;

  private View view2131362388;

  private View view2131362389;

  private View view2131362390;

  private View view2131361888;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Uses the window's decor view as the root, so every view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field, if the id is missing from the layout or has the
    // wrong type. The layout must therefore contain all seven slider views.
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
    target.dot1 = Utils.findRequiredViewAsType(source, R.id.imgDot1, "field 'dot1'", ImageView.class);
    target.dot2 = Utils.findRequiredViewAsType(source, R.id.imgDot2, "field 'dot2'", ImageView.class);
    target.dot3 = Utils.findRequiredViewAsType(source, R.id.imgDot3, "field 'dot3'", ImageView.class);
    target.leftarrowIV = Utils.findRequiredViewAsType(source, R.id.leftarrowIV, "field 'leftarrowIV'", ImageView.class);
    target.rightarrowIV = Utils.findRequiredViewAsType(source, R.id.rightarrowIV, "field 'rightarrowIV'", ImageView.class);
    // All seven menu views call the same target.onClick, so that method must tell them apart by
    // p0's id. DebouncingOnClickListener drops repeat clicks that arrive before the first one has
    // been handled.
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
    // The back view goes to the same onClick, not to a separate back handler.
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
    HomeActivity target = this.target;
    // A second unbind(), or one after the target was cleared, fails here instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, so this binding no longer keeps the activity alive.
    this.target = null;

    target.tab_layout = null;
    target.viewPager = null;
    target.dot1 = null;
    target.dot2 = null;
    target.dot3 = null;
    target.leftarrowIV = null;
    target.rightarrowIV = null;

    // Removing the listeners breaks the link from each view to the anonymous listener, which
    // captures target.
    view2131362386.setOnClickListener(null);
    view2131362386 = null;
    view2131362391.setOnClickListener(null);
    view2131362391 = null;
    view2131362387.setOnClickListener(null);
    view2131362387 = null;
    view2131362388.setOnClickListener(null);
    view2131362388 = null;
    view2131362389.setOnClickListener(null);
    view2131362389 = null;
    view2131362390.setOnClickListener(null);
    view2131362390 = null;
    view2131361888.setOnClickListener(null);
    view2131361888 = null;
  }
}
