/*
 * Carries the map coordinate where a journey ends; unlike the coordinate, the public event tag can
 * be read or overwritten directly.
 */
package com.app.driver.aba.Models.GooglePathModel.events;

import com.google.android.gms.maps.model.LatLng;

public class EndJourneyEvent {

    public String event = "END_JOURNEY";
    private LatLng endJourneyLatLng;

    public LatLng getEndJourneyLatLng() {
        return endJourneyLatLng;
    }

    public void setEndJourneyLatLng(LatLng endJourneyLatLng) {
        this.endJourneyLatLng = endJourneyLatLng;
    }
}
