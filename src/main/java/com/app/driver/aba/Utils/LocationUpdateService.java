/*
 * Background service that tracks the device position and feeds it to the server, the UI and the
 * live-tracking payload. onStartCommand holds a partial wake lock, starts fused location updates
 * and runs a 2000 ms poll loop. Each tick reads a fix from GpsTracker, posts it on the BusProvider
 * bus and passes it to checkStatus. checkStatus reports the position to the server and follows the
 * ride state in HomeFragment2.PREVIOUS_STATUS: it grows point lists, encodes them as polylines
 * into MapPathDataModel's static fields and requests Directions routes. Results reach the UI as
 * local "ui_receiver" broadcasts, told apart by a "mode" extra.
 */
package com.app.driver.aba.Utils;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcelable;
import android.os.PowerManager;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;

import com.app.driver.aba.Models.GooglePathModel.Result;
import com.app.driver.aba.Models.LocationListModel;
import com.app.driver.aba.Models.dataModel.MapPathDataModel;
import com.app.driver.aba.Models.dataModel.RequestData;
import com.app.driver.aba.Models.responseModel.CheckStatusResponse;
import com.app.driver.aba.R;
import com.app.driver.aba.net.ApiInterface;
import com.app.driver.aba.net.RestCallback;
import com.app.driver.aba.net.RestConfig;
import com.app.driver.aba.net.RestProcess;
import com.app.driver.aba.net.RestService;
import com.app.driver.aba.ui.Fragments.HomeFragment;
import com.app.driver.aba.ui.Fragments.HomeFragment2;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.socket.client.Socket;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class LocationUpdateService extends Service implements LocationListener {

    private String TAG = "LocationUpdateService";
    private static final String EXTRA_STARTED_FROM_NOTIFICATION = "LocationTracking";
    private NotificationManager mNotificationManager;
    private static final int REQUEST_CHECK_SETTINGS = 1;
    private Handler mServiceHandler;
    //channelId
    private static final int NOTIFICATION_ID = 12345678;
    private String channelId = "com.app.driver.aba";
    String beforePolyline = "", afterPolyline = "";
    private Socket socket;
    private MapPathDataModel pathModel;
    ApiInterface apiInterface;
    LatLng pickupLatLng;
    private PowerManager.WakeLock mWakeLock;
    GpsTracker gpsTracker;
    Location tempLocation;
    List<LatLng> polyLineList;

    /**
     * The desired interval for location updates. Inexact. Updates may be more or less frequent.
     */
    private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 1000 / 100;
    /**
     * With integer division the interval above is 1000 / 100 = 10 ms and this fastest interval is
     * 1000 / 200 = 5 ms, so the request asks for updates every 10 ms and accepts them as often as
     * every 5 ms.
     */
    private static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = 1000 / 200;
    /**
     * A fused result can hold several fixes, but only the newest is used, and it goes straight to
     * onLocationChanged, which posts it on the bus. This path is separate from the poll loop,
     * which reads GpsTracker instead.
     */
    private LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            super.onLocationResult(locationResult);
            Log.e(TAG, "loc");
            onLocationChanged(locationResult.getLastLocation());
        }
    };

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return null;
    }

    @SuppressLint("InvalidWakeLockTag")
    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {

        final PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // The wake lock is created once per service instance and acquired only if not already
        // held, so repeated start commands do not stack acquisitions; onDestroy releases it.
        if (mWakeLock == null) {
            mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MyWakeLock");
        }
        if (!mWakeLock.isHeld()) {
            mWakeLock.acquire();
        }
        Log.e("SERVICE", "START");
        startLocationUpdates();
        // Poll loop on the main looper. The first tick runs 2000 ms after start, then one every
        // 2000 ms. A new start replaces the running loop; removeCallbacksAndMessages in onDestroy
        // stops it.
        if (mServiceHandler != null) mServiceHandler.removeCallbacksAndMessages(null);
        mServiceHandler = new Handler();
        mServiceHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A new GpsTracker is built on every tick. A fix with latitude or longitude
                // exactly 0 counts as missing, and the tick falls back to mainLocation; when that
                // is null too, nothing is posted but the loop still reschedules.
                gpsTracker = new GpsTracker(LocationUpdateService.this);
                Location location = new Location("location");
                if (gpsTracker.latitude != 0 && gpsTracker.longitude != 0) {
                    location.setLatitude(gpsTracker.latitude);
                    location.setLongitude(gpsTracker.longitude);
                } else location = mainLocation;
                if (location != null) {
                    // tempLocation is null only before the first usable fix, so only that first
                    // tick also broadcasts "update_location" to the UI; later ticks only post to
                    // the bus and run checkStatus.
                    if (tempLocation == null) {
                        tempLocation = location;
                        updateLocation(location);
                        BusProvider.getInstance().post(location);
                        checkStatus(location);
                    } else {
                        tempLocation = location;
                        Log.e("location12345", location.getLatitude() + " // " + location.getLongitude());
                        BusProvider.getInstance().post(location);
                        checkStatus(location);
                    }
                }
                mServiceHandler.postDelayed(this, 2 * 1000);
            }
        }, 2 * 1000);
        // START_STICKY asks the system to restart the service after it is killed, possibly with a
        // null intent, which this method never reads.
        return START_STICKY;
    }

    /**
     * Serializes the Location with Gson and sends it in the "update_location" extra on the
     * app-local "ui_receiver" broadcast, so only receivers inside this process see it.
     */
    private void updateLocation(Location location) {
        Intent i = new Intent("ui_receiver");
        i.putExtra("mode", "update_location");
        Gson gson = new Gson();
        String mainLoc = gson.toJson(location);
        i.putExtra("update_location", mainLoc);
        LocalBroadcastManager.getInstance(this).sendBroadcast(i);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //register event bus
        BusProvider.getInstance().register(this);
        pathModel = new MapPathDataModel();
        // The Directions client is built here, before any poll tick can reach setMapPath through
        // checkStatus.
        getGooglePathService();
        mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Notification channels exist only from Android O onward; this one uses channelId as its
        // id and the app name as its user-visible label.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = getString(R.string.app_name);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel mChannel = new NotificationChannel(channelId, name, importance);
            mNotificationManager.createNotificationChannel(mChannel);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        //unregister event bus
        BusProvider.getInstance().unregister(this);
        // Cancels pending poll ticks, stops fused updates on the same callback instance that was
        // registered, and drops the wake lock if it is still held.
        mServiceHandler.removeCallbacksAndMessages(null);
        LocationServices.getFusedLocationProviderClient(this).removeLocationUpdates(locationCallback);
        if (mWakeLock.isHeld()) mWakeLock.release();
        pathModel = null;
    }

    protected void startLocationUpdates() {
        LocationRequest locationRequest = new LocationRequest();
        //Set the desired interval for active location updates, in milliseconds.
        locationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
        //Set the fastest rate for active location updates, in milliseconds.
        locationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
        //Sets the priority of the request
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);
        LocationSettingsRequest locationSettingsRequest = builder.build();
        SettingsClient settingsClient = LocationServices.getSettingsClient(this);
        settingsClient.checkLocationSettings(locationSettingsRequest);
        Log.d(TAG, "just Above Check ");
        // Without either fine or coarse location permission the method returns before registering
        // any fused updates.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this,
                android.Manifest.permission.ACCESS_COARSE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED) {
            return;
        }
        Log.d(TAG, "Above call");
        FusedLocationProviderClient fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
        // onStartCommand runs on the main thread, so Looper.myLooper() is the main looper and
        // locationCallback is delivered there.
        fusedLocationProviderClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
        Log.d(TAG, "After call");
    }

    /**
     * Also reached through locationCallback; the fix is only posted on the bus, not sent to the
     * server.
     */
    @Override
    public void onLocationChanged(Location location) {
        Log.e("Service", "on service location changer");
        BusProvider.getInstance().post(location);
    }

    /**
     * Scans the running-service list for an entry whose class name matches this class and whose
     * started flag is set; it does not look at foreground state. Returns false when no such entry
     * exists.
     */
    public static boolean serviceIsRunningInForeground(Context context) {
        ActivityManager manager = (ActivityManager)
                context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(
                Integer.MAX_VALUE)) {
            if (LocationUpdateService.class.getName().equals(service.service.getClassName())) {
                if (service.started) {
                    return true;
                }
            }
        }
        return false;
    }

    public PreferenceManager getPref() {
        return PreferenceManager.getInstance(this);
    }


    /**
     * Reports the active network's connected-or-connecting state; with no active network it
     * returns false.
     */
    public boolean isConnectingToInternet() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        if (networkInfo != null) {
            return networkInfo.isConnectedOrConnecting();
        }
        return false;
    }

    /**
     * Builds the headers sent with each server call. Authorization is added only while the
     * "session" preference is true, as token_type, a space and token, so type "T" and token "x"
     * give "T x".
     */
    public Map<String, String> getHeader() {
        Map<String, String> header = new HashMap<>();
        header.put("X-Requested-With", "XMLHttpRequest");
        header.put("timezone", getTimeZone());
        header.put("language", getPref().getLanguage());
        if (getPref().getPrefrencesBoolean("session")) {
            header.put("Authorization", getPref().getPrefrencesString("token_type") + " " + getPref().getPrefrencesString("token"));
        }
        return header;
    }

    /**
     * Returns the default zone ID of a fresh Calendar, such as "Europe/Paris".
     */
    private String getTimeZone() {
        TimeZone tz = Calendar.getInstance().getTimeZone();
        Log.e("Time zone", "=" + tz + "///" + tz.getID());
        return tz.getID();
    }

    /**
     * Does nothing while HomeFragment.isStopFully is set or there is no network. The checkStatus
     * call sends the position, latitude and longitude each twice, with both encoded polylines. A
     * true status clears the saved location list, and a false one cancels notification 1010
     * through the service-package class. Failures, logout callbacks and any exception end quietly
     * with nothing retried.
     */
    private void updateLocationOnServer(Location location) {
        if (!HomeFragment.isStopFully) {
            try {
                Log.e("UPDATELOCATION_SERVICE2", "SUCCESS");
                if (isConnectingToInternet()) {
                    List<LocationListModel> Items = new ArrayList<>();
                    if (this != null) {
                        if (AppUtils.GetSavedLocationList(this).size() > 5) {
                            Items = AppUtils.GetSavedLocationList(this);
                            Gson gson = new Gson();
                            String str = gson.toJson(Items);
                        }
                    }
                    RestConfig.createService(RestService.class).checkStatus(
                            getHeader(),
                            "" + location.getLatitude(), "" + location.getLongitude(),
                            String.valueOf(location.getLatitude()), "" + location.getLongitude(),
                            MapPathDataModel.beforePolyLine, MapPathDataModel.afterPolyLine, "json"
                    ).enqueue(new RestProcess<>(this, new RestCallback() {
                        @Override
                        public void onSuccess(Call call, Response response, int mResponseCode) {
                            try {
                                CheckStatusResponse mResponse = (CheckStatusResponse) response.body();
                                // An empty body makes mResponse null, and the exception that
                                // follows is caught below.
                                if (mResponse.status) {
                                    ClearLocationlist();
                                    JSONObject json = new JSONObject();
                                    try {
                                        Log.e("UPDATELOCATION_SERVICE", "SUCCESS");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    com.app.driver.aba.service.LocationUpdateService.cancelNotification(LocationUpdateService.this, 1010);
                                }
                            } catch (Exception e) {

                            }
                        }

                        @Override
                        public void onFailure(Call call, Throwable t, int mResponseCode) {

                        }

                        @Override
                        public void onLogout() {

                        }
                    }, false));
                }
            } catch (Exception ignored) {

            }
        }
    }

    /**
     * Clears the stored "user_loc_data" preference only when the saved list holds more than 5
     * entries: 6 entries are wiped, 5 are kept.
     */
    public void ClearLocationlist() {
        if (this != null) {
            if (AppUtils.GetSavedLocationList(this).size() > 5) {
                AppUtils.getPref(this).setPrefrencesString("user_loc_data", "");
            }
        }
    }

    /**
     * Runs on every poll tick. HomeFragment2.PREVIOUS_STATUS is the current ride state, and status
     * holds the last one acted on here. An empty state resets both polylines, their point lists
     * and the stored request. A change to accepted, arrived or started is recorded in status. Any
     * other state leaves status unchanged and does nothing.
     */
    private void checkStatus(Location location) {
        // The server update runs on every tick before the ride-state logic, whatever the state.
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());

        updateLocationOnServer(location);
        // requestData may be null; each branch below parses its sLatitude and sLongitude inside
        // try, so a null request or a bad number leaves dest null instead of ending the tick.
        RequestData requestData = getPref().getRequestData();
        if (HomeFragment2.PREVIOUS_STATUS.equals("")) {
            Log.e("PREVIOUS_STATUS", "Empty");
            MapPathDataModel.afterPolyLine = "";
            MapPathDataModel.beforePolyLine = "";
            dashPolyLineList.clear();
            realPolyLineList.clear();
            getPref().setRequestData(null);
        } else if (!status.equals(HomeFragment2.PREVIOUS_STATUS)) {
            if (HomeFragment2.PREVIOUS_STATUS.equals("accepted")) {
                Log.e("PREVIOUS_STATUS", "Accepted");
                status = HomeFragment2.PREVIOUS_STATUS;
                LatLng dest = null;
                try {
                    dest = new LatLng(Double.parseDouble(requestData.sLatitude), Double.parseDouble(requestData.sLongitude));
                } catch (Exception e) {
                }
                // afterPolyLine is cleared while accepted or arrived, so only the started state
                // lets it grow.
                MapPathDataModel.afterPolyLine = "";
                addPolyline(latLng);
                setMapPath(latLng, dest);
            } else if (HomeFragment2.PREVIOUS_STATUS.equals("arrived")) {
                status = HomeFragment2.PREVIOUS_STATUS;
                Log.e("PREVIOUS_STATUS", status);
                LatLng dest = null;
                try {
                    dest = new LatLng(Double.parseDouble(requestData.sLatitude), Double.parseDouble(requestData.sLongitude));
                } catch (Exception e) {
                }
                MapPathDataModel.afterPolyLine = "";
                addPolyline(latLng);
            } else if (HomeFragment2.PREVIOUS_STATUS.equals("started")) {
                status = HomeFragment2.PREVIOUS_STATUS;
                Log.e("PREVIOUS_STATUS", status);
                LatLng dest = null;
                try {
                    dest = new LatLng(Double.parseDouble(requestData.sLatitude), Double.parseDouble(requestData.sLongitude));
                } catch (Exception e) {
                }
                // In the started state afterPolyLine is kept, and drawRealPath appends to it.
                addPolyline(latLng);
            }
        } else if (HomeFragment2.PREVIOUS_STATUS.equals("accepted")) {
            Log.e("PREVIOUS_STATUS", HomeFragment2.PREVIOUS_STATUS);
            LatLng dest = null;
            try {
                dest = new LatLng(Double.parseDouble(requestData.sLatitude), Double.parseDouble(requestData.sLongitude));
            } catch (Exception e) {
            }
            MapPathDataModel.afterPolyLine = "";
            addPolyline(latLng);
            // Unlike the first-entry branch, this one runs on every later tick, so while accepted
            // a Directions request goes out about every 2000 ms.
            setMapPath(latLng, dest);
        } else if (HomeFragment2.PREVIOUS_STATUS.equals("arrived")) {
            Log.e("PREVIOUS_STATUS", HomeFragment2.PREVIOUS_STATUS);
            LatLng dest = null;
            try {
                dest = new LatLng(Double.parseDouble(requestData.sLatitude), Double.parseDouble(requestData.sLongitude));
            } catch (Exception e) {
            }
            MapPathDataModel.afterPolyLine = "";
            addPolyline(latLng);
        } else if (HomeFragment2.PREVIOUS_STATUS.equals("started")) {
            Log.e("PREVIOUS_STATUS", HomeFragment2.PREVIOUS_STATUS);
            LatLng dest = null;
            try {
                dest = new LatLng(Double.parseDouble(requestData.sLatitude), Double.parseDouble(requestData.sLongitude));
            } catch (Exception e) {
            }
            addPolyline(latLng);
        }
    }


    /**
     * Last ride state acted on by checkStatus; it starts empty, so the first non-empty state
     * always counts as a change.
     */
    String status = "";
    /**
     * latLngList is a window of the last two distinct positions; realPolyLineList and
     * dashPolyLineList collect the after-start and before-start trails and are cleared only when
     * the ride state is empty.
     */
    List<LatLng> latLngList = new ArrayList<>(), realPolyLineList = new ArrayList<>(), dashPolyLineList = new ArrayList<>();

    /**
     * Keeps the last two distinct positions and forwards each new one to the socket payload and
     * drawRealPath, only while a request is stored. A point is compared only with the newest one,
     * so A, B, B, C gives [A], [A, B], no change, then [B, C]; the "tracking_data" broadcast fires
     * only from the third distinct point on.
     */
    private void addPolyline(LatLng latLng) {
        if (latLngList.size() == 0) {
            latLngList.add(latLng);
            if (getPref().getRequestData() != null) {
                updateLocationOnSocket(latLng);
                drawRealPath(latLng);
            }
        } else if (latLngList.size() == 1) {
            if (!latLngList.get(0).equals(latLng)) {
                latLngList.add(latLng);
                if (getPref().getRequestData() != null) {
                    updateLocationOnSocket(latLng);
                    drawRealPath(latLng);
                }
            }
        } else {
            if (!latLngList.get(latLngList.size() - 1).equals(latLng)) {
                latLngList.remove(0);
                latLngList.add(latLng);
                Intent intent = new Intent("ui_receiver");
                intent.putExtra("mode", "tracking_data");
                // The cast holds because latLngList was created as an ArrayList and LatLng is
                // Parcelable.
                intent.putParcelableArrayListExtra("tracking_data", (ArrayList<? extends Parcelable>) latLngList);
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                if (getPref().getRequestData() != null) {
                    updateLocationOnSocket(latLng);
                    drawRealPath(latLng);
                }
            }
        }
    }

    /**
     * Builds the Retrofit client for the Directions call. All three timeouts are 180 s and bodies
     * are logged in full. The base URL comes from the "aba.maps.url" system property, with the
     * Google Maps API host as fallback. Retrofit consults converter factories in order, so the
     * Gson with the date format, added first, handles the responses.
     */
    private void getGooglePathService() {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .readTimeout(180, TimeUnit.SECONDS)
                .connectTimeout(180, TimeUnit.SECONDS)
                .writeTimeout(180, TimeUnit.SECONDS)
                .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
                .build();

        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                .create();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("aba.maps.url", "https://maps.googleapis.com/"))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setPrettyPrinting().create()))
                .build();

        apiInterface = retrofit.create(ApiInterface.class);
    }

    /**
     * Formats each end as "lat,lng"; a null end leaves both parts empty, so that parameter is just
     * ",". The directions key is read from string resources. On success the whole Result is turned
     * back into JSON and broadcast with mode "track_with_destination"; failures are dropped.
     */
    private void setMapPath(LatLng sourcePosition, LatLng destPosition) {
        String sourceLat = "", sourceLong = "", destinationLat = "", destinationLong = "";
        if (sourcePosition != null) {
            sourceLat = sourcePosition.latitude + "";
            sourceLong = sourcePosition.longitude + "";
        }
        if (destPosition != null) {
            destinationLat = destPosition.latitude + "";
            destinationLong = destPosition.longitude + "";
        }
        apiInterface.getDirections("driving", "less_driving",
                sourceLat + "," +
                        sourceLong, destinationLat + "," + destinationLong,
                getApplicationContext().getResources().getString(R.string.google_directions_key)).enqueue(new RestProcess<>(this, new RestCallback() {
            @Override
            public void onSuccess(Call call, Response response, int mResponseCode) {
                Result mainData = (Result) response.body();
                Log.e("route size", "size " + mainData.getRoutes().size());

                Intent intent = new Intent("ui_receiver");
                intent.putExtra("mode", "track_with_destination");
                Gson gson = new Gson();
                String strLocParcel = gson.toJson(mainData);
                intent.putExtra("track_with_destination", strLocParcel);
                LocalBroadcastManager.getInstance(LocationUpdateService.this).sendBroadcast(intent);
            }

            @Override
            public void onFailure(Call call, Throwable t, int mResponseCode) {

            }

            @Override
            public void onLogout() {

            }
        }, false));

    }


    /**
     * Before the started state each new position extends dashPolyLineList and becomes
     * beforePolyLine; from started on it extends realPolyLineList and afterPolyLine. A point equal
     * to the last one is skipped, and the whole list is re-encoded each time, so the string grows
     * with the trip.
     */
    private void drawRealPath(LatLng currentLatLng) {
        if (!HomeFragment2.PREVIOUS_STATUS.equals("started")) {
            if (dashPolyLineList.size() != 0) {
                if (!dashPolyLineList.get(dashPolyLineList.size() - 1).equals(currentLatLng)) {
                    dashPolyLineList.add(currentLatLng);
                }
            } else dashPolyLineList.add(currentLatLng);
            MapPathDataModel.beforePolyLine = encode(dashPolyLineList);
        } else {
            if (realPolyLineList.size() != 0) {
                if (!realPolyLineList.get(realPolyLineList.size() - 1).equals(currentLatLng)) {
                    realPolyLineList.add(currentLatLng);
                }
            } else realPolyLineList.add(currentLatLng);
            MapPathDataModel.afterPolyLine = encode(realPolyLineList);
            Log.e("afterPolyline", MapPathDataModel.afterPolyLine);
        }
    }

    /**
     * Inverse of encode: each coordinate is read as 5-bit chunks of char minus 63, where bit 0x20
     * means another chunk follows, and the low bit of the joined number marks a negative delta.
     * Deltas are summed and divided by 1E5, so the chunk pair "gE" gives 100, or 0.001 degrees. A
     * string that ends mid-number makes charAt throw.
     */
    private List<LatLng> decodePoly(String encoded) {
        List<LatLng> poly = new ArrayList<LatLng>();
        int index = 0, len = encoded.length();
        int lat = 0, lng = 0;
        while (index < len) {
            int b, shift = 0, result = 0;
            do {
                b = encoded.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);
            int dlat = (((result & 1) != 0) ? ~(result >> 1) : (result >> 1));
            lat += dlat;
            shift = 0;
            result = 0;
            do {
                b = encoded.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);
            int dlng = (((result & 1) != 0) ? ~(result >> 1) : (result >> 1));
            lng += dlng;
            LatLng p = new LatLng((lat / 1E5),
                    (lng / 1E5));
            poly.add(p);
        }
        return poly;
    }

    /**
     * Rounds each point to 1e-5 degrees and encodes its change from the previous point, starting
     * from 0,0. A single point (0.001, 0.002) gives deltas 100 and 200 and the string "gEoK"; an
     * empty list gives an empty string.
     */
    public String encode(List<LatLng> path) {
        long lastLat = 0;
        long lastLng = 0;
        final StringBuilder result = new StringBuilder();
        for (final LatLng point : path) {
            long lat = Math.round(point.latitude * 1e5);
            long lng = Math.round(point.longitude * 1e5);
            long dLat = lat - lastLat;
            long dLng = lng - lastLng;
            encode(dLat, result);
            encode(dLng, result);
            lastLat = lat;
            lastLng = lng;
        }
        return result.toString();
    }

    /**
     * Shifts v left one bit and inverts negatives so the low bit carries the sign (-1 becomes 1, 1
     * becomes 2). It then writes 5 bits per character, lowest first, with 0x20 set on all but the
     * last and 63 added to each; 100 becomes 200, written as "g" then "E".
     */
    private static void encode(long v, StringBuilder result) {
        v = v < 0 ? ~(v << 1) : v << 1;
        while (v >= 0x20) {
            result.append(Character.toChars((int) ((0x20 | (v & 0x1f)) + 63)));
            v >>= 5;
        }
        result.append(Character.toChars((int) (v + 63)));
    }

    /**
     * Builds the live-tracking payload: request and user ids, coordinates as strings, the ride
     * state and both polylines. Its only caller, addPolyline, invokes it only while request data
     * is stored, since the request id is read from it.
     */
    private void updateLocationOnSocket(LatLng latLng) {
        JSONObject json = new JSONObject();
        try {
            json.put("type", "driver");
            json.put("request_id", getPref().getRequestData().id.toString());
            json.put("latitude", latLng.latitude + "");
            json.put("longitude", latLng.longitude + "");
            json.put("user_id", getPref().getUserData().id.toString());
            json.put("ride_status", HomeFragment2.PREVIOUS_STATUS);
            json.put("before_polyline", MapPathDataModel.beforePolyLine);
            json.put("after_polyline", MapPathDataModel.afterPolyLine);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        updateLocationSocket(json);
    }

    private void updateLocationSocket(JSONObject json) {
        Log.e("Update Location", json.toString());
        Log.e("socket", "emitt");
    }


    /**
     * Fallback position for poll ticks when GpsTracker has no fix.
     */
    Location mainLocation;
    /**
     * False for null or empty, true otherwise.
     */
    private boolean isNotEmpty(String data) {
        if (data == null) return false;
        else return !TextUtils.isEmpty(data);
    }
}
