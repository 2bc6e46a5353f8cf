/*
 * Walks the app from SplashActivity through each activity it starts, one at a time. Each screen is
 * created and set up and its class name printed, and the next started intent is taken from the
 * shadow application.
 */
package com.app.driver.aba;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.app.driver.aba.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: `mvn -q test -Dtest=AppStart` starts the backend stand-in, points the app at it, launches
 * the launcher activity with the location permission granted and prints each screen the app reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        System.out.println("backend stand-in: " + StandIn.server().apiUrl());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Ends when idleUntil returns with no started activity recorded; each new screen is built
        // from the recorded intent so its extras arrive.
        while (screen != null) {
            System.out.println("screen: " + screen.getClass().getSimpleName());
            // A one-element array because the lambda cannot assign a local variable.
            Intent[] next = new Intent[1];
            StandIn.idleUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
            screen = next[0] == null ? null : Robolectric.buildActivity(activityClass(next[0]), next[0]).setup().get();
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        // The component's class name gives the activity to build; a name that does not load stops
        // the walk with IllegalStateException.
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
