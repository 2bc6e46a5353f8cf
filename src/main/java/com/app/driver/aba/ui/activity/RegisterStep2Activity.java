/*
 * Second sign-up step. It reads the dial code, phone number and ISO code from the starting Intent,
 * collects a name, email and password, then opens TakePictureActivity for a photo. When that
 * screen returns RESULT_OK with a path, register() uploads every field plus the image as a
 * multipart request. A successful response stores the access token, the token type and a session
 * flag in preferences, and getProfile() then saves the user and moves on to
 * VehicleRegisterActivity. The string fields carry state between these steps: onCreate, isValid
 * and onActivityResult each fill some of them, and register() reads all of them, so that order
 * must hold.
 */
package com.app.driver.aba.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.driver.aba.Core.BaseActivity;
import com.app.driver.aba.Models.dataModel.TokenDataModelRegistration;
import com.app.driver.aba.Models.responseModel.RegistrationResponseModel;
import com.app.driver.aba.Models.responseModel.UserResponseModel;
import com.app.driver.aba.R;
import com.app.driver.aba.Utils.GlobalValues;
import com.app.driver.aba.Utils.AppUtils;
import com.app.driver.aba.net.RestCallback;
import com.app.driver.aba.net.RestProcess;
import com.app.driver.aba.quickblox.utils.ErrorUtils;
import com.app.driver.aba.quickblox.utils.SharedPrefsHelper;
import com.app.driver.aba.quickblox.utils.SubscribeToNotification;
import com.app.driver.aba.quickblox.utils.chat.ChatHelper;
import com.app.driver.aba.ui.Adapter.RegisterSliderAdapter;
import com.google.firebase.iid.FirebaseInstanceId;
import com.quickblox.core.QBEntityCallback;
import com.quickblox.core.exception.QBResponseException;
import com.quickblox.users.model.QBUser;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class RegisterStep2Activity extends BaseActivity {

    @BindView(R.id.register_viewpager)
    ViewPager viewPager;

    @BindView(R.id.edtFirstName)
    EditText edtFirsName;

    @BindView(R.id.edtLastName)
    EditText edtLastName;

    @BindView(R.id.edtEmail)
    EditText edtEmail;

    @BindView(R.id.edtPassword)
    EditText edtPassword;

    @BindView(R.id.txtTitle)
    TextView txtTitle;

    @BindView(R.id.dot1)
    ImageView dot1;

    @BindView(R.id.dot2)
    ImageView dot2;

    @BindView(R.id.dot3)
    ImageView dot3;

    /**
     * The dial code, phone and ISO code come from the Intent extras; the name, email and password
     * come from isValid(); strImage comes from the picture result.
     */
    String strCountryCode;
    String strPhoneNumber;
    String strFirstName;
    String strLastName;
    String strEmail;
    String strPassword;
    String strImage;
    String strISO;
    public static String TAG = "RegisterStep2Activity";

    private Activity activity = this;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_step_2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        txtTitle.setText(R.string.title_sign_up);
        // The starting Intent must carry extras. getExtras() returns null without them, and this
        // line would then throw.
        strCountryCode = getIntent().getExtras().getString("code");
        strPhoneNumber = getIntent().getExtras().getString("mobile");
        strISO = getIntent().getExtras().getString("iso");


        init();
    }

    @OnClick(R.id.btnSignUpNext)
    void onClickNext() {
        if (isValid()) {
            // The request code is what onActivityResult matches to recognise the picture result.
            startActivityForResult(this, TakePictureActivity.class, null, GlobalValues.RequestCode.REQUEST_TAKE_PICTURE_SCREEN);
        }
    }

    @OnClick(R.id.imgBack)
    void onClickBack() {
        onBackPressed();
    }

    private void init() {
        RegisterSliderAdapter sliderAdapter = new RegisterSliderAdapter(this);
        viewPager.setAdapter(sliderAdapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setDot(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    private void setDot(int position) {
        switch (position) {
            case 0:
                unSelectedDot();
                dot1.setImageResource(R.drawable.blue_icon);
                break;

            case 1:
                unSelectedDot();
                dot2.setImageResource(R.drawable.blue_icon);

                break;

            case 2:
                unSelectedDot();
                dot3.setImageResource(R.drawable.blue_icon);
                break;
        }
    }

    private void unSelectedDot() {
        dot1.setImageResource(R.drawable.gray_icon);
        dot2.setImageResource(R.drawable.gray_icon);
        dot3.setImageResource(R.drawable.gray_icon);
    }

    /**
     * Only the first and last names are required. Email and password are trimmed and accepted even
     * when empty.
     */
    private boolean isValid() {
        strFirstName = edtFirsName.getText().toString().trim();
        strLastName = edtLastName.getText().toString().trim();
        strEmail = edtEmail.getText().toString().trim();
        strPassword = edtPassword.getText().toString().trim();

        if (TextUtils.isEmpty(strFirstName)) {
            showToast(getString(R.string.validation_empty_first_name));

        } else if (TextUtils.isEmpty(strLastName)) {
            showToast(getString(R.string.validation_empty_last_name));

        } else {
            return true;
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Registration starts only when the result code, the request code and a non-null Intent
        // all line up. Otherwise nothing happens and the user stays on the form.
        if (resultCode == RESULT_OK) {
            if (requestCode == GlobalValues.RequestCode.REQUEST_TAKE_PICTURE_SCREEN) {

                if (data != null) {
                    Log.e(TAG, "get Result " + data.getStringExtra("result"));
                    // The "result" extra is used as a file path: register() builds a File from it.
                    strImage = data.getStringExtra("result");
                    register();
                }
            }
        }
    }

    private void register() {
        // The keys are the server's form-field names. toRequestBody wraps each plain string as a
        // multipart part.
        Map<String, RequestBody> map = new HashMap<>();
        map.put("countrycode", toRequestBody(strCountryCode));
        map.put("mobile", toRequestBody(strPhoneNumber));
        map.put("first_name", toRequestBody(strFirstName));
        map.put("last_name", toRequestBody(strLastName));
        map.put("email", toRequestBody(strEmail));
        map.put("password", toRequestBody(strPassword));
        // A null Firebase token becomes an empty string, so the device_token field is always sent.
        map.put("device_token", toRequestBody(FirebaseInstanceId.getInstance().getToken() == null ? "" : FirebaseInstanceId.getInstance().getToken()));
        map.put("device_type", toRequestBody("1"));
        map.put("isocode", toRequestBody(strISO));
        map.put("device_version", toRequestBody(AppUtils.getVersionName()));
        map.put("device_info", toRequestBody(AppUtils.GetPhoneDetails()));

        File file = new File(strImage);
        RequestBody photoPart = toRequestBodyForImage(file);
        // The photo goes in the "image" part, with the last segment of its path as the file name.
        MultipartBody.Part photo = MultipartBody.Part.createFormData("image", file.getName(), photoPart);

        getService().register(getHeader(), map, photo).enqueue(new RestProcess<>(this, new RestCallback() {
            @Override
            public void onSuccess(Call call, Response response, int code) {
                RegistrationResponseModel registrationResponseModel = (RegistrationResponseModel) response.body();


                if (registrationResponseModel.status) {

                    TokenDataModelRegistration dataModel = registrationResponseModel.data;
                    // The token and token type are saved, with the session flag, before
                    // getProfile() sends its request.
                    getPref().setPrefrencesString("token", dataModel.accessToken);
                    getPref().setPrefrencesString("token_type", dataModel.tokenType);
                    getPref().setPrefrencesBoolean("session", true);

                    getProfile();
                } else {
                    showToast(registrationResponseModel.message);
                }
            }

            @Override
            public void onFailure(Call call, Throwable t, int code) {

            }

            @Override
            public void onLogout() {

            }
        }, true));
    }

    /**
     * Fetches the user's profile after registration. When status is true, it stores the user and
     * opens VehicleRegisterActivity; otherwise it shows the server message. Any exception while
     * handling the body is caught and logged at verbose level. A logout signal from RestProcess
     * calls logout().
     */
    private void getProfile() {
        getService().getProfile(getHeader()).enqueue(new RestProcess<>(this, new RestCallback() {
            @Override
            public void onSuccess(Call call, Response response, int code) {
                try {
                    UserResponseModel userResponseModel = (UserResponseModel) response.body();
                    if (userResponseModel.status) {

                        getPref().setUserData(userResponseModel.user);

                        startActivity(activity, VehicleRegisterActivity.class, null);
                        // Finishing removes the sign-up form from the back stack once the profile
                        // is stored.
                        finish();
                    } else {
                        showToast(userResponseModel.message);
                    }
                } catch (Exception e) {
                    Log.v("ErrorIs", e.toString());
                }
            }

            @Override
            public void onFailure(Call call, Throwable t, int code) {

            }

            @Override
            public void onLogout() {
                logout();
            }
        }, true));
    }

    private void login() {

    }

    /**
     * Logs the chat user in with the stored profile's quickbloxEmail. On success it saves that
     * user, subscribes this device to notifications and opens VehicleRegisterActivity. On error it
     * shows a snackbar whose retry action calls this method again, so retries continue until a
     * login succeeds.
     */
    private void loginQuickBlox() {
        showLoading();
        QBUser user = new QBUser(getPref().getUserData().quickbloxEmail, "YOUR_QUICKBLOX_PASSWORD");
        ChatHelper.getInstance().login(user, new QBEntityCallback<Void>() {
            @Override
            public void onSuccess(Void result, Bundle bundle) {
                hideLoading();

                SharedPrefsHelper.getInstance().saveQbUser(user);

                SubscribeToNotification.getInstance().setSubscribeToNotification(activity);
                startActivity(activity, VehicleRegisterActivity.class, null);
                finish();
            }

            @Override
            public void onError(QBResponseException e) {
                ErrorUtils.showSnackbar(
                        getCurrentFocus(),
                        com.app.driver.aba.R.string.login_chat_login_error,
                        e,
                        com.app.driver.aba.R.string.dlg_retry,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loginQuickBlox();
                            }
                        });
            }
        });
    }
}
