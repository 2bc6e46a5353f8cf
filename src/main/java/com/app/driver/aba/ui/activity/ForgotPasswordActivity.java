/*
 * Lets a user request a password reset. The send button checks that the email-or-phone field is
 * not empty, then posts its text to the forgotPassword service call along with the shared header.
 * A positive reply shows a success dialog whose OK button closes this screen, while a negative
 * reply shows the server's message as a toast. The back arrow performs normal back navigation.
 */
package com.app.driver.aba.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.driver.aba.Core.BaseActivity;
import com.app.driver.aba.Models.responseModel.BasicResponseModel;
import com.app.driver.aba.R;
import com.app.driver.aba.net.RestCallback;
import com.app.driver.aba.net.RestProcess;

import retrofit2.Call;
import retrofit2.Response;

public class ForgotPasswordActivity extends BaseActivity {

    @BindView(R.id.txtTitle)
    TextView txtTitle;

    @BindView(R.id.edtEmailPhone)
    EditText edtEmailPhone;

    @Override
    public int getLayoutId() {
        return R.layout.activity_forgot_password;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // txtTitle is a bound field, so it is used only after super.onCreate has run.
        txtTitle.setText(R.string.title_forgot_password);
    }

    @OnClick(R.id.imgBack)
    void onBackClick()
    {
        onBackPressed();
    }

    @OnClick(R.id.btnSend)
    void onclickSend()
    {
        // Only a zero-length entry is rejected; text made only of spaces is sent to the server as
        // typed.
        if (TextUtils.isEmpty(edtEmailPhone.getText().toString()))
        {
            showToast(R.string.validation_empty_email_phone);
        }
        else
        {
            forgotPassword();
        }
    }

    //region rest call
    private void forgotPassword()
    {
        // The request runs asynchronously. The callback below is invoked later, wrapped by
        // RestProcess with this activity as its context.
        getService().forgotPassword(getHeader(),edtEmailPhone.getText().toString()).enqueue(new RestProcess<>(this,new RestCallback() {
            @Override
            public void onSuccess(Call call, Response response, int callBackCode) {
                BasicResponseModel basicResponseModel = (BasicResponseModel) response.body();
                // status chooses between the success dialog and showing the server's own message.
                if (basicResponseModel.status)
                {
                    final AlertDialog alert = new AlertDialog.Builder(ForgotPasswordActivity.this)
                            .setTitle(R.string.success_code_message)
                            .setMessage(R.string.forgot_success_message)
                            .setCancelable(true)
                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // finish closes the reset screen once the user acknowledges
                                    // the success message.
                                    finish();

                                }
                            }).create();

                    // The positive button exists only once the dialog is shown, so its colour is
                    // set in the show listener rather than right after create.
                    alert.setOnShowListener(new DialogInterface.OnShowListener() {
                        @Override
                        public void onShow(DialogInterface dialog) {
                            Button positiveButton = alert.getButton(AlertDialog.BUTTON_POSITIVE);
                            positiveButton.setTextColor(ContextCompat.getColor(ForgotPasswordActivity.this,R.color.colorPrimary));
                        }
                    });
                    alert.show();
                }
                else
                {
                    showToast(basicResponseModel.message);
                }
            }

            @Override
            public void onLogout() {
                // A logout signalled through RestProcess is passed on to the shared logout
                // handling.
                logout();
            }

            @Override
            public void onFailure(Call call, Throwable t, int callBackCode) {

            }
        },true));
    }
    //endregion
}
