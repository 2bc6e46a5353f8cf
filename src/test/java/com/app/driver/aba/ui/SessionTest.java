/*
 * Robolectric checks of the privacy terms page and of logging out. One test reads the address
 * loaded in the page's WebView and the pixel size of its title. One signs a driver in with a
 * stored bearer token, opens the earnings screen and waits for the server's 401 answer to clear
 * the session, stop the location service and start the welcome screen on a fresh task. One calls
 * logout on a BaseActivityTwo subclass and on a BaseFragment and expects the same task flags.
 */
package com.app.driver.aba.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;
import android.widget.TextView;

import com.app.driver.aba.Core.BaseActivityTwo;
import com.app.driver.aba.Core.BaseFragment;
import com.app.driver.aba.StandIn;
import com.app.driver.aba.R;
import com.app.driver.aba.Utils.PreferenceManager;
import com.app.driver.aba.service.LocationUpdateService;
import com.app.driver.aba.ui.activity.AfterSplashActivity;
import com.app.driver.aba.ui.activity.EarningActivity;
import com.app.driver.aba.ui.activity.PrivacyTermsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J22 privacy terms and J26 session expiry. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    /**
     * The application from the Robolectric runtime, used to build intents and to read the services
     * it stopped.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * xxhdpi makes density-scaled sizes differ from their raw numbers, so the title check below
     * only passes if the size really comes from the _10sdp dimension in pixels.
     */
    @Test
    @Config(qualifiers = "xxhdpi")
    public void privacyTermsLoadsThePolicyPageOverHttpsUnderATitleSizedInPixels() {
        // The "from" extra set to "privacy" selects the page this screen loads.
        Intent intent = new Intent(app, PrivacyTermsActivity.class).putExtra("from", "privacy");
        PrivacyTermsActivity screen = Robolectric.buildActivity(PrivacyTermsActivity.class, intent).setup().get();
        WebView page = screen.findViewById(R.id.webview);
        assertEquals("https://driver-app.example/public/policy-and-terms", shadowOf(page).getLastLoadedUrl());
        // getDimension returns pixels, as getTextSize does; the 0.01 tolerance absorbs float
        // rounding.
        assertEquals(screen.getResources().getDimension(R.dimen._10sdp), ((TextView) screen.findViewById(R.id.txtTitle)).getTextSize(), 0.01f);
    }

    @Test
    public void aCallAnswered401LogsTheDriverOut() {
        StandIn.server();
        PreferenceManager pref = PreferenceManager.getInstance(app);
        // A stored session with a token the test expects the server to refuse with 401.
        pref.setPrefrencesBoolean("session", true);
        pref.setPrefrencesString("token_type", "Bearer");
        pref.setPrefrencesString("token", "expired-token");

        EarningActivity earning = Robolectric.buildActivity(EarningActivity.class).setup().get();
        // idleUntil reports whether the condition came true, so the test fails if the screen never
        // finishes.
        assertTrue(StandIn.idleUntil(earning::isFinishing));
        assertFalse(pref.getPrefrencesBoolean("session"));
        // Logout leaves the token as an empty string rather than removing the key.
        assertEquals("", pref.getPrefrencesString("token"));
        assertEquals(LocationUpdateService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        Intent next = shadowOf(earning).getNextStartedActivity();
        assertEquals(AfterSplashActivity.class.getName(), next.getComponent().getClassName());
        // Exact equality, so the intent must carry these two flags and no others.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
    }

    @Test
    public void logoutFromTheOtherBasesAlsoLeavesTheWelcomeScreenAlone() {
        // Two only supplies a layout so the BaseActivityTwo logout can be run from a built
        // activity.
        Two two = Robolectric.buildActivity(Two.class).setup().get();
        two.logout();
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, shadowOf(two).getNextStartedActivity().getFlags());

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BaseFragment fragment = new BaseFragment();
        // commitNow attaches the fragment at once, so it has its host before logout is called.
        host.getSupportFragmentManager().beginTransaction().add(fragment, "base").commitNow();
        fragment.logout(host);
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, shadowOf(host).getNextStartedActivity().getFlags());
    }

    public static class Two extends BaseActivityTwo {
        @Override
        public int getLayoutId() {
            return R.layout.activity_splash;
        }
    }
}
