/*
 * Confirmation screen shown before a trip is cancelled. It parses the "data" extra as JSON into a
 * RequestData. It then shows how long the passenger has waited and how long the account would be
 * suspended. Confirming opens CancelTripNewActivity with the same extras and closes this screen.
 */
package com.app.driver.aba.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.driver.aba.Core.BaseActivity;
import com.app.driver.aba.Models.dataModel.RequestData;
import com.app.driver.aba.R;
import com.google.gson.Gson;

public class CancelTripActivity extends BaseActivity {

    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtCancelTripInfo)
    TextView txtCancelTripInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cancel_trip;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        txtTitle.setText(R.string.title_cancel_trip);
        Gson gson = new Gson();
        // Requires a non-null extras bundle holding a "data" JSON string; a missing bundle throws
        // here.
        RequestData requestData = gson.fromJson(getIntent().getExtras().getString("data"),RequestData.class);

        String time = "";
        // Values under 60 are shown as minutes; otherwise they are shown in whole hours by integer
        // division. For example, 45 gives "45 minutes" and 150 gives "2 hours", dropping the
        // remainder. A non-numeric value makes parseInt throw.
        Integer minute = Integer.parseInt(requestData.timePassed);
        if (minute < 60) {
            time = minute + " " + getString(R.string.minutes);
        } else {
            minute = minute / 60;
            time = minute + " " + getString(R.string.hours);
        }
        // Reuses minute for the suspension length with the same conversion rule.
        minute = Integer.parseInt(requestData.suspendMinutes);
        String timeForSuspend = "";
        if (minute < 60) {
            timeForSuspend = minute + " " + getString(R.string.minutes);
        } else {
            minute = minute / 60;
            timeForSuspend = minute + " " + getString(R.string.hours);
        }

        txtCancelTripInfo.setText(getString(R.string.passenger_waited)+" "+time+"\n"+getString(R.string.your_account_will_suspend)+" "+timeForSuspend);
    }

    @OnClick({R.id.imgBack, R.id.btnCancelTrip, R.id.btnBack})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
            // The header back icon and the back button both just close the screen.
            case R.id.btnBack:
                finish();
                break;
            case R.id.btnCancelTrip:
                // Forwards the whole extras bundle, so the next screen can parse the same "data"
                // JSON again.
                startActivity(this, CancelTripNewActivity.class, getIntent().getExtras());
                finish();
                break;
        }
    }
}
