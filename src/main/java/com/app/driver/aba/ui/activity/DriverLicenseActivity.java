package com.app.driver.aba.ui.activity;

import com.app.driver.aba.R;

/**
 * TakePictureActivity for the driver's license; answers its path under "result".
 */
public class DriverLicenseActivity extends TakePictureActivity {

    @Override
    protected int getTitleId() {
        return R.string.driver_license;
    }
}
