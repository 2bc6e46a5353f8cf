/*
 * Final trip-cancellation screen. It shows the same wait and suspension summary, loads the
 * cancellation reasons from the server and lets the driver pick one. The reasons live in the
 * static GlobalListData.reasonDataList. The adapter callbacks mark the checked entry or store
 * typed text, and getReason reads the choice back. Cancelling needs a connection and a non-empty
 * reason. On success it deletes the chat dialog, sends a local "filter_string" broadcast and
 * finishes. When offline, an alert dialog is shown with a service-type flag, and retry re-runs the
 * matching request.
 */
package com.app.driver.aba.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.driver.aba.Core.BaseActivity;
import com.app.driver.aba.Listener.ItemOnClickListener;
import com.app.driver.aba.Listener.RetryServiceListener;
import com.app.driver.aba.Models.GlobalListData;
import com.app.driver.aba.Models.dataModel.CancelReasonData;
import com.app.driver.aba.Models.dataModel.RequestData;
import com.app.driver.aba.Models.responseModel.BasicResponseModel;
import com.app.driver.aba.Models.responseModel.GetCancelReasonResponse;
import com.app.driver.aba.R;
import com.app.driver.aba.Utils.GlobalValues;
import com.app.driver.aba.net.RestCallback;
import com.app.driver.aba.net.RestProcess;
import com.app.driver.aba.ui.Adapter.ChooseCancellationReasonAdapter;
import com.google.gson.Gson;
import com.quickblox.chat.QBRestChatService;
import com.quickblox.core.QBEntityCallback;
import com.quickblox.core.exception.QBResponseException;

import retrofit2.Call;
import retrofit2.Response;

