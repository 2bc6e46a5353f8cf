/*
 * Connects EditProfileActivity's four sections, four inputs, title and country picker to their
 * ids. It routes clicks on the back arrow to onBackClick and clicks on the update button to
 * onClick. The constructors differ only in the root they search: the activity's decor view or a
 * given view. unbind clears every bound field and both listeners, and it may run only once.
 */
package com.app.driver.aba.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.driver.aba.R;
import com.hbb20.CountryCodePicker;

public class EditProfileActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value there means the bindings are already gone.
   */
  private EditProfileActivity target;

  /**
   * Both button views are kept only so that unbind can detach their listeners.
   */
  private View imgBackView;

  private View btnUpdateView;

  @UiThread
  public EditProfileActivity_ViewBinding(EditProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditProfileActivity_ViewBinding(final EditProfileActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another class, with the quoted field
    // named in the message.
    target.lnrFirstName = Utils.findRequiredViewAsType(source, R.id.lnrFirstName, "field 'lnrFirstName'", LinearLayout.class);
    target.lnrLastName = Utils.findRequiredViewAsType(source, R.id.lnrLastName, "field 'lnrLastName'", LinearLayout.class);
    target.lnrPhoneNumber = Utils.findRequiredViewAsType(source, R.id.lnrPhoneNumber, "field 'lnrPhoneNumber'", LinearLayout.class);
    target.lnrEmail = Utils.findRequiredViewAsType(source, R.id.lnrEmail, "field 'lnrEmail'", LinearLayout.class);
    target.edtFirstName = Utils.findRequiredViewAsType(source, R.id.edtFirstName, "field 'edtFirstName'", EditText.class);
    target.edtLastName = Utils.findRequiredViewAsType(source, R.id.edtLastName, "field 'edtLastName'", EditText.class);
    target.edtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edtPhoneNumber, "field 'edtPhoneNumber'", EditText.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edtEmail, "field 'edtEmail'", EditText.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.countryCodePicker = Utils.findRequiredViewAsType(source, R.id.countryCodePicker, "field 'countryCodePicker'", CountryCodePicker.class);
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onBackClick'");
    imgBackView = view;
    // Debouncing drops a click that follows another too closely, so one fast double tap goes back
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnUpdate, "method 'onClick'");
    btnUpdateView = view;
    // The update button is debounced too, which keeps a double tap from sending the request twice
    // within that short window.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, but onClick ignores it and acts on index.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind fails the check above.
    this.target = null;

    target.lnrFirstName = null;
    target.lnrLastName = null;
    target.lnrPhoneNumber = null;
    target.lnrEmail = null;
    target.edtFirstName = null;
    target.edtLastName = null;
    target.edtPhoneNumber = null;
    target.edtEmail = null;
    target.txtTitle = null;
    target.countryCodePicker = null;

    // Detaching both listeners drops their references to the activity before the view fields are
    // released.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    btnUpdateView.setOnClickListener(null);
    btnUpdateView = null;
  }
}
