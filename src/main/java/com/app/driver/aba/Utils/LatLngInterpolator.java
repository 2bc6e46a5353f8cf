/*
 * Computes a point a given fraction of the way between two coordinates along the great circle
 * joining them, using spherical linear interpolation on 3D unit vectors.
 */
package com.app.driver.aba.Utils;

import com.google.android.gms.maps.model.LatLng;

public interface LatLngInterpolator {
    public LatLng interpolate(float fraction, LatLng a, LatLng b);

    public class Spherical implements LatLngInterpolator {

        @Override
        public LatLng interpolate(float fraction, LatLng a, LatLng b) {

            double fromLat = Math.toRadians(a.latitude);
            double fromLng = Math.toRadians(a.longitude);
            double toLat = Math.toRadians(b.latitude);
            double toLng = Math.toRadians(b.longitude);

            double cosFromLat = Math.cos(fromLat);
            double cosToLat = Math.cos(toLat);

            // Computes Spherical interpolation coefficients.
            double angle = computeAngleBetween(fromLat, fromLng, toLat, toLng);
            double sinAngle = Math.sin(angle);

            // A near-zero sine means the points coincide or are nearly opposite; dividing by it
            // would blow up, so the start point is returned unchanged.
            if (sinAngle < 1E-6) {
                return a;
            }

            // At fraction 0 the coefficients are 1 and 0, giving a; at 1 they are 0 and 1, giving
            // b; at 0.5 both equal sin(angle/2)/sin(angle). Fractions outside 0 to 1 extend past
            // the endpoints.
            double coeff1 = Math.sin((1 - fraction) * angle) / sinAngle;
            double coeff2 = Math.sin(fraction * angle) / sinAngle;

            // Converts from polar to vector and interpolate.
            double x = coeff1 * cosFromLat * Math.cos(fromLng) + coeff2 * cosToLat * Math.cos(toLng);
            double y = coeff1 * cosFromLat * Math.sin(fromLng) + coeff2 * cosToLat * Math.sin(toLng);
            double z = coeff1 * Math.sin(fromLat) + coeff2 * Math.sin(toLat);

            // Converts interpolated vector back to polar.
            double lat = Math.atan2(z, Math.sqrt(x * x + y * y));
            double lng = Math.atan2(y, x);

            return new LatLng(Math.toDegrees(lat), Math.toDegrees(lng));
        }

        /**
         * Returns the central angle in radians between two points whose coordinates are already in
         * radians.
         */
        private double computeAngleBetween(double fromLat, double fromLng, double toLat, double toLng) {
            // Haversine's formula
            double dLat = fromLat - toLat;
            double dLng = fromLng - toLng;

            return 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(dLat / 2), 2) +
                    Math.cos(fromLat) * Math.cos(toLat) * Math.pow(Math.sin(dLng / 2), 2)));
        }
    }
}
