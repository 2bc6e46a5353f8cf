/*
 * Shows the invoice for a trip that is waiting for a passenger rating, and sends the driver's
 * rating and comment to the server. onCreate copies the pending rating data from preferences into
 * requestData. setData then fills the invoice views and hooks the rating bar so that any change
 * opens the comment dialog. The dialog hands its rating and comment to ratingApi, which posts them
 * against requestData.id. A true status clears the stored request data and closes the screen, and
 * missing or unreadable data ends the activity at once.
 */
package com.app.driver.aba.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.driver.aba.Core.BaseActivity;
import com.app.driver.aba.Models.dataModel.RequestData;
import com.app.driver.aba.Models.responseModel.BasicResponseModel;
import com.app.driver.aba.R;
import com.app.driver.aba.net.RestCallback;
import com.app.driver.aba.net.RestProcess;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import retrofit2.Call;
import retrofit2.Response;

public class RatingActivity extends BaseActivity {

    @BindView(R.id.txtInvoiceTimeStamp)
    TextView txtInvoiceTimeStamp;
    @BindView(R.id.txtTotalAmount)
    TextView txtTotalAmount;
    @BindView(R.id.imgPassenger)
    CircleImageView imgPassenger;
    @BindView(R.id.txtPassengerName)
    TextView txtPassengerName;
    @BindView(R.id.ratingPassenger)
    RatingBar ratingPassenger;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    /**
     * Set only in onCreate from preferences; ratingApi reads its id, so it must be non-null before
     * any dialog is submitted.
     */
    RequestData requestData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        txtTitle.setText(R.string.title_Rating);
        // With no pending data there is nothing to rate, so the activity finishes without filling
        // any view.
        if (getPref().getPendingRatingData() != null) {
            requestData = getPref().getPendingRatingData();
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
        ratingDialog(ratingPassenger.getRating());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        getPref().setRequestData(null);
    }

    /**
     * Any exception while reading or formatting requestData, such as a null user or cost, goes to
     * the catch, which drops the stored request data and closes the screen.
     */
    private void setData() {
        try {


        // completedAt is formatted twice, first as month, day and year and then as 12-hour time
        // with AM/PM, and the two parts are joined with " at ".
        String dateFormat = "MMM dd,yyyy";
        String timeFormat = "h:mm a";
        String date = parseDate(requestData.completedAt, dateFormat);
        String time = parseDate(requestData.completedAt, timeFormat);
        Glide.with(this).load(getImageUrl(requestData.user.image)).apply(new RequestOptions().placeholder(R.drawable.passanger_blue)).into(imgPassenger);
        txtInvoiceTimeStamp.setText(date + " at " + time);
        // Amount and currency are shown on separate lines of the same view.
        txtTotalAmount.setText(requestData.cost.toString() + "\n" + requestData.currency);
        txtPassengerName.setText(requestData.user.firstName + " " + requestData.user.lastName);

        // The fromUser flag is ignored, so every change to this bar opens a new comment dialog
        // pre-set to the new value.
        ratingPassenger.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                ratingDialog(ratingBar.getRating());

            }
        });
        } catch (Exception e) {
            getPref().setRequestData(null);
            finish();
        }
    }

    /**
     * rating arrives as text, e.g. a bar value of 4.0 becomes "4.0". The server's message is shown
     * whatever the status, but only a true status clears the stored request data and finishes.
     */
    private void ratingApi(String rating, String comment) {
        getService().rating(getHeader(), requestData.id.toString(), rating, comment).enqueue(new RestProcess<BasicResponseModel>(this, new RestCallback() {
            @Override
            public void onSuccess(Call call, Response response, int pos) {
                BasicResponseModel responseModel=(BasicResponseModel)response.body();
                if(responseModel.status){
                    getPref().setRequestData(null);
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
        },true));
    }

    /**
     * Builds a non-cancelable comment dialog, so back presses and outside touches do not close it;
     * only submit, dismiss or the close icon end it. defRating only pre-fills the dialog's own
     * bar, and the activity's bar is left unchanged.
     */
    private void ratingDialog(float defRating) {
        Dialog dialog=new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_comment_layout);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();

        RatingBar ratingBar = dialog.findViewById(R.id.ratingComment);
        final EditText edtComment = dialog.findViewById(R.id.edtComment);
        final TextView btnSubmit = dialog.findViewById(R.id.txtRatingSubmit);
        final TextView btnDismiss = dialog.findViewById(R.id.txtDismiss);
        final ImageView imgClose = dialog.findViewById(R.id.imgClose);
        ratingBar.setRating(defRating);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A zero rating is refused with a toast and the dialog stays open; otherwise the
                // dialog closes before the request starts.
                if(ratingBar.getRating() !=0) {
                    dialog.dismiss();
                    ratingApi(ratingBar.getRating() + "", edtComment.getText().toString());
                }else {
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

    /**
     * Asks the server to skip rating for the given id; unlike ratingApi, the server's message is
     * shown only when status is false.
     */
    private void skipRating(String id) {

        getService().skipRating(getHeader(), id).enqueue(new RestProcess<BasicResponseModel>(RatingActivity.this, new RestCallback() {
            @Override
            public void onSuccess(Call call, Response response, int pos) {
                BasicResponseModel responseModel=(BasicResponseModel)response.body();
                if(responseModel.status){
                    getPref().setRequestData(null);
                    finish();
                }else
                    showToast(responseModel.message);
            }

            @Override
            public void onLogout() {

            }

            @Override
            public void onFailure(Call call, Throwable t, int pos) {

            }
        },true));
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_rating;
    }


}
