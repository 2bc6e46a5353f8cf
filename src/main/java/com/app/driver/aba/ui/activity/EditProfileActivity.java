/*
 * Edits one profile field at a time. The "index" extra chooses first name, last name, phone number
 * or email, shows only that section and fills it from the stored user data. On update, the same
 * index picks a validator. Names and email go through updateProfile, which stores the returned
 * user and finishes with RESULT_OK. A phone number instead goes to updateMobile, which opens
 * VerificationActivity with the server's otp; when that returns RESULT_OK with data, this screen
 * finishes with RESULT_OK as well.
 */
package com.app.driver.aba.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.driver.aba.Core.BaseActivity;
import com.app.driver.aba.Models.responseModel.SendOtpResponseModel;
import com.app.driver.aba.Models.responseModel.UserResponseModel;
import com.app.driver.aba.R;
import com.app.driver.aba.Utils.GlobalValues;
import com.app.driver.aba.net.RestCallback;
import com.app.driver.aba.net.RestProcess;
import com.hbb20.CountryCodePicker;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Response;

public class EditProfileActivity extends BaseActivity {

    @BindView(R.id.txtTitle)
    TextView txtTitle;

    @BindView(R.id.lnrFirstName)
    LinearLayout lnrFirstName;

    @BindView(R.id.lnrLastName)
    LinearLayout lnrLastName;

    @BindView(R.id.lnrPhoneNumber)
    LinearLayout lnrPhoneNumber;

    @BindView(R.id.lnrEmail)
    LinearLayout lnrEmail;

    @BindView(R.id.edtFirstName)
    EditText edtFirstName;

    @BindView(R.id.edtLastName)
    EditText edtLastName;

    @BindView(R.id.edtPhoneNumber)
    EditText edtPhoneNumber;

    @BindView(R.id.edtEmail)
    EditText edtEmail;

    @BindView(R.id.countryCodePicker)
    CountryCodePicker countryCodePicker;

