/*
 * Shows the fare breakdown for a finished trip and submits the driver's rating of it. setData
 * picks its source from the "DATA" intent extra: "1" reads the pending rating data from
 * preferences, and any other string reads the saved complete-ride invoice. Both branches copy the
 * same values into string fields, which shared code then turns into total price, distance, time,
 * flag-down fee and per-kilometre fare. The pay-by-cash button and the comment dialog both call
 * ratingApi with requestId. Success clears both stored records and HomeFragment.isCompleteClick
 * before the screen finishes.
 */
package com.app.driver.aba.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.driver.aba.Core.BaseActivity;
import com.app.driver.aba.Models.CompleteRide;
import com.app.driver.aba.Models.dataModel.RequestData;
import com.app.driver.aba.Models.responseModel.BasicResponseModel;
import com.app.driver.aba.R;
import com.app.driver.aba.net.RestCallback;
import com.app.driver.aba.net.RestProcess;
import com.app.driver.aba.ui.Fragments.HomeFragment;

import retrofit2.Call;
import retrofit2.Response;

public class RatingNewActivity extends BaseActivity {

    @BindView(R.id.txtRatingTotalPrice)
    TextView txtRatingTotalPrice;

    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtTotalKmFare)
    TextView txtTotalKmFare;
    @BindView(R.id.txtTripDistance)
    TextView txtTripDistance;
    @BindView(R.id.txtSpendTime)
    TextView txtSpendTime;
    @BindView(R.id.txtFlagDownFee)
    TextView txtFlagDownFee;
    @BindView(R.id.txtIncentiveFee)
    TextView txtIncentiveFee;
    @BindView(R.id.txtLeaveComment)
    TextView txtLeaveComment;
    @BindView(R.id.ll_invoiceSummary)
    LinearLayout ll_invoiceSummary;
    /**
     * Comment sent by the pay-by-cash button; it stays empty unless onActivityResult stores one.
     */
    String strComment = "";
    RequestData requestData;
    /**
     * Set by setData from whichever source it reads; both submit paths send it as the ride id.
     */
    private String requestId;
    private String killometer, passedKm;
    private String cost, totalMin, FlagDown, perKmData;
    private String currency;

    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    CompleteRide.Request completeRide;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        txtTitle.setText(R.string.title_Rating);
        // Without pending rating data the screen finishes before setData runs.
        if (getPref().getPendingRatingData() != null) {
            setData();
        } else {
            finish();
        }

    }

    @OnClick(R.id.imgBack)
    void onClickBack() {
        onBackPressed();
    }

    @OnClick(R.id.txtLeaveComment)
    void onClickLeaveComment() {
        ratingDialog(ratingBar.getRating());
    }

    /**
     * Sends the main bar's value with strComment, e.g. "3.5" and "" when no comment has been
     * returned; unlike the dialog's submit button, this path does not check for a zero rating.
     */
    @OnClick(R.id.btnPayByCash)
    void onClickPayByCash() {
        ratingApi(ratingBar.getRating() + "", strComment);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        getPref().setRequestData(null);
    }

    private void setData() {

        Double distance = 0.0;
        // getStringExtra returns null when the extra is absent, so the intent must carry "DATA" or
        // the equals call throws.
        if (getIntent().getStringExtra("DATA").equals("1")) {
            requestData = getPref().getPendingRatingData();
            requestId = requestData.id.toString();
            // The fare uses the invoice's passed kilometres when an invoice exists and the
            // kilometre value otherwise; the same choice decides the distance text shown.
            if (requestData.invoice != null) {
                passedKm = requestData.invoice.passedKilometer;
                distance = Double.parseDouble(passedKm);
            } else {
                killometer = requestData.kilometer;
                distance = Double.parseDouble(killometer);
            }
            cost = requestData.cost.toString();
            currency = requestData.currency;
            totalMin = requestData.total_minutes;
            FlagDown = requestData.service.flagDownFee;
            perKmData = requestData.service.perKilometer;
            if (requestData.invoice != null) {
                txtTripDistance.setText(passedKm + " " + getString(R.string.km));
            } else {
                txtTripDistance.setText(killometer + " " + getString(R.string.km));
            }

        } else {
            // Values here are appended to "" so that both branches hold strings for the shared
            // parsing below.
            completeRide = getPref().getCompleteRideInvoice();
            requestId = completeRide.getId() + "";
            if (completeRide.getInvoice() != null) {
                passedKm = completeRide.getInvoice().getPassed_kilometer() + "";
                distance = Double.parseDouble(passedKm);
            } else {
                killometer = completeRide.getKilometer() + "";
                distance = Double.parseDouble(killometer);
            }
            cost = completeRide.getCost() + "";
            currency = completeRide.getCurrency();
            totalMin = completeRide.getTotal_minutes() + "";
            FlagDown = completeRide.getService().getFlag_down_fee() + "";
            perKmData = completeRide.getService().getPer_kilometer() + "";
            if (completeRide.getInvoice() != null) {
                txtTripDistance.setText(passedKm + " " + getString(R.string.km));
            } else {
                txtTripDistance.setText(killometer + " " + getString(R.string.km));
            }

        }

        txtRatingTotalPrice.setText(cost + " " + currency);
        // totalMin must be an integer string. Values under 60 are shown as minutes; otherwise the
        // value is divided by 60 and the remainder dropped, e.g. 135 becomes 2 hours.
        Integer time = Integer.parseInt(totalMin);
        if (time < 60) {
            txtSpendTime.setText(time + " " + getString(R.string.minutes));

        } else {
            time = time / 60;
            txtSpendTime.setText(time + " " + getString(R.string.hours));

        }
        Log.e("Time", "" + time);

        txtFlagDownFee.setText(FlagDown + " " + currency);

        // The kilometre fare is distance times the per-kilometre rate, e.g. 12.5 times 2.0 is
        // shown as "25.0" followed by the currency.
        Double perKm = Double.parseDouble(perKmData);
        Double fare = distance * perKm;
        txtTotalKmFare.setText(fare.toString() + " " + currency);


        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {

            }
        });
    }


    /**
     * A true status clears the pending rating data, the complete-ride invoice and the
     * complete-click flag before finishing; the server's message is shown whatever the status.
     */
    private void ratingApi(String rating, String comment) {
        getService().rating(getHeader(), requestId, rating, comment).enqueue(new RestProcess<BasicResponseModel>(this, new RestCallback() {
            @Override
            public void onSuccess(Call call, Response response, int pos) {
                BasicResponseModel responseModel = (BasicResponseModel) response.body();
                if (responseModel.status) {
                    getPref().setRequestData(null);
                    getPref().setCompleteRideInvoice(null);
                    HomeFragment.isCompleteClick = false;

                    finish();
                }
                showToast(responseModel.message);
            }

            @Override
            public void onLogout() {

            }

            @Override
            public void onFailure(Call call, Throwable t, int pos) {

            }
        }, true));
    }

    /**
     * Builds the same non-cancelable comment dialog as RatingActivity; its own bar starts at
     * defRating, and submit is refused while that bar is zero.
     */
    private void ratingDialog(float defRating) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_comment_layout);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();

        final RatingBar ratingBar = dialog.findViewById(R.id.ratingComment);
        final EditText edtComment = dialog.findViewById(R.id.edtComment);
        final TextView btnSubmit = dialog.findViewById(R.id.txtRatingSubmit);
        final TextView btnDismiss = dialog.findViewById(R.id.txtDismiss);
        final ImageView imgClose = dialog.findViewById(R.id.imgClose);
        ratingBar.setRating(defRating);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Submit sends the dialog's own rating and text, not the main bar's value or
                // strComment.
                if (ratingBar.getRating() != 0) {
                    dialog.dismiss();
                    ratingApi(ratingBar.getRating() + "", edtComment.getText().toString());
                } else {
                    showToast(R.string.please_fill_the_rating);
                }
            }
        });

        btnDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_rating_new;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request code 101 carries a comment and a rating, with the rating falling
        // back to 0 when absent. The comment replaces strComment for the next pay-by-cash submit.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            strComment = data.getStringExtra("comment");
            Float rate = data.getFloatExtra("rating", 0);
            ratingBar.setRating(rate);
        }


    }
}
