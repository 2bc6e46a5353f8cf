package com.app.driver.aba.Utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.content.ContextCompat;

import com.app.driver.aba.Core.AbaApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the GPS and network providers running for the app while its services work, so that the
 * last known position GpsTracker reads stays fresh, and hands every new position to the callbacks
 * given to onChange. Updates start with the first onChange made while a location permission is
 * granted; until then each onChange tries again.
 */
public class Wherebouts {

    private static final long MIN_TIME_MS = 1000;
    private static final float MIN_DISTANCE_M = 0;

    private static Wherebouts instance;

    private final Context context;
    private final List<Workable<GPSPoint>> workables = new ArrayList<>();
    private boolean listening;

    private final LocationListener listener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            GPSPoint point = new GPSPoint(location.getLatitude(), location.getLongitude());
            for (Workable<GPSPoint> workable : new ArrayList<>(workables)) {
                workable.work(point);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    private Wherebouts(Context context) {
        this.context = context;
    }

    public static synchronized Wherebouts instance() {
        AbaApplication app = AbaApplication.getInstance();
        if (instance == null || instance.context != app) {
            instance = new Wherebouts(app);
        }
        return instance;
    }

    public Wherebouts onChange(Workable<GPSPoint> workable) {
        workables.add(workable);
        startListening();
        return this;
    }

    private void startListening() {
        if (listening) {
            return;
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return;
        }
        List<String> providers = manager.getAllProviders();
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (providers.contains(provider)) {
                try {
                    manager.requestLocationUpdates(provider, MIN_TIME_MS, MIN_DISTANCE_M, listener, Looper.getMainLooper());
                    listening = true;
                } catch (SecurityException e) {
                    // Only fine permission gives GPS; coarse still gives the network provider.
                }
            }
        }
    }
}