    /**
     * Set once in setData and read again in onClick, so both switches act on the same field.
     */
    private int index;
    private String TAG = EditProfileActivity.class.getSimpleName();
    /**
     * The validators fill these, and the request methods read them, so validation must run before
     * any request.
     */
    private String strFirstName, strLastName, strEmail, strPhoneNumber, strCountryCode;
    /**
     * Kept across clicks. A retry after a server error puts the same key again and overwrites the
     * old value, so each screen sends a single field.
     */
    private Map<String, String> params = new HashMap<>();
    private Activity activity = this;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setData();
    }

    private void setData() {
        // getExtras() must not be null, and a missing "index" reads as 0. If index matches no
        // case, no section becomes visible and the update button does nothing.
        index = getIntent().getExtras().getInt("index");

        switch (index) {
            case GlobalValues.CONSTANTS.EDIT_FIRST_NAME:
                txtTitle.setText(getText(R.string.title_edit_name));
                lnrFirstName.setVisibility(View.VISIBLE);
                edtFirstName.setText(getPref().getUserData().firstName);
                break;
            case GlobalValues.CONSTANTS.EDIT_LAST_NAME:
                txtTitle.setText(getText(R.string.title_edit_name));
                lnrLastName.setVisibility(View.VISIBLE);
                edtLastName.setText(getPref().getUserData().lastName);
                break;
            case GlobalValues.CONSTANTS.EDIT_PHONE_NUMBER:
                txtTitle.setText(getText(R.string.title_phone_number));
                lnrPhoneNumber.setVisibility(View.VISIBLE);
                // The stored code has its plus sign removed before parsing: "+44" becomes 44. Any
                // other non-digit character makes parseInt throw.
                countryCodePicker.setCountryForPhoneCode(Integer.parseInt(getPref().getUserData().countrycode.replace("+", "")));
                edtPhoneNumber.setText(getPref().getUserData().mobile);
                break;
            case GlobalValues.CONSTANTS.EDIT_EMAIL:
                txtTitle.setText(getText(R.string.email));
                lnrEmail.setVisibility(View.VISIBLE);
                edtEmail.setText(getPref().getUserData().email);
                break;
        }
    }

    public int getLayoutId() {
        return R.layout.activity_edit_profile;
    }

    @OnClick(R.id.imgBack)
    void onBackClick() {
        onBackPressed();
    }

    @OnClick(R.id.btnUpdate)
    void onClick(View view) {
        // The keyboard is hidden first so it does not cover the toast or dialog that may follow.
        hideKeyboard();
        switch (index) {
            case GlobalValues.CONSTANTS.EDIT_FIRST_NAME:
                if (isFirstNameValid()) {
                    params.put("first_name", strFirstName);
                    updateProfile();
                }
                break;
            case GlobalValues.CONSTANTS.EDIT_LAST_NAME:
                if (isLastNameValid()) {
                    params.put("last_name", strLastName);
                    updateProfile();
                }
                break;
            case GlobalValues.CONSTANTS.EDIT_PHONE_NUMBER:
                if (isPhoneNumberValid()) {
                    // The phone path skips params and passes the code and number straight to the
                    // request.
                    updateMobile();
                }
                break;
            case GlobalValues.CONSTANTS.EDIT_EMAIL:
                if (isEmailValid()) {
                    params.put("email", strEmail);
                    updateProfile();
                }
                break;
        }
    }

    private boolean isFirstNameValid() {
        // Only emptiness is checked, so a name made only of spaces passes.
        strFirstName = edtFirstName.getText().toString();
        if (TextUtils.isEmpty(strFirstName)) {
            showToast(getString(R.string.please_enter_your_first_name));
            return false;
        }
        return true;
    }

    private boolean isLastNameValid() {
        strLastName = edtLastName.getText().toString();
        if (TextUtils.isEmpty(strLastName)) {
            showToast(getString(R.string.please_enter_your_last_name));
            return false;
        }
        return true;
    }

    private boolean isPhoneNumberValid() {
        // The code is read with its leading plus, for example "+44", and sent in that form.
        strCountryCode = countryCodePicker.getSelectedCountryCodeWithPlus();
        strPhoneNumber = edtPhoneNumber.getText().toString();
        // The checks run in order, and the first one that fails shows its toast: empty, no
        // Patterns.PHONE match, under 8 characters, then exactly eight digits starting with 8 or
        // 9. Example: "91234567" passes. "712345678" passes the length check but fails the last
        // pattern, so valid_phone_number is shown.
        if (TextUtils.isEmpty(strPhoneNumber)) {
            showToast(getString(R.string.validation_empty_phone));
        } else if (!Patterns.PHONE.matcher(strPhoneNumber).matches()) {
            showToast(getString(R.string.validation_invalid_phone));
        } else if (strPhoneNumber.length() < 8) {
            showToast(R.string.valid_phone_number_length);
        } else if(Pattern.matches("^[89]\\d{7}$",strPhoneNumber)) {
            return true;
        }else
        {
            showToast(R.string.valid_phone_number);
        }
        return false;
    }

    private boolean isEmailValid() {
        strEmail = edtEmail.getText().toString();
        if (TextUtils.isEmpty(strEmail)) {
            showToast(getString(R.string.please_enter_your_email));
        } else if (!Patterns.EMAIL_ADDRESS.matcher(strEmail).matches()) {
            showToast(getString(R.string.validation_invalid_email));
        } else {
            return true;
        }
        return false;
    }

    //Server Method
    private void updateProfile() {
        // Only status true with a non-null user counts as success: the stored user is replaced,
        // and the screen closes. Every other reply shows the server message and keeps the screen
        // open for another try.
        getService().updateProfile(getHeader(), params).enqueue(new RestProcess<>(this, new RestCallback() {
            @Override
            public void onSuccess(Call call, Response response, int requestType) {
                UserResponseModel model = (UserResponseModel) response.body();
                if (model.status) {
                    if (model.user != null) {
                        getPref().setUserData(model.user);
                        Intent intent = new Intent();
                        // The returned Intent is empty, so the caller learns only that the edit
                        // succeeded and must read new values from the stored user.
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        showAlertDialog(getString(R.string.dlg_error), model.message);
                    }
                } else {
                    showAlertDialog(getString(R.string.dlg_error), model.message);
                }
            }

            @Override
            public void onLogout() {
                logout();
            }

            @Override
            public void onFailure(Call call, Throwable t, int requestType) {

            }
        }, true));
    }

    private void updateMobile() {
        getService().updateMobile(getHeader(), strCountryCode, strPhoneNumber).enqueue(new RestProcess<>(this, new RestCallback() {
            @Override
            public void onSuccess(Call call, Response response, int requestType) {
                SendOtpResponseModel model = (SendOtpResponseModel) response.body();
                // The new number is not stored here. This screen only closes once the verification
                // screen reports success.
                if (model.status) {
                    // The bundle carries the otp as received, along with the number and code that
                    // were sent, so they match this request.
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "edit");
                    bundle.putString("otp",model.otp);
                    bundle.putString("mobile", strPhoneNumber);
                    bundle.putString("code", strCountryCode);
                    bundle.putBoolean("isEdit", true);
                    // The request code EDIT_PHONE_NUMBER is what onActivityResult checks for.
                    startActivityForResult(activity, VerificationActivity.class, bundle, GlobalValues.CONSTANTS.EDIT_PHONE_NUMBER);
                } else {
                    showToast(model.message);
                }
            }

            @Override
            public void onLogout() {
                logout();
            }

            @Override
            public void onFailure(Call call, Throwable t, int requestType) {

            }
        }, true));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three conditions must hold, so a cancelled verification, or one that returns no
        // data, leaves this screen open.
        if (resultCode == RESULT_OK && requestCode == GlobalValues.CONSTANTS.EDIT_PHONE_NUMBER && data != null) {
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
