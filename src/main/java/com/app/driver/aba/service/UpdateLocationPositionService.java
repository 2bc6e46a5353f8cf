/*
 * Records location lists for two ride phases by sampling once a second, and runs the same
 * five-second server status check as LocationUpdateService. A start command registers an empty
 * Wherebouts callback, then on Oreo and later posts foreground notification 1 before starting both
 * handler chains; earlier releases start them directly. UpdateLocation calls AppUtils' save
 * routine for the accept-to-arrive or started-to-complete list only while the matching preference
 * flag is true, so the code that sets those flags controls which phase is recorded. Destroying the
 * service ends both chains and blanks three saved preference strings.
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
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;

import com.app.driver.aba.Models.responseModel.CheckStatusResponse;
import com.app.driver.aba.R;
import com.app.driver.aba.Utils.AppUtils;
import com.app.driver.aba.Utils.GPSPoint;
import com.app.driver.aba.Utils.Wherebouts;
import com.app.driver.aba.Utils.Workable;
import com.app.driver.aba.ui.Fragments.HomeFragment;
import com.app.driver.aba.ui.activity.HomeActivity;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateLocationPositionService extends Service {

    /**
     * Drives the one-second sendData chain.
     */
    public Handler handler = new Handler();
    /**
     * Drives the five-second sendData2 chain, separate from the one-second chain on handler.
     */
    public Handler handlerAPI = new Handler();

    public UpdateLocationPositionService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Wherebouts.instance().onChange(new Workable<GPSPoint>() {
            @Override
            public void work(GPSPoint point) {

            }
        });
        // Unlike LocationUpdateService, the start does not check HomeFragment.isStopFully; both
        // chains begin on every start command.
        if (AppUtils.isOreoAndAbove()) {
            startForegroundService();
        } else {
            StartingUpdateLocation();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void StopUpdateLocation() {
        // Clearing both queues ends both chains. The three preference strings are then reset to
        // empty, so nothing saved under those keys outlives the service.
        handler.removeCallbacksAndMessages(null);
        handlerAPI.removeCallbacksAndMessages(null);
        AppUtils.getPref(getApplicationContext()).setPrefrencesString("userRideStarttoComplete", "");
        AppUtils.getPref(getApplicationContext()).setPrefrencesString("userRideStarttoCompleteTemp", "");
        AppUtils.getPref(getApplicationContext()).setPrefrencesString("userRideAccepttoArrive", "");
    }

    public void StartingUpdateLocation() {
        try {
            handler.post(sendData);
            handlerAPI.post(sendData2);
        } catch (Exception e) {
        }
    }

    /**
     * Samples every 1000 ms, calling UpdateLocation at 0 s, 1 s, 2 s and so on. UpdateLocation
     * swallows its own exceptions, so the chain keeps going.
     */
    private final Runnable sendData = new Runnable() {
        public void run() {
            try {
                UpdateLocation();
                handler.postDelayed(this, 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Status check every 5000 ms, so it runs once for every five location samples.
     */
    private final Runnable sendData2 = new Runnable() {
        public void run() {
            try {
                RunLocationAPI();
                handlerAPI.postDelayed(this, 5000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    public void UpdateLocation() {
        try {
            // SAVING ACCEPT TO ARRIVE

            if (getApplicationContext() != null) {
                if (AppUtils.getPref(getApplicationContext()).getPrefrencesBoolean("StartAcceptToArrive"))
                    AppUtils.SaveAcceptToArriveLocationList(getApplicationContext());

                // SAVING START TO COMPLETE
                if (AppUtils.getPref(getApplicationContext()).getPrefrencesBoolean("StartStartedToComplete"))
                    AppUtils.SaveStartedToCompleteLocationList(getApplicationContext());
            }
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
     * Removes the notification with the given id; unlike the copy in LocationUpdateService, it
     * lets exceptions propagate.
     */
    public static void cancelNotification(Context ctx, int notifyId) {
        String ns = Context.NOTIFICATION_SERVICE;
        NotificationManager nMgr = (NotificationManager) ctx.getSystemService(ns);
        nMgr.cancel(notifyId);
    }

    private void startForegroundService() {
        // Channel "111" and notification id 1 are the same pair UpdateRideStatus uses, and
        // UpdateRideStatus cancels id 1 when it stops.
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
        StartingUpdateLocation();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Sends the same request as LocationUpdateService, but a true isStopFully only skips the tick
     * instead of stopping the service. A 401 removes notification 1010, not this service's id 1.
     */
    public void RunLocationAPI() {
        if (!HomeFragment.isStopFully) {
            try {
                AppUtils.getService().checkStatus(getHeader(), ""
                        + String.valueOf(AppUtils.GetCurrentLat(getApplicationContext())), ""
                        + String.valueOf(AppUtils.GetCurrentLng(getApplicationContext())),
                        String.valueOf(AppUtils.GetCurrentLat(getApplicationContext())), ""
                                + String.valueOf(AppUtils.GetCurrentLng(getApplicationContext())), "", "", "json").enqueue(new Callback<CheckStatusResponse>() {
                    @Override
                    public void onResponse(Call<CheckStatusResponse> call, Response<CheckStatusResponse> response) {
                        if (response.code() == 401) {
                            LocationUpdateService.cancelNotification(UpdateLocationPositionService.this, 1010);
                        }
                    }

                    @Override
                    public void onFailure(Call<CheckStatusResponse> call, Throwable t) {
                    }
                });
            } catch (Exception e) {
            }
        }
    }

    /**
     * Follows the same header rules as LocationUpdateService.getHeader: Authorization is present
     * only while the "session" preference is true.
     */
    public Map<String, String> getHeader() {
        Map<String, String> header = new HashMap<>();
        header.put("X-Requested-With", "XMLHttpRequest");
        header.put("timezone",  AppUtils.getTimeZone());
        header.put("language", AppUtils.getPref(getApplicationContext()).getLanguage());

        if (AppUtils.getPref(getApplicationContext()).getPrefrencesBoolean("session")) {
            header.put("Authorization", AppUtils.getPref(getApplicationContext()).getPrefrencesString("token_type") + " " + AppUtils.getPref(getApplicationContext()).getPrefrencesString("token"));
        }
        return header;
    }
}
