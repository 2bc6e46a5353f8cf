/*
 * Shows the signed-in driver's summary (photo, name, rating, car and plate) from stored user data,
 * above one list that switches between rider feedback and pro tips through a two-button radio
 * group. Both lists share one RecyclerView and one empty-state text, and the checked button
 * decides which adapter the RecyclerView holds. Each list is fetched from the service and cached
 * in a field. Pro tips are fetched only while no cache exists, but feedback is requested again on
 * every switch to its tab. Network callbacks change the views only while their own tab is still
 * checked.
 */
package com.app.driver.aba.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.driver.aba.Core.BaseActivity;
import com.app.driver.aba.Listener.ItemOnClickListener;
import com.app.driver.aba.Models.dataModel.FeedbackData;
import com.app.driver.aba.Models.dataModel.ProTipsData;
import com.app.driver.aba.Models.responseModel.FeedbacksListResponseModel;
import com.app.driver.aba.Models.responseModel.ProTipsResponse;
import com.app.driver.aba.R;
import com.app.driver.aba.net.RestCallback;
import com.app.driver.aba.net.RestProcess;
import com.app.driver.aba.ui.Adapter.FeedbackAdapter;
import com.app.driver.aba.ui.Adapter.ProTipsAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The activity is an ItemOnClickListener so that it can be handed to ProTipsAdapter, but both
 * onItemClick overrides do nothing.
 */
