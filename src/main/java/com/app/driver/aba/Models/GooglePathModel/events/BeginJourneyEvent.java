/*
 * Carries the map coordinate where a journey begins; the point stays null until setBeginLatLng is
 * called.
 */
package com.app.driver.aba.Models.GooglePathModel.events;

import com.google.android.gms.maps.model.LatLng;

public class BeginJourneyEvent {

    private String event = "BEGIN_JOURNEY";
    private LatLng beginLatLng;

    public LatLng getBeginLatLng() {
        return beginLatLng;
    }

    public void setBeginLatLng(LatLng beginLatLng) {
        this.beginLatLng = beginLatLng;
    }
}
