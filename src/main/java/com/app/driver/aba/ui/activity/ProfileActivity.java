/*
 * Shows the driver kept in preferences and sends each row to an editor. onCreate binds the six
 * views and the row clicks, then setData fills them from getPref().getUserData(). Any RESULT_OK
 * that comes back, whatever the request code, goes through getProfile, which stores the server's
 * user and calls setData again. This makes the preferences the one source the rows are drawn from.
 */
package com.app.driver.aba.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.driver.aba.Core.BaseActivity;
import com.app.driver.aba.Models.dataModel.RequestDriverData;
import com.app.driver.aba.Models.responseModel.UserResponseModel;
import com.app.driver.aba.R;
import com.app.driver.aba.Utils.GlobalValues;
import com.app.driver.aba.net.RestCallback;
import com.app.driver.aba.net.RestProcess;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The stored driver: photo, names, phone, email and car. Each row opens its editor for a result;
 * when an editor answers RESULT_OK the profile is fetched, stored and shown again.
 */
public class ProfileActivity extends BaseActivity implements View.OnClickListener {

    ImageView imgProfile;
    TextView txtFirstName;
    TextView txtLastName;
    TextView txtPhoneNumber;
    TextView txtEmail;
    TextView txtCar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_profile;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.txtTitle)).setText(R.string.title_profile);
        imgProfile = findViewById(R.id.imgProfile);
        txtFirstName = findViewById(R.id.txtFirstName);
        txtLastName = findViewById(R.id.txtLastName);
        txtPhoneNumber = findViewById(R.id.txtPhoneNumber);
        txtEmail = findViewById(R.id.txtEmail);
        txtCar = findViewById(R.id.txtCar);
        findViewById(R.id.imgBack).setOnClickListener(this);
        findViewById(R.id.lnrFirstName).setOnClickListener(this);
        findViewById(R.id.lnrLastName).setOnClickListener(this);
        findViewById(R.id.lnrPhoneNumber).setOnClickListener(this);
        findViewById(R.id.lnrEmail).setOnClickListener(this);
        findViewById(R.id.lnrCar).setOnClickListener(this);
        setData();
    }

    /**
     * Reads the driver afresh from preferences on each call, so it shows whatever getProfile last
     * stored; Glide puts passanger_blue in place when the image fails to load.
     */
    private void setData() {
        RequestDriverData user = getPref().getUserData();
        Glide.with(this)
                .load(getImageUrl(user.image))
                .apply(new RequestOptions().error(R.drawable.passanger_blue))
                .into(imgProfile);
        txtFirstName.setText(user.firstName);
        txtLastName.setText(user.lastName);
        // Country code and number are joined by one space, e.g. countrycode "+976" and mobile
        // "96600001" give "+976 96600001".
        txtPhoneNumber.setText(user.countrycode + " " + user.mobile);
        txtEmail.setText(user.email);
        // With no car the row is not touched; otherwise it gets two lines, e.g. brand Toyota,
        // model Prius, color Black, number 1234 UBA give "Toyota Prius - Black" over "1234 UBA".
        if (user.car != null) {
            txtCar.setText(user.car.brand + " " + user.car.model + " - " + user.car.color + "\n" + user.car.number);
        }
    }

    @Override
    public void onClick(View view) {
        // The name, phone and email rows share EditProfileActivity and differ only by the index
        // they pass; the car row opens its own screen with EDIT_CHANGE_CAR as request code.
        switch (view.getId()) {
            case R.id.imgBack:
                onBackPressed();
                break;
            case R.id.lnrFirstName:
                editProfile(GlobalValues.CONSTANTS.EDIT_FIRST_NAME);
                break;
            case R.id.lnrLastName:
                editProfile(GlobalValues.CONSTANTS.EDIT_LAST_NAME);
                break;
            case R.id.lnrPhoneNumber:
                editProfile(GlobalValues.CONSTANTS.EDIT_PHONE_NUMBER);
                break;
            case R.id.lnrEmail:
                editProfile(GlobalValues.CONSTANTS.EDIT_EMAIL);
                break;
            case R.id.lnrCar:
                startActivityForResult(this, EditVehicleActivity.class, null, GlobalValues.CONSTANTS.EDIT_CHANGE_CAR);
                break;
        }
    }

    /**
     * index picks the field to edit and travels under the key "index"; all four fields share one
     * request code.
     */
    private void editProfile(int index) {
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        startActivityForResult(this, EditProfileActivity.class, bundle, GlobalValues.RequestCode.REQUEST_UPDATE_PROFILE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so both editors lead here; a cancelled editor changes
        // nothing.
        if (resultCode == RESULT_OK) {
            // A phone change is made on the server without a new stored driver, so the profile is
            // fetched again before the rows are filled.
            getProfile();
        }
    }

    /**
     * Asks the server for the current driver with the stored auth header; RestProcess hands the
     * outcome to the callback below.
     */
    private void getProfile() {
        getService().getProfile(getHeader()).enqueue(new RestProcess<>(this, new RestCallback() {
            @Override
            public void onSuccess(Call call, Response response, int code) {
                UserResponseModel model = (UserResponseModel) response.body();
                // The user is saved before setData because setData reads preferences, not the
                // response; a false status keeps the old rows and shows the server's message.
                if (model.status) {
                    getPref().setUserData(model.user);
                    setData();
                } else {
                    showToast(model.message);
                }
            }

            @Override
            public void onFailure(Call call, Throwable t, int code) {

            }

            @Override
            public void onLogout() {
                // A logout signal from RestProcess ends the session through the base activity's
                // logout().
                logout();
            }
        }, true));
    }
}
