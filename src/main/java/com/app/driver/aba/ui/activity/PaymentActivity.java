/*
 * Shows the driver's current payment cycle, the amount due with its currency, and the payment
 * deadline. onCreate sets the title and starts an asynchronous paymentDue request, and the success
 * callback fills the three text views only when the response status is true. Failure and logout
 * callbacks do nothing, so the views keep their layout text. A separate helper can show a
 * bank-transfer popup that closes only through its OK view.
 */
package com.app.driver.aba.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.driver.aba.Core.BaseActivity;
import com.app.driver.aba.Models.responseModel.PaymentDueResponse;
import com.app.driver.aba.R;
import com.app.driver.aba.net.RestCallback;
import com.app.driver.aba.net.RestProcess;

import retrofit2.Call;
import retrofit2.Response;

public class PaymentActivity extends BaseActivity {

    /**
     * The generated PaymentActivity_ViewBinding assigns these fields directly, so they must stay
     * non-private.
     */
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtPaymentCycleDate)
    TextView txtPaymentCycleDate;
    @BindView(R.id.txtPaymentAmount)
    TextView txtPaymentAmount;
    @BindView(R.id.txtPaymentDeadlineDate)
    TextView txtPaymentDeadlineDate;

    @Override
    public int getLayoutId() {
        return R.layout.activity_payment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate and touches txtTitle, so the views must already be bound
        // by then.
        txtTitle.setText(R.string.title_payments);
        getPaymentDeadlineDate();

    }

    /**
     * this method calls the paymentDue API
     */
    private void getPaymentDeadlineDate() {
        getService().paymentDue(getHeader()).enqueue(new RestProcess<>(PaymentActivity.this, new RestCallback() {
            @Override
            public void onSuccess(Call call, Response response, int statusCode) {
                PaymentDueResponse paymentDueResponse = (PaymentDueResponse) response.body();
                // The views are filled only when status is true; otherwise they keep whatever the
                // layout shows.
                if (paymentDueResponse.status) {
                    txtPaymentCycleDate.setText(paymentDueResponse.payment.startDate + " - " + paymentDueResponse.payment.endDate);
                    // The amount and currency are joined by one space, so a paymentDue printing as
                    // 120.5 with currency "USD" shows as "120.5 USD".
                    txtPaymentAmount.setText(paymentDueResponse.payment.paymentDue.toString() + " " + paymentDueResponse.payment.currency);
                    txtPaymentDeadlineDate.setText(paymentDueResponse.payment.deadline);


                }

                if (!(paymentDueResponse.creditBalance < 0)) {
                    paymentDueResponse.creditBalance.floatValue();
                }
            }

            // Errors are ignored here, so a failed request leaves the screen with its layout
            // defaults.
            @Override
            public void onFailure(Call call, Throwable t, int statusCode) {

            }

            @Override
            public void onLogout() {

            }
        }, true));
    }


    /**
     * Builds a title-less dialog from bank_transfer_popup; setCancelable(false) blocks back and
     * outside taps, so the OK view is the only way to close it.
     */
    private void showBankAccountAlert() {
        try {
            final Dialog dialog = new Dialog(PaymentActivity.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.bank_transfer_popup);
            // A transparent window background lets the popup layout's own shape show instead of
            // the default dialog frame.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.show();

            TextView txtOk = dialog.findViewById(R.id.okTV);

            txtOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clicks on the back arrow are wired by the binding class through a debouncing listener.
     */
    @OnClick(R.id.imgBack)
    void onBackClick() {
        onBackPressed();
    }
}
