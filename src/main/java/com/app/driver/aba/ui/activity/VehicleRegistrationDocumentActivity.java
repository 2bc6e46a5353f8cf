package com.app.driver.aba.ui.activity;

import com.app.driver.aba.R;

/**
 * TakePictureActivity for the vehicle registration document; answers its path under "result".
 */
public class VehicleRegistrationDocumentActivity extends TakePictureActivity {

    @Override
    protected int getTitleId() {
        return R.string.vehicle_document;
    }
}
