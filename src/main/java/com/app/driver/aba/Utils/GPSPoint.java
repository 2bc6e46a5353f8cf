/*
 * An immutable latitude and longitude pair in degrees, built by Wherebouts from each Location
 * update.
 */
package com.app.driver.aba.Utils;

/**
 * One position reported by Wherebouts.
 */
public class GPSPoint {

    public final double latitude;
    public final double longitude;

    public GPSPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
