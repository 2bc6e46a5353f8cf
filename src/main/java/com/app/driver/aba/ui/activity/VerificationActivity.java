/*
 * Reads the phone, country code, iso, expected OTP and origin from the starting intent, shows the
 * number and checks the pin each time the Pinview reports a full entry. A match routes by from; a
 * miss only sets the status text and shows a toast, so the driver can retry. resendOtp asks the
 * server for a new code and replaces otp, so from then on only the newest code passes.
 */
package com.app.driver.aba.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.app.driver.aba.Core.BaseActivity;
import com.app.driver.aba.Models.responseModel.SendOtpResponseModel;
import com.app.driver.aba.R;
import com.app.driver.aba.net.RestCallback;
import com.app.driver.aba.net.RestProcess;
import com.goodiebag.pinview.Pinview;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Checks the pin typed by the driver against the OTP the server sent ("otp" extra). The "from"
 * extra says where a right pin leads: "register" to RegisterStep2Activity, "edit" back to
 * EditProfileActivity with RESULT_OK, "login" to the sign-in screen.
 */
public class VerificationActivity extends BaseActivity {

    TextView txtTitleToolbar;
    TextView txtPhoneNumber;
    TextView txtVerificationStatus;
    TextView txtResentCode;
    Pinview pinview;
    TextView privacyTermsTV;

    /**
     * otp is the only value verify compares against; mobile, code and iso are passed on to the
     * next screen or result.
     */
    private String from, otp, mobile, code, iso;

    @Override
    public int getLayoutId() {
        return R.layout.activity_verification;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        from = extras.getString("from");
        otp = extras.getString("otp");
        mobile = extras.getString("mobile");
        code = extras.getString("code");
        iso = extras.getString("iso");

        txtTitleToolbar.setText(R.string.title_verification);
        txtPhoneNumber.setText(code + " " + mobile);

        // Fires once the pin is complete; fromUser is not looked at.
        pinview.setPinViewEventListener(new Pinview.PinViewEventListener() {
            @Override
            public void onDataEntered(Pinview pinview, boolean fromUser) {
                verify(pinview.getValue());
            }
        });

        privacyTermsTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("from", "privacy");
                startActivity(VerificationActivity.this, PrivacyTermsActivity.class, bundle);
            }
        });
    }

    /**
     * Routes back and resend taps by view id; any other id does nothing.
     */
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBack:
                onBackPressed();
                break;
            case R.id.txtResentCode:
                resendOtp();
                break;
        }
    }

    private void verify(String pin) {
        // The comparison is exact text, so a pin with another length or a stray space fails, and a
        // null otp never matches.
        if (!pin.equals(otp)) {
            txtVerificationStatus.setText(R.string.verification_wrong_code);
            showToast(R.string.verification_wrong_code);
            return;
        }
        txtVerificationStatus.setText(R.string.verification_done);

        // A from value outside the three handled ones sets the status to done and stays on this
        // screen.
        if ("register".equals(from)) {
            Bundle bundle = new Bundle();
            bundle.putString("code", code);
            bundle.putString("mobile", mobile);
            bundle.putString("iso", iso);
            startActivity(this, RegisterStep2Activity.class, bundle);
            finish();
        } else if ("edit".equals(from)) {
            Intent data = new Intent();
            data.putExtra("mobile", mobile);
            data.putExtra("code", code);
            setResult(RESULT_OK, data);
            finish();
        } else if ("login".equals(from)) {
            startActivity(this, LoginActivity.class, null);
            finish();
        }
    }

    private void resendOtp() {
        // Inside the callback the int parameter code hides the field code; the field has already
        // gone out with the request.
        getService().sendOtpRequest(getHeader(), "0", code, mobile)
                .enqueue(new RestProcess<>(this, new RestCallback() {
                    @Override
                    public void onSuccess(Call call, Response response, int code) {
                        SendOtpResponseModel otpResponse = (SendOtpResponseModel) response.body();
                        if (otpResponse.status) {
                            // Replacing otp means a pin from the earlier message now fails.
                            otp = otpResponse.otp;
                            txtVerificationStatus.setText(R.string.verification_code_sent);
                        } else {
                            showToast(otpResponse.message);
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
}
