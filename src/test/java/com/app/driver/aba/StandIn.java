package com.app.driver.aba;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.app.driver.aba.Utils.PreferenceManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.function.BooleanSupplier;

import backend.BackendStandIn;

/** The backend stand-in of a test run, started once, with the app's two settings pointed at it; and the screen helpers of the tests. */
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

    public static PreferenceManager pref() {
        return PreferenceManager.getInstance(RuntimeEnvironment.getApplication());
    }

    /** A tap, then the main looper runs (the ButterKnife debouncer re-enables clicks there). */
    public static void click(View view) {
        assertTrue(view.performClick());
        idleUntil(() -> true);
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Lays the list out on a phone-sized screen, so that its rows exist as children. */
    public static void layout(RecyclerView view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** Robolectric logs every start in two lists (plain and for a result): both are taken in step. */
    public static ShadowActivity.IntentForResult forResult(Activity activity) {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("no activity was started", started);
        assertSame(started.intent, shadowOf(activity).getNextStartedActivity());
        return started;
    }

    public static Intent nextStarted(Activity activity) {
        return forResult(activity).intent;
    }
}
