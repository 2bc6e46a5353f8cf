/*
 * Interpolates linearly between two coordinates so an animator can move a map position along a
 * straight segment; a null end gives null.
 */
package com.app.driver.aba.Utils;

import android.animation.TypeEvaluator;

import com.google.android.gms.maps.model.LatLng;

public class RouteEvaluator  implements TypeEvaluator<LatLng> {
    @Override
    public LatLng evaluate(float fraction, LatLng startValue, LatLng endValue) {

        if (startValue == null || endValue == null)
            return null;
        double lat = startValue.latitude + ((endValue.latitude - startValue.latitude) * fraction);
        double lng = startValue.longitude + ((endValue.longitude - startValue.longitude) * fraction);
        return new LatLng(lat, lng);

    }
}
