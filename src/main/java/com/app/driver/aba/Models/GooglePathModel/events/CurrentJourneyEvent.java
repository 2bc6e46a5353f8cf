/*
 * Carries one current map coordinate of a journey, set through setCurrentLatLng and null until
 * that call.
 */
package com.app.driver.aba.Models.GooglePathModel.events;

import com.google.android.gms.maps.model.LatLng;

public class CurrentJourneyEvent {

    private String event = "BEGIN_JOURNEY";
    private LatLng currentLatLng;

    public LatLng getCurrentLatLng() {
        return currentLatLng;
    }

    public void setCurrentLatLng(LatLng currentLatLng) {
        this.currentLatLng = currentLatLng;
    }
}
