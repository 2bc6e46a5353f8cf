/*
 * Welcome screen shown after the splash, offering login, sign-up and a language choice. The
 * spinner is set to match the stored language before its listener is attached. Its position 0 maps
 * to "mn" and any other position to "en". Login and sign-up each open their next screen and then
 * finish this one, so going back from there does not return here.
 */
package com.app.driver.aba.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.driver.aba.Core.BaseActivity;
import com.app.driver.aba.R;

public class AfterSplashActivity extends BaseActivity implements AdapterView.OnItemSelectedListener {
    public static String TAG = AfterSplashActivity.class.getSimpleName();

    private Activity activity = AfterSplashActivity.this;
    @BindView(R.id.spinnerLanguageChange)
    AppCompatSpinner spinnerLanguageChange;

    @Override
    public int getLayoutId() {
        return R.layout.activity_after_splash;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a stored "mn" selects position 0; any other stored value, including none, selects
        // position 1.
        spinnerLanguageChange.setSelection("mn".equals(getPref().getLanguage()) ? 0 : 1);
        // Attached after setSelection so the preselection is not treated as a user choice here;
        // changeLanguage still filters the callback the spinner fires on layout.
        spinnerLanguageChange.setOnItemSelectedListener(this);
    }


    @OnClick(R.id.btnWelcomeLogin)
    void onClickLogin() {
        startActivity(activity, LoginActivity.class, null);
        // Finishing removes the welcome screen from the back stack once the driver moves on.
        finish();
    }

    @OnClick(R.id.btnWelcomeSignUp)
    void onClickSignUp() {
        startActivity(activity, RegisterStep1Activity.class, null);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Finishes directly instead of calling super, closing this screen.
        finish();
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Index 0 is the first spinner entry, paired with "mn" in onCreate. Keep both places in
        // step if the entries are reordered.
        if (i == 0)
            changeLanguage("mn");
        else
            changeLanguage("en");
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Saves the language first, because recreate() rebuilds the screen and the new instance reads
     * the stored preference. The spinner also reports its selection when first laid out: only a
     * language other than the stored one recreates the screen.
     */
    private void changeLanguage(String strLanguage) {
        if (strLanguage.equals(getPref().getLanguage())) return;
        getPref().setLanguage(strLanguage);
        recreate();
    }
}
