/*
 * Connects VehicleRegisterActivity to its layout. It looks up six text views by id and stores them
 * in the activity's fields, then gives each of seven tappable views a click listener that calls
 * the matching handler. The clicked views are kept so unbind can detach their listeners and clear
 * every reference back to the activity.
 */
package com.app.driver.aba.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.driver.aba.R;

public class VehicleRegisterActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; set to null by unbind, which is how a second unbind is detected.
     */
    private VehicleRegisterActivity target;

    /**
     * Clicked views held only so unbind can remove their listeners.
     */
    private View view2131362042;
    private View view2131361913;
    private View view2131362115;
    private View view2131362116;
    private View view2131362118;
    private View view2131362117;
    private View view2131362114;

    /**
     * Binds against the activity's decor view, so every id is looked up in the whole window.
     */
    @UiThread
    public VehicleRegisterActivity_ViewBinding(VehicleRegisterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The findRequired lookups throw if a view id is missing or has the wrong type, so the layout
     * must contain all thirteen views.
     */
    @UiThread
    public VehicleRegisterActivity_ViewBinding(final VehicleRegisterActivity target, View source) {
        this.target = target;

        View view;
        target.txtCarMaker = Utils.findRequiredViewAsType(source, R.id.txtCarMaker, "field 'txtCarMaker'", TextView.class);
        target.txtCarModel = Utils.findRequiredViewAsType(source, R.id.txtCarModel, "field 'txtCarModel'", TextView.class);
        target.txtCarProductionYear = Utils.findRequiredViewAsType(source, R.id.txtCarProductionYear, "field 'txtCarProductionYear'", TextView.class);
        target.txtCarNumberPlate = Utils.findRequiredViewAsType(source, R.id.txtCarNumberPlate, "field 'txtCarNumberPlate'", TextView.class);
        target.txtCarColor = Utils.findRequiredViewAsType(source, R.id.txtCarColor, "field 'txtCarColor'", TextView.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        // DebouncingOnClickListener drops clicks that follow one another too quickly, so a double
        // tap runs the handler once.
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

    /**
     * Clears target first so a repeat call throws, then nulls the activity's view fields and
     * detaches every listener so the views no longer hold the activity.
     */
    @Override
    @CallSuper
    public void unbind() {
        VehicleRegisterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.txtCarMaker = null;
        target.txtCarModel = null;
        target.txtCarProductionYear = null;
        target.txtCarNumberPlate = null;
        target.txtCarColor = null;
        target.txtTitle = null;

        // Removing a listener drops the anonymous class and with it the reference to target.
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
