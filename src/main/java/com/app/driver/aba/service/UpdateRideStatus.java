/*
 * Uploads a ride's saved location lists to the server every ten seconds while the "isRideStart"
 * preference is "1". A start command checks that preference, goes foreground with notification 1
 * on Oreo and later, and posts the sendRideData chain on RideApi. The "isFirstTime" preference
 * gates each upload: StopUpdateLocation writes "0" and every tick writes "1", so the first tick
 * after a stop skips the upload and later ticks send. While a request is pending, the shared
 * HomeFragment.isStopFully flag is true, and the status checks in the other two services read that
 * flag.
 */
package com.app.driver.aba.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.app.driver.aba.Models.RideCompleteSaveDataModel;
import com.app.driver.aba.Models.responseModel.BasicResponseModel;
import com.app.driver.aba.R;
import com.app.driver.aba.Utils.AppUtils;
import com.app.driver.aba.Utils.GPSPoint;
import com.app.driver.aba.Utils.PreferenceManager;
import com.app.driver.aba.Utils.Wherebouts;
import com.app.driver.aba.Utils.Workable;
import com.app.driver.aba.ui.Fragments.HomeFragment;
import com.app.driver.aba.ui.activity.HomeActivity;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateRideStatus extends Service {

    /**
     * Holds the pending sendRideData tick; clearing its queue ends the chain.
     */
    public Handler RideApi = new Handler();

    public UpdateRideStatus() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e("DATA", "RIDE START");
        Wherebouts.instance().onChange(new Workable<GPSPoint>() {
            @Override
            public void work(GPSPoint point) {

            }
        });

        PreferenceManager manager = PreferenceManager.getInstance(this);
        // A missing or different value starts nothing. The null check comes first so a missing key
        // is not dereferenced, and the comparison ignores case.
        if (manager.getPrefrencesString("isRideStart") != null && manager.getPrefrencesString("isRideStart").equalsIgnoreCase("1")) {
            if (AppUtils.isOreoAndAbove()) {
                startForegroundService();
            } else {
                StartingUpdateRide();
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * The first tick runs at once, and each tick schedules the next.
     */
    private void StartingUpdateRide() {
        try {
            RideApi.post(sendRideData);
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroy() {
        StopUpdateLocation();
        stopSelf();
        super.onDestroy();
    }

    /**
     * Instance version of the notification cancel; any exception is logged, not thrown.
     */
    public void cancelNotification(Context ctx, int notifyId) {
        try {
            String ns = Context.NOTIFICATION_SERVICE;
            NotificationManager nMgr = (NotificationManager) ctx.getSystemService(ns);
            nMgr.cancel(notifyId);
        } catch (Exception e) {
            Log.e("DATA", "SIX");
        }
    }

    private void StopUpdateLocation() {
        Log.e("DATA", "RIDE COMPLETE");

        PreferenceManager manager = PreferenceManager.getInstance(this);
        // Writing "0" makes the first tick of the next start skip its upload, as traced at
        // RunRideAPI.
        manager.setPrefrencesString("isFirstTime", "0");

        // Id 1 is the foreground notification posted by startForegroundService, the same id
        // UpdateLocationPositionService uses.
        cancelNotification(this, 1);
        RideApi.removeCallbacksAndMessages(null);
    }

    private void startForegroundService() {
        String NOTIFICATION_CHANNEL_ID = "111";

        Intent notificationIntent = new Intent(this, HomeActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                .setContentTitle(getResources().getString(R.string.ride_active))
                .setContentText(getResources().getString(R.string.you_have_active_ride))
                .setContentIntent(pendingIntent);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            notificationBuilder.setSmallIcon(R.mipmap.ic_launcher)
                    .setColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));
        } else {
            notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
        }
        Notification notification = notificationBuilder.build();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, getResources().getString(R.string.channel_name), NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setDescription(getResources().getString(R.string.channel_desc));
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        startForeground(1, notification);
        StartingUpdateRide();
    }

    /**
     * Reschedules 10000 ms later on both paths, so an exception in RunRideAPI only delays the next
     * upload and never ends the chain; only clearing RideApi does.
     */
    private final Runnable sendRideData = new Runnable() {
        public void run() {
            try {
                RunRideAPI();
                RideApi.postDelayed(this, 10000);
            } catch (Exception e) {
                e.printStackTrace();
                RideApi.postDelayed(this, 10000);
                Log.e("DATA", "Exception: " + e.getLocalizedMessage());
            }
        }
    };

    /**
     * Trace after a stop: the tick at 0 s reads "0", sends nothing and writes "1". The tick at 10
     * s reads "1" and, if isRideStart is still "1", sends; every later tick sends as well. A null
     * isFirstTime also skips and is then set to "1". isRideStart is checked again on every tick,
     * so the chain keeps running but sends nothing once it changes.
     */
    private void RunRideAPI() {
        Log.e("DATA", "HIT APIS");

        final PreferenceManager manager = PreferenceManager.getInstance(this);

        if (manager.getPrefrencesString("isFirstTime") != null) {
            if (manager.getPrefrencesString("isFirstTime").equalsIgnoreCase("1")) {
                if (manager.getPrefrencesString("isRideStart") != null && manager.getPrefrencesString("isRideStart").equalsIgnoreCase("1")) {
                    // Set before the request and reset in both callbacks, so it stays true while
                    // the upload is in flight. Meanwhile LocationUpdateService stops itself and
                    // UpdateLocationPositionService skips its status check.
                    HomeFragment.isStopFully = true;
                    // Both lists are read again on each upload tick and go into the request model,
                    // together with HomeFragment.requestId and the current coordinates as strings.
                    final List listAcceptToArrive = AppUtils.GetAcceptToArrivedLocationList(this);
                    final List listSTOC = AppUtils.GetStartedToCompleteLocationList(this);
                    Log.e("DATA_SEND_TEMP", new Gson().toJson(listSTOC));

                    try {
                        RideCompleteSaveDataModel model = new RideCompleteSaveDataModel(listAcceptToArrive, listSTOC, HomeFragment.requestId, "" + AppUtils.GetCurrentLat(getApplicationContext()), "" + AppUtils.GetCurrentLng(getApplicationContext()));
                        AppUtils.getService().updateRideStatus(getHeader(), model).enqueue(new Callback<BasicResponseModel>() {
                            @Override
                            public void onResponse(Call<BasicResponseModel> call, Response<BasicResponseModel> response) {
                                HomeFragment.isStopFully = false;
                                Log.e("UPDATE_RIDE_STATUS", "SUCCESS");
                                manager.setPrefrencesString("userRideStarttoCompleteTemp", "");
                            }

                            @Override
                            public void onFailure(Call<BasicResponseModel> call, Throwable t) {
                                HomeFragment.isStopFully = false;
                                Log.e("UPDATE_RIDE_STATUS", "FAIL " + t.toString());
                            }
                        });
                    } catch (Exception e) {
                    }
                }
            }
        }
        // Runs on every tick whatever the branches above did, which is what turns a skipped first
        // tick into uploads on the ticks after it.
        manager.setPrefrencesString("isFirstTime", "1");
    }

    /**
     * Follows the same header rules as the other two services: Authorization is added only while
     * the "session" preference is true.
     */
    public Map<String, String> getHeader() {
        Map<String, String> header = new HashMap<>();
        header.put("X-Requested-With", "XMLHttpRequest");
        header.put("timezone", AppUtils.getTimeZone());
        header.put("language", AppUtils.getPref(getApplicationContext()).getLanguage());

        if (AppUtils.getPref(getApplicationContext()).getPrefrencesBoolean("session")) {
            header.put("Authorization", AppUtils.getPref(getApplicationContext()).getPrefrencesString("token_type") + " " + AppUtils.getPref(getApplicationContext()).getPrefrencesString("token"));
        }
        return header;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
