/*
 * Runs a repeating server status check that reports the current latitude and longitude while the
 * shared HomeFragment.isStopFully flag is false. A start command goes foreground with notification
 * 1010 on Oreo and later, then begins a handler chain that calls RunLocationAPI every five seconds
 * until onDestroy clears it. Each request carries headers from getHeader, and a 401 reply removes
 * the notification. Once isStopFully is true, which UpdateRideStatus sets while its upload is
 * pending, each tick goes through this class's stopService override, which removes notification
 * 1010 and sets the flag.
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
import android.util.Log;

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

public class LocationUpdateService extends Service {

    /**
     * Bound to the looper of the thread that creates the service; its message queue holds the
     * pending sendData2 tick, which is the whole state of the polling loop.
     */
    public Handler handlerAPI = new Handler();

    public LocationUpdateService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            // With the flag already true a start command starts nothing, and the base class result
            // is still returned.
            if (!HomeFragment.isStopFully) {
                // Registers a callback with Wherebouts whose body ignores each point it receives.
                Wherebouts.instance().onChange(new Workable<GPSPoint>() {
                    @Override
                    public void work(GPSPoint point) {

                    }
                });
                // On Oreo and later the loop is started from startForegroundService after the
                // notification is posted; earlier releases start it directly with no notification.
                if (AppUtils.isOreoAndAbove()) {
                    startForegroundService();
                } else {
                    StartingUpdateLocation();
                }
            }
        }catch (Exception e){
            // Any exception during start is logged under a fixed tag and swallowed.
            Log.e("DATA","ONE");
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void StopUpdateLocation() {
        try {
            // Passing null removes every pending callback and message on handlerAPI, which ends
            // the sendData2 chain.
            handlerAPI.removeCallbacksAndMessages(null);
        }catch (Exception e){
            Log.e("DATA","TWO");
        }
    }

    public void StartingUpdateLocation() {
        try {
            // A start while the loop runs replaces it, so only one chain posts.
            handlerAPI.removeCallbacks(sendData2);
            handlerAPI.post(sendData2);
        }catch (Exception e){
            Log.e("DATA","THREE");
        }
    }

    /**
     * Each run sends one status request and then reposts itself 5000 ms later, so requests go out
     * at 0 s, 5 s, 10 s and so on. An exception before postDelayed would end the chain, but
     * RunLocationAPI catches its own.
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

    @Override
    public void onDestroy() {
        try {
            // Callbacks are cleared whatever isStopFully says: the loop ends with the service.
            StopUpdateLocation();
            if (!HomeFragment.isStopFully) {
                stopSelf();
            }
        }catch (Exception e){
            Log.e("DATA","FOUR");
        }
        super.onDestroy();
    }

    @Override
    public boolean stopService(Intent name) {
        // Both steps run for any intent passed in, so a self-stop from RunLocationAPI removes
        // notification 1010 and sets isStopFully before the system is asked to stop the named
        // service.
        try {
            cancelNotification(this, 1010);
            HomeFragment.isStopFully = true;
        }catch (Exception e){
            Log.e("DATA","FIVE");
        }
        return super.stopService(name);
    }

    /**
     * Static so UpdateLocationPositionService can call it on a 401; any exception is logged, not
     * thrown.
     */
    public static void cancelNotification(Context ctx, int notifyId) {
        try {
            String ns = Context.NOTIFICATION_SERVICE;
            NotificationManager nMgr = (NotificationManager) ctx.getSystemService(ns);
            nMgr.cancel(notifyId);
        }catch (Exception e){
            Log.e("DATA","SIX");
        }
    }

    private void startForegroundService() {
        try {
            /*
             * Display the persistent notification if the application service is started
             */
            String NOTIFICATION_CHANNEL_ID = "112";
            Intent notificationIntent = new Intent(this, HomeActivity.class);
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                    .setContentTitle(getResources().getString(R.string.locations_sharing))
                    .setContentText(getResources().getString(R.string.sharing_your_locations))
                    .setContentIntent(pendingIntent);
            // setColor tints the small icon only from Lollipop on; both branches set the same
            // icon.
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
            startForeground(1010, notification);
            // The loop starts only after startForeground returns, so an exception while building
            // the notification leaves no loop running on Oreo and later.
            StartingUpdateLocation();
        }catch (Exception e){
            Log.e("DATA","SEVEN");
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Sends checkStatus with the current latitude and longitude, each passed twice as strings,
     * then two empty strings and "json". The reply body is ignored and only a 401 has an effect,
     * removing notification 1010; network failures are dropped.
     */
    public void RunLocationAPI() {
        if (!HomeFragment.isStopFully) {
            try {
                // Coordinates are fetched separately for each argument, so the two pairs come from
                // four calls.
                AppUtils.getService().checkStatus(getHeader(), ""
                        + String.valueOf(AppUtils.GetCurrentLat(getApplicationContext())), ""
                        + String.valueOf(AppUtils.GetCurrentLng(getApplicationContext())),
                        String.valueOf(AppUtils.GetCurrentLat(getApplicationContext())), ""
                                + String.valueOf(AppUtils.GetCurrentLng(getApplicationContext())), "", "", "json").enqueue(new Callback<CheckStatusResponse>() {
                    @Override
                    public void onResponse(Call<CheckStatusResponse> call, Response<CheckStatusResponse> response) {
                        if (response.code() == 401) {
                            cancelNotification(LocationUpdateService.this, 1010);
                        }
                    }

                    @Override
                    public void onFailure(Call<CheckStatusResponse> call, Throwable t) {

                    }
                });
            }catch (Exception e){
                Log.e("DATA","EIGHT");
            }
        } else {
            // While the flag stays true, each later tick calls stopService again, because the
            // handler chain keeps posting until onDestroy clears it.
            stopService(new Intent(LocationUpdateService.this, LocationUpdateService.class));
        }
    }

    /**
     * Builds new headers on each call: a fixed X-Requested-With value, the time zone and the saved
     * language. Authorization is added only while the "session" preference is true, as token_type,
     * a space, then token; for example, type Bearer and token abc give "Bearer abc".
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