public class CancelTripNewActivity extends BaseActivity implements ItemOnClickListener, RetryServiceListener {

    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtCancelTripInfo)
    TextView txtCancelTripInfo;
    @BindView(R.id.rcyChooseReason)
    RecyclerView rcyChooseReason;

    private LinearLayoutManager layoutManager;
    /**
     * The adapter is refreshed through updateList() after each change to the shared reason list.
     */
    private ChooseCancellationReasonAdapter reasonAdapter;

    private Context context = CancelTripNewActivity.this;
    private Activity activity = CancelTripNewActivity.this;
    /**
     * Filled in onCreate from the "data" JSON; sent with the cancel call.
     */
    String requestId = "";
    /**
     * Filled in onCreate from the "chat_dialog_id" extra; sent with the cancel call and deleted
     * after a successful cancel.
     */
    String chatDialogId = "";
    String strTimePassed = "";
    String strKmPassed = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_cancel_trip_new;
    }

    @Override
    public void finishTask() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        txtTitle.setText(R.string.title_cancel_trip);
        Gson gson = new Gson();
        RequestData requestData = gson.fromJson(getIntent().getExtras().getString("data"), RequestData.class);

        String time = "";
        // Under 60 is shown as minutes, otherwise as whole hours by integer division. For example,
        // 45 gives "45 minutes" and 125 gives "2 hours". Non-numeric text makes parseInt throw.
        Integer minute = Integer.parseInt(requestData.timePassed);
        if (minute < 60) {
            time = minute + " " + getString(R.string.minutes);
        } else {
            minute = minute / 60;
            time = minute + " " + getString(R.string.hours);
        }
        minute = Integer.parseInt(requestData.suspendMinutes);
        String timeForSuspend = "";
        if (minute < 60) {
            timeForSuspend = minute + " " + getString(R.string.minutes);
        } else {
            minute = minute / 60;
            timeForSuspend = minute + " " + getString(R.string.hours);
        }

        txtCancelTripInfo.setText(getString(R.string.passenger_waited) + " " + time + "\n" + getString(R.string.your_account_will_suspend) + " " + timeForSuspend);
        // requestData.id must be non-null here, or toString throws.
        requestId = requestData.id.toString();
        // getString returns null if the extra is absent, and that null is then passed on to the
        // cancel call and the dialog deletion.
        chatDialogId = getIntent().getExtras().getString("chat_dialog_id");


        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        rcyChooseReason.setLayoutManager(layoutManager);
        reasonAdapter = new ChooseCancellationReasonAdapter(context, this);
        rcyChooseReason.setAdapter(reasonAdapter);
        // Runs after the adapter is attached, so updateList() in the response has a view to
        // refresh.
        getCancelReason();
    }

    @OnClick({R.id.imgBack, R.id.btnCancelTrip})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                finish();
                break;
            case R.id.btnCancelTrip:
                cancelRequest();
                break;
        }
    }

    /**
     * A tap on a reason row makes it the only checked entry.
     */
    @Override
    public void onItemClick(int position) {
        setCheckStatus(position);
    }

    @Override
    public void onItemClick(int position, String reason) {
        // Stores text typed for an entry; getReason reads otherReason only from the last entry.
        GlobalListData.reasonDataList.get(position).otherReason = reason;
    }

    private void getCancelReason() {
        // Offline, the dialog carries GET_CANCEL_REASON so that retry calls this method again.
        if (isInternetAvailable()) {
            getChooseReason();
        } else
            showInternetAlertDialog(CancelTripNewActivity.this, GlobalValues.SERVICE_TYPE.GET_CANCEL_REASON);
    }

    private void cancelRequest() {
        if (isInternetAvailable()) {
            // getReason gives "" when nothing is checked, and null when "Other" is checked with no
            // text; TextUtils.isEmpty treats both as empty and shows the toast.
            if (!TextUtils.isEmpty(getReason()))
                cancelRequest(getReason());
            else
                showToast(R.string.empty_cancel_reason);
        } else
            showInternetAlertDialog(CancelTripNewActivity.this, GlobalValues.SERVICE_TYPE.CANCEL_TRIP);
    }

    private void getChooseReason() {
        Call<GetCancelReasonResponse> call = getService().getChooseReason(getHeader());
        call.enqueue(new RestProcess<GetCancelReasonResponse>(activity, new RestCallback<GetCancelReasonResponse>() {
            @Override
            public void onSuccess(Call<GetCancelReasonResponse> call, Response<GetCancelReasonResponse> response, int statusCode) {
                GetCancelReasonResponse getCancelReasonResponse = response.body();
                Log.e("test", "1");
                if (getCancelReasonResponse.status) {
                    // The server's list replaces whatever was left in the shared static list
                    // before the "Other" entry is appended.
                    GlobalListData.reasonDataList = getCancelReasonResponse.reason;
                    // The last entry lets the driver type a custom reason
                    CancelReasonData reason = new CancelReasonData();
                    reason.check = false;
                    reason.id = 0;
                    reason.reason = "Other";
                    // Appending last is what getReason relies on: the final index is treated as
                    // the free-text entry.
                    GlobalListData.reasonDataList.add(reason);
                    reasonAdapter.updateList();
                } else {
                    showToast(getCancelReasonResponse.message);
                }
            }

            @Override
            public void onLogout() {
                logout();
            }

            @Override
            public void onFailure(Call<GetCancelReasonResponse> call, Throwable t, int statusCode) {

            }
        }, true));
    }

    /**
     * Checks exactly the entry at position and clears all others. A position outside the list
     * clears every entry.
     */
    private void setCheckStatus(int position) {
        for (int i = 0; i < GlobalListData.reasonDataList.size(); i++) {
            if (i == position) {
                GlobalListData.reasonDataList.get(i).check = true;
            } else {
                GlobalListData.reasonDataList.get(i).check = false;
            }
        }
        reasonAdapter.updateList();
    }

    /**
     * Returns the first checked entry's text. With three server reasons plus "Other" at index 3,
     * checking index 1 returns that reason, while checking index 3 returns the typed otherReason.
     * If nothing is checked it returns "".
     */
    private String getReason() {
        for (int i = 0; i < GlobalListData.reasonDataList.size(); i++) {
            if (GlobalListData.reasonDataList.get(i).check) {
                if (i == GlobalListData.reasonDataList.size() - 1)
                    return GlobalListData.reasonDataList.get(i).otherReason;
                else
                    return GlobalListData.reasonDataList.get(i).reason;
            }
        }
        return "";
    }

    private void cancelRequest(String strReason) {
        // The reason text goes to the server as-is, either the listed wording or the driver's
        // typed text.
        Call<BasicResponseModel> call = getService().cancelTrip(getHeader(), requestId, strReason, chatDialogId);
        call.enqueue(new RestProcess<BasicResponseModel>(this, new RestCallback<BasicResponseModel>() {
            @Override
            public void onSuccess(Call<BasicResponseModel> call, Response<BasicResponseModel> response, int statusCode) {
                BasicResponseModel model = response.body();
                if (model.status) {
                    // The dialog deletion runs asynchronously; its outcome does not affect the
                    // toast, broadcast or finish below.
                    deleteChatDialog(chatDialogId);
                    showToast(model.message);
                    // Any receiver registered through LocalBroadcastManager for "filter_string" is
                    // notified that the trip was cancelled.
                    Intent intent = new Intent("filter_string");
                    intent.putExtra("key", "My Data");
                    LocalBroadcastManager.getInstance(CancelTripNewActivity.this).sendBroadcast(intent);
                    finish();
                } else
                    showToast(model.message);
            }

            @Override
            public void onLogout() {
                logout();
            }

            @Override
            public void onFailure(Call<BasicResponseModel> call, Throwable t, int statusCode) {

            }
        }, true));
    }

    @Override
    public void retry(int retryFlag) {
        // Each branch re-runs the connectivity check, so a retry while still offline shows the
        // dialog again.
        switch (retryFlag) {
            case GlobalValues.SERVICE_TYPE.GET_CANCEL_REASON:
                getCancelReason();
                break;
            case GlobalValues.SERVICE_TYPE.CANCEL_TRIP:
                cancelRequest();
                break;
        }
    }

    private void deleteChatDialog(String dialogID) {
        // Neither callback acts on the result, so this screen never reports whether the dialog was
        // removed.
        QBRestChatService.deleteDialog(dialogID, false).performAsync(new QBEntityCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid, Bundle bundle) {

            }

            @Override
            public void onError(QBResponseException e) {

            }
        });
    }
}