@SuppressWarnings("ALL")
public class MyRatingNewActivity extends BaseActivity implements ItemOnClickListener, RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.rg_rating)
    RadioGroup rg_rating;
    @BindView(R.id.rb_riderFeedback)
    RadioButton rb_riderFeedback;
    @BindView(R.id.rb_proTips)
    RadioButton rb_proTips;
    @BindView(R.id.imgDriver)
    CircleImageView imgDriver;
    @BindView(R.id.txtDriverName)
    TextView txtDriverName;
    @BindView(R.id.ratingBarDriverDetail)
    RatingBar ratingBarDriverDetail;
    @BindView(R.id.txtDriverCar)
    TextView txtDriverCar;
    @BindView(R.id.txtNumberPlate1)
    TextView txtNumberPlate1;
    @BindView(R.id.txtNumberPlate2)
    TextView txtNumberPlate2;
    @BindView(R.id.rcy_proTips)
    RecyclerView rcy_proTips;
    /**
     * One vertical manager serves both adapters, because they take turns on the same RecyclerView.
     */
    private LinearLayoutManager layoutManager;

    private ProTipsAdapter proTipsAdapter;
    private FeedbackAdapter feedbackAdapter;

    /**
     * Both lists stay null until their first response with a true status, and onCheckedChanged
     * uses that null to choose between fetching and reusing the cache.
     */
    List<ProTipsData> proTipsDataList;
    List<FeedbackData> feedbackDataList;

    @BindView(R.id.txtRatingTipsFeedback)
    TextView txtRatingTipsFeedback;
    @BindView(R.id.nodataTV)
    TextView nodataTV;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_rating_new;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        txtTitle.setText(R.string.title_rating);

        // The layout manager is set once here; later adapter swaps keep it.
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcy_proTips.setLayoutManager(layoutManager);
        proTipsAdapter = new ProTipsAdapter(this, this);
        feedbackAdapter = new FeedbackAdapter(this);

        rg_rating.setOnCheckedChangeListener(this);

        // getFeedbacks fills the list only if rb_riderFeedback is checked, so this initial heading
        // and the first load depend on that button starting out checked.
        txtRatingTipsFeedback.setText(getResources().getString(R.string.rider_feedback));

        setData();
    }

    @OnClick(R.id.imgBack)
    void onClickBack() {
        onBackPressed();
    }

    @BindView(R.id.driverDetLayoutll)
    LinearLayout driverDetLayoutll;
    @BindView(R.id.loadingTV)
    TextView loadingTV;

    /**
     * Reveals the driver details and hides the loading text first, then reads each field from
     * getPref().getUserData() afresh, and ends by starting the feedback request.
     */
    private void setData() {
        driverDetLayoutll.setVisibility(View.VISIBLE);
        loadingTV.setVisibility(View.GONE);
        Glide.with(this)
                .load("http://driver-app.example/public/storage/" + getPref().getUserData().image)
                .apply(new RequestOptions()
                        .error(R.drawable.passanger_blue)
                )
                .into(imgDriver);
        txtDriverName.setText(getPref().getUserData().firstName);
        ratingBarDriverDetail.setRating(getPref().getUserData().rating);
        // For example, brand "Toyota", model "Corolla" and color "White" give "Toyota Corolla -
        // White".
        txtDriverCar.setText(getPref().getUserData().car.brand + " " + getPref().getUserData().car.model + " - " + getPref().getUserData().car.color);
        // The plate number is stored as two space-separated parts
        String[] arr = getPref().getUserData().car.number.split(" ");
        if (arr[0] == null) {
            txtNumberPlate1.setText("");
        } else {
            txtNumberPlate1.setText(arr[0]);
        }
        // For "AB 123" the two parts are "AB" and "123". For "AB123" the array has length 1, so
        // the second view is blanked. For "AB 12 34" the third part is not shown.
        if (arr.length < 2 || arr[1] == null) {
            txtNumberPlate2.setText("");
        } else {
            txtNumberPlate2.setText(arr[1]);
        }

        getFeedbacks();
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void onItemClick(int id, String actionType) {
    }

    /**
     * Paints the checked button's text white and the other black, sets the heading, then shows the
     * cached list for that tab or fetches it.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_riderFeedback:
                rb_riderFeedback.setTextColor(getResources().getColor(R.color.white));
                rb_proTips.setTextColor(getResources().getColor(R.color.black));
                txtRatingTipsFeedback.setText(getResources().getString(R.string.rider_feedback));
                // A null list means no successful response yet, so the request's callback will
                // fill the views.
                if (feedbackDataList == null) {
                    getFeedbacks();
                } else {
                    // An empty cache shows nodataTV and hides the RecyclerView, but the adapter is
                    // still attached and given the empty list.
                    if (feedbackDataList.size() > 0) {
                        nodataTV.setVisibility(View.GONE);
                        rcy_proTips.setVisibility(View.VISIBLE);
                    } else {
                        nodataTV.setVisibility(View.VISIBLE);
                        rcy_proTips.setVisibility(View.GONE);
                    }
                    rcy_proTips.setAdapter(feedbackAdapter);
                    feedbackAdapter.updateList(feedbackDataList);
                }
                // This runs in both branches, so each check of this button sends a request, and
                // its response replaces feedbackDataList.
                getFeedbacks();
                break;
            case R.id.rb_proTips:
                rb_riderFeedback.setTextColor(getResources().getColor(R.color.black));
                rb_proTips.setTextColor(getResources().getColor(R.color.white));
                txtRatingTipsFeedback.setText(getResources().getString(R.string.pro_tips));
                // Unlike feedback, pro tips are requested only while the cache is null and are not
                // refreshed afterwards.
                if (proTipsDataList == null) {
                    getProTips();
                } else {
                    if (proTipsDataList.size() > 0) {
                        nodataTV.setVisibility(View.GONE);
                        rcy_proTips.setVisibility(View.VISIBLE);
                    } else {
                        nodataTV.setVisibility(View.VISIBLE);
                        rcy_proTips.setVisibility(View.GONE);
                    }
                    rcy_proTips.setAdapter(proTipsAdapter);
                    proTipsAdapter.updateList(proTipsDataList);
                }
                break;
            default:
                break;
        }
    }

    /**
     * On a true status the tips are cached and, while their tab is still chosen, shown, with an
     * empty list showing nodataTV instead. A false status or a failure leaves the view unchanged.
     */
    private void getProTips() {
        getService().getProTips(getHeader()).enqueue(new RestProcess<>(this, new RestCallback() {
            @Override
            public void onSuccess(Call call, Response response, int tag) {
                ProTipsResponse proTipsResponse = (ProTipsResponse) response.body();
                if (proTipsResponse.status) {
                    proTipsDataList = proTipsResponse.protips;
                    if (!rb_proTips.isChecked()) return; // the tab was changed while it loaded
                    if (proTipsDataList.size()>0){
                        nodataTV.setVisibility(View.GONE);
                        rcy_proTips.setVisibility(View.VISIBLE);
                    } else{
                        nodataTV.setVisibility(View.VISIBLE);
                        rcy_proTips.setVisibility(View.GONE);
                    }
                    rcy_proTips.setAdapter(proTipsAdapter);
                    proTipsAdapter.updateList(proTipsDataList);
                }
            }

            // Failure and logout do nothing, so proTipsDataList stays null and the next check of
            // the tab retries.
            @Override
            public void onFailure(Call call, Throwable throwable, int tag) {

            }

            @Override
            public void onLogout() {

            }
        }, true));
    }

    /**
     * On a true status the feedbacks are cached before the tab check. A response that arrives
     * after the user switches away is therefore still shown when they switch back.
     */
    private void getFeedbacks() {
        getService().getFeedbacks(getHeader()).enqueue(new RestProcess<>(this, new RestCallback() {
            @Override
            public void onSuccess(Call call, Response response, int tag) {
                FeedbacksListResponseModel feedbacksListResponseModel = (FeedbacksListResponseModel) response.body();
                if (feedbacksListResponseModel.status) {
                    feedbackDataList = feedbacksListResponseModel.feedbacks;
                    if (!rb_riderFeedback.isChecked()) return; // the tab was changed while it loaded
                    // Same visibility rule as onCheckedChanged: if the list is empty, only
                    // nodataTV is visible.
                    if (feedbackDataList.size()>0){
                        nodataTV.setVisibility(View.GONE);
                        rcy_proTips.setVisibility(View.VISIBLE);
                    } else{
                        nodataTV.setVisibility(View.VISIBLE);
                        rcy_proTips.setVisibility(View.GONE);
                    }
                    rcy_proTips.setAdapter(feedbackAdapter);
                    feedbackAdapter.updateList(feedbackDataList);
                }
            }

            // Failure and logout leave feedbackDataList and the views as they were, so a
            // first-load failure leaves the list area empty with no message.
            @Override
            public void onFailure(Call call, Throwable throwable, int tag) {

            }

            @Override
            public void onLogout() {

            }
        }, true));
    }
}
