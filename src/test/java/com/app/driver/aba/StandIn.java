package com.app.driver.aba;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import backend.BackendStandIn;

/** The backend stand-in of a test run, started once, with the app's two settings pointed at it. */
public final class StandIn {

    private static BackendStandIn server;

    public static synchronized BackendStandIn server() {
        if (server == null) {
            server = BackendStandIn.start();
            System.setProperty("aba.api.url", server.apiUrl());
            System.setProperty("aba.maps.url", server.root());
        }
        return server;
    }

    /** Runs the main looper, where the app's network answers arrive, until done holds (10 s at most). */
    public static boolean idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return true;
            try { Thread.sleep(20); } catch (InterruptedException e) { return false; }
        }
        return false;
    }
}
