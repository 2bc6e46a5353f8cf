/*
 * Validates the two fields, posts the credentials, stores the returned token and session flag,
 * then fetches and stores the profile before routing on to the next screen. Each step starts only
 * from the previous request's success callback, so the profile is fetched only after the token has
 * been saved. Failures leave the driver on this screen, either with the server's message or with
 * nothing shown.
 */
package com.app.driver.aba.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.app.driver.aba.Core.BaseActivity;
import com.app.driver.aba.Models.dataModel.TokenDataModelRegistration;
import com.app.driver.aba.Models.responseModel.RegistrationResponseModel;
import com.app.driver.aba.Models.responseModel.UserResponseModel;
import com.app.driver.aba.R;
import com.app.driver.aba.net.RestCallback;
import com.app.driver.aba.net.RestProcess;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Sign in with email or phone and password. The token is stored like after registration, the
 * profile is fetched, and the driver goes on as from the splash screen: vehicle registration
 * without a car, else home.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Looked up by hand in onCreate, not bound by an annotation.
     */
    EditText edtEmailPhone;
    EditText edtPassword;

    private String strUsername, strPassword;
    /**
     * Passed as the context to the startActivity helper from both click handling and routing.
     */
    private Activity activity = this;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.txtTitle)).setText(R.string.login);
        edtEmailPhone = findViewById(R.id.edtEmailPhone);
        edtPassword = findViewById(R.id.edtPassword);
        findViewById(R.id.imgBack).setOnClickListener(this);
        findViewById(R.id.btnLogin).setOnClickListener(this);
        findViewById(R.id.txtForgotPassword).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The ids are the three views that onCreate registered with this listener.
        switch (view.getId()) {
            case R.id.imgBack:
                onBackPressed();
                break;
            case R.id.btnLogin:
                hideKeyboard();
                if (isValid()) {
                    login();
                }
                break;
            case R.id.txtForgotPassword:
                startActivity(activity, ForgotPasswordActivity.class, null);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The welcome screen finished itself when it opened this one.
        startActivity(activity, AfterSplashActivity.class, null);
        finish();
    }

    private boolean isValid() {
        // Both values are trimmed, so a password of only spaces, e.g. "   ", becomes "" and is
        // rejected as empty.
        strUsername = edtEmailPhone.getText().toString().trim();
        strPassword = edtPassword.getText().toString().trim();

        // Only the first problem is shown: with both fields empty, the driver sees only the email
        // or phone toast.
        if (TextUtils.isEmpty(strUsername)) {
            showToast(R.string.validation_empty_email_phone);
        } else if (TextUtils.isEmpty(strPassword)) {
            showToast(R.string.validation_empty_password);
        } else {
            return true;
        }
        return false;
    }

    private void login() {
        getService().login(getHeader(), strUsername, strPassword).enqueue(new RestProcess<>(this, new RestCallback() {
            @Override
            public void onSuccess(Call call, Response response, int code) {
                RegistrationResponseModel model = (RegistrationResponseModel) response.body();
                // With a false status, no preference is written and the server's message is shown.
                if (model.status) {
                    TokenDataModelRegistration dataModel = model.data;
                    // The token, its type and the session flag are saved before getProfile() is
                    // enqueued.
                    getPref().setPrefrencesString("token", dataModel.accessToken);
                    getPref().setPrefrencesString("token_type", dataModel.tokenType);
                    getPref().setPrefrencesBoolean("session", true);

                    getProfile();
                } else {
                    showToast(model.message);
                }
            }

            // Nothing is done here, so a failed login leaves the driver on this screen with no
            // message from this class.
            @Override
            public void onFailure(Call call, Throwable t, int code) {

            }

            @Override
            public void onLogout() {

            }
        }, true));
    }

    private void getProfile() {
        getService().getProfile(getHeader()).enqueue(new RestProcess<>(this, new RestCallback() {
            @Override
            public void onSuccess(Call call, Response response, int code) {
                // Any exception while reading the response, such as a null body, is only logged,
                // and the driver stays here.
                try {
                    UserResponseModel model = (UserResponseModel) response.body();
                    if (model.status) {
                        // The user has to be saved first, because goIntent() reads the car from
                        // the stored user data.
                        getPref().setUserData(model.user);
                        goIntent();
                    } else {
                        showToast(model.message);
                    }
                } catch (Exception e) {
                    Log.v("ErrorIs", "" + e.getLocalizedMessage());
                }
            }

            @Override
            public void onFailure(Call call, Throwable t, int code) {

            }

            @Override
            public void onLogout() {
                // This is the one callback in this class that reacts to onLogout; login()'s
                // callback ignores it.
                logout();
            }
        }, true));
    }

    private void goIntent() {
        // A driver with no car is sent to vehicle registration, and anyone else goes home.
        if (getPref().getUserData().car == null) {
            startActivity(activity, VehicleRegisterActivity.class, null);
        } else {
            startActivity(activity, HomeActivity.class, null);
        }
        // Finishing removes the login screen, so pressing back on the next screen does not come
        // back here.
        finish();
    }
}
