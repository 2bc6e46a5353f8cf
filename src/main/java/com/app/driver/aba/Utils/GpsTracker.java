package com.app.driver.aba.Utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.content.ContextCompat;

/**
 * The device's last known position, read once when built. It registers no listener, so it is
 * cheap to create on every call; Wherebouts keeps a provider running so the last fix stays fresh.
 * Without a location permission, or with no fix yet, canGetLocation() is false and both values 0.
 */
public class GpsTracker {

    public double latitude;
    public double longitude;
    private boolean canGetLocation;

    public GpsTracker(Context context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationManager manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return;
        }
        // The newest of the providers' last fixes.
        Location best = null;
        for (String provider : manager.getProviders(false)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        if (best != null) {
            latitude = best.getLatitude();
            longitude = best.getLongitude();
            canGetLocation = true;
        }
    }

    public boolean canGetLocation() {
        return canGetLocation;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
