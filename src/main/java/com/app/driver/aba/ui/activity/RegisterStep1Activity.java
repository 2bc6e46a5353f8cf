/*
 * First step of driver sign-up. It takes a country dial code and a phone number, checks the number
 * locally, then asks the server to send a one-time code. On success it passes the code, the
 * number, the dial code and the ISO country code to VerificationActivity in a Bundle, and then
 * finishes. A ViewPager of slides sits above the form, and three dot images show which page is
 * selected. onCreate uses txtTitle right after super.onCreate, so the views must already be bound
 * by then.
 */
package com.app.driver.aba.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Patterns;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.driver.aba.Core.BaseActivity;
import com.app.driver.aba.Models.responseModel.SendOtpResponseModel;
import com.app.driver.aba.R;
import com.app.driver.aba.net.RestCallback;
import com.app.driver.aba.net.RestProcess;
import com.app.driver.aba.ui.Adapter.RegisterSliderAdapter;
import com.hbb20.CountryCodePicker;

import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Response;

public class RegisterStep1Activity extends BaseActivity
{

    @BindView(R.id.register_viewpager)
    ViewPager viewPager;

    @BindView(R.id.countryCodePicker)
    CountryCodePicker countryCodePicker;

    @BindView(R.id.edtPhone)
    EditText edtPhone;

    @BindView(R.id.txtTitle)
    TextView txtTitle;

    @BindView(R.id.dot1)
    ImageView dot1;

    @BindView(R.id.dot2)
    ImageView dot2;

    @BindView(R.id.dot3)
    ImageView dot3;





    /**
     * Set by isValid() and read later inside sendOtp's callback, so isValid() must run before
     * sendOtp().
     */
    String strCountryCode;
    String strPhoneNumber;

    private String TAG=RegisterStep1Activity.class.getSimpleName();
    /**
     * Kept so the anonymous callbacks can pass the outer activity to startActivity.
     */
    private Activity activity=this;


    @Override
    public int getLayoutId()
    {
        return R.layout.activity_register_step1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        txtTitle.setText(R.string.title_sign_up);

        init();
    }

    @OnClick(R.id.btnSignUpNext)
    void onClickNext()
    {
        if(isValid())
        {
            sendOtp();
        }
    }

    /**
     * Back goes forward to AfterSplashActivity rather than to the default behaviour. super is not
     * called, so this activity stays on the back stack.
     */
    @Override
    public void onBackPressed()
    {
        startActivity(this,AfterSplashActivity.class,null);

    }

    @OnClick(R.id.imgBack)
    void onClickBack()
    {
        onBackPressed();
    }
    @OnClick(R.id.txtCopyright)
    void onClickCopyright(){
        openBrowser("http://taxi-service.example/public/copyright");
    }

    @OnClick(R.id.txtPrivacyPolicy)
    void onClickPrivacyPolicy(){
        openBrowser("http://taxi-service.example/public/policy-and-terms");
    }

    /**
     * Opens the URL with ACTION_VIEW in whatever app handles it. If no app does, startActivity
     * throws ActivityNotFoundException.
     */
    private void openBrowser(String url){
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(browserIntent);
    }

    private void init()
    {
        // Preselects the country by its two-letter ISO name code, so the dial code starts filled
        // in before the user picks one.
        countryCodePicker.setDefaultCountryUsingNameCode("MN");

        RegisterSliderAdapter sliderAdapter=new RegisterSliderAdapter(this);
        viewPager.setAdapter(sliderAdapter);

        // Only page selection matters here; the scroll callbacks are left empty on purpose.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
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

    /**
     * Every case clears all three dots first, so exactly one is blue. A position outside 0 to 2
     * leaves the dots as they were.
     */
    private void setDot(int position)
    {
        switch (position)
        {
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

    private void unSelectedDot()
    {
        dot1.setImageResource(R.drawable.gray_icon);
        dot2.setImageResource(R.drawable.gray_icon);
        dot3.setImageResource(R.drawable.gray_icon);
    }

    /**
     * Checks run in order, and the first one that fails shows its toast and returns false.
     * Example: "9912345" passes Patterns.PHONE but has length 7, so it gets the length toast.
     * "71234567" has length 8 but does not start with 8 or 9, so it fails the regex. "88123456"
     * passes everything. Because the regex needs exactly 8 digits, any longer number fails the
     * last check.
     */
    private boolean isValid()
    {
        // Stored with the leading plus, and sent to the server and passed on to
        // VerificationActivity in that form.
        strCountryCode = countryCodePicker.getSelectedCountryCodeWithPlus();
        strPhoneNumber = edtPhone.getText().toString().trim();

        if (TextUtils.isEmpty(strPhoneNumber))
        {
            showToast(getString(R.string.validation_empty_phone));

        } else if (!Patterns.PHONE.matcher(strPhoneNumber).matches())
        {
            showToast(getString(R.string.validation_invalid_phone));
        } else if(strPhoneNumber.length()<8){
            showToast(R.string.valid_phone_number_length);
        } else if (!Pattern.matches("^[89]\\d{7}$", strPhoneNumber)) {
            showToast(R.string.valid_phone_number);
        } else
            {
            return true;
        }
        return false;
    }

    private void sendOtp() {
        getService().sendOtpRequest(getHeader(), "0", strCountryCode, strPhoneNumber)
                .enqueue(new RestProcess<>(this, new RestCallback() {
                    @Override
                    public void onSuccess(Call call, Response response, int code) {
                        SendOtpResponseModel otpResponse = (SendOtpResponseModel) response.body();

                        // These Bundle keys are what VerificationActivity receives. "from" marks
                        // the registration flow, and isEdit is false because this is a new number.
                        if (otpResponse.status) {
                            Bundle bundle = new Bundle();
                            bundle.putString("from", "register");
                            bundle.putString("otp", otpResponse.otp);
                            bundle.putString("mobile", strPhoneNumber);
                            bundle.putString("code", strCountryCode);
                            bundle.putString("iso", countryCodePicker.getSelectedCountryNameCode());
                            bundle.putBoolean("isEdit", false);
                            startActivity(activity, VerificationActivity.class, bundle);
                            // Finishing here means Back from the verification screen does not
                            // return to this form.
                            finish();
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
