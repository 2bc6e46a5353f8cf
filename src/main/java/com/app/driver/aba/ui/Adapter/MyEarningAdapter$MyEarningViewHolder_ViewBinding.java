/*
 * Wires the views of one earnings list row into the matching fields of a
 * MyEarningAdapter.MyEarningViewHolder and later clears them. The constructor looks up each view
 * by id in the row layout and stores it in the holder. unbind reverses this by nulling every
 * field, and it can run only once per binding.
 */
package com.app.driver.aba.ui.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.driver.aba.R;

public class MyEarningAdapter$MyEarningViewHolder_ViewBinding implements Unbinder {
  private MyEarningAdapter.MyEarningViewHolder target;

  @UiThread
  public MyEarningAdapter$MyEarningViewHolder_ViewBinding(MyEarningAdapter.MyEarningViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the inflated layout, so a renamed or removed
    // view in the row layout fails here, while the holder is being built. ll_earningParent alone
    // is fetched as a plain View, so no type check applies to it.
    target.ll_earningParent = Utils.findRequiredView(source, R.id.ll_earningParent, "field 'll_earningParent'");
    target.ll_earningChild = Utils.findRequiredViewAsType(source, R.id.ll_earningChild, "field 'll_earningChild'", LinearLayout.class);
    target.imgDownArrow = Utils.findRequiredViewAsType(source, R.id.imgDownArrow, "field 'imgDownArrow'", ImageView.class);
    target.txtPickUpIdNumber = Utils.findRequiredViewAsType(source, R.id.txtPickUpIdNumber, "field 'txtPickUpIdNumber'", TextView.class);
    target.txtMyEarningPrice = Utils.findRequiredViewAsType(source, R.id.txtMyEarningPrice, "field 'txtMyEarningPrice'", TextView.class);
    target.txtMyEarningTime = Utils.findRequiredViewAsType(source, R.id.txtMyEarningTime, "field 'txtMyEarningTime'", TextView.class);
    target.txtRideStatus = Utils.findRequiredViewAsType(source, R.id.txtRideStatus, "field 'txtRideStatus'", TextView.class);
    target.txtPickupAddress = Utils.findRequiredViewAsType(source, R.id.txtPickupAddress, "field 'txtPickupAddress'", TextView.class);
    target.txtDropAddress = Utils.findRequiredViewAsType(source, R.id.txtDropAddress, "field 'txtDropAddress'", TextView.class);
    target.imgDelete = Utils.findRequiredViewAsType(source, R.id.imgDelete, "field 'imgDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyEarningAdapter.MyEarningViewHolder target = this.target;
    // Clearing target first makes a second unbind call throw instead of nulling the holder's
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_earningParent = null;
    target.ll_earningChild = null;
    target.imgDownArrow = null;
    target.txtPickUpIdNumber = null;
    target.txtMyEarningPrice = null;
    target.txtMyEarningTime = null;
    target.txtRideStatus = null;
    target.txtPickupAddress = null;
    target.txtDropAddress = null;
    target.imgDelete = null;
  }
}
