package com.app.driver.aba.ui;

import static com.app.driver.aba.StandIn.click;
import static com.app.driver.aba.StandIn.nextStarted;
import static com.app.driver.aba.StandIn.pref;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.app.driver.aba.R;
import com.app.driver.aba.SignedIn;
import com.app.driver.aba.StandIn;
import com.app.driver.aba.ui.activity.AfterSplashActivity;
import com.app.driver.aba.ui.activity.ForgotPasswordActivity;
import com.app.driver.aba.ui.activity.HomeActivity;
import com.app.driver.aba.ui.activity.RegisterStep1Activity;
import com.app.driver.aba.ui.activity.SplashActivity;
import com.app.driver.aba.ui.activity.VehicleRegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.BackendStandIn;

/** J1 start and session routing, J2 welcome, J4 forgot password, J5 sign-up phone checks. */
@RunWith(RobolectricTestRunner.class)
public class StartAndSignUpTest {

    /**
     * JUnit builds a new instance for each test, so this runs once per test.
     */
    private final BackendStandIn server = StandIn.server();
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void splashAsksForLocationThenWithoutSessionWelcomesAfterTwoSeconds() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The first permission the splash requests must be fine location.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(splash).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(splash).getNextStartedActivity(); // the permission request
        // Nothing else may start before the permission is answered.
        assertNull(shadowOf(splash).getNextStartedActivity());

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Time is taken before the permission result, so the elapsed check covers the whole delay
        // before routing.
        long start = System.currentTimeMillis();
        // Request code 1 with result 0, which is PackageManager.PERMISSION_GRANTED.
        splash.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{0});
        assertTrue(StandIn.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null));
        assertTrue(System.currentTimeMillis() - start >= 2000);
        assertEquals(AfterSplashActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void splashAsksAgainAfterARefusalAndClosesWhenLocationIsRefusedForGood() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // A refusal while a rationale should still be shown counts as a refusal that can be asked
        // again.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true);
        // Result -1 is PackageManager.PERMISSION_DENIED.
        splash.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{-1});
        assertEquals(1, shadowOf(splash).getLastRequestedPermission().requestedPermissions.length); // location alone
        assertFalse(splash.isFinishing());

        // With no rationale left, the same refusal is treated as final and the splash finishes.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, false);
        splash.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{-1});
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashWithSessionRefreshesTheProfileAndRoutesByCar() throws Exception {
        // A signed-in driver built with a null car is routed to vehicle registration.
        SignedIn driver = new SignedIn(null);
        assertEquals(VehicleRegisterActivity.class.getName(), splashRoute().getComponent().getClassName());

        // After addCar("1") the same route leads home, and the stored driver shows the car's
        // plate, so the splash refreshed the profile.
        driver.addCar("1");
        assertEquals(HomeActivity.class.getName(), splashRoute().getComponent().getClassName());
        assertEquals("1234 UBA", pref().getUserData().car.number);
    }

    @Test
    public void oldVersionGetsTheUpdateDialogAndBackOffersExit() throws Exception {
        new SignedIn();
        // The server now demands a newer version, which should bring up the update dialog; the
        // finally block clears it even when an assertion fails.
        server.setMinimumVersion("6.8");
        try {
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            assertTrue(StandIn.idleUntil(() -> ShadowDialog.getLatestDialog() != null));
            Dialog update = ShadowDialog.getLatestDialog();
            assertNotNull(update.findViewById(R.id.updateAppTV));
            // No screen is started while the update dialog is up.
            assertNull(shadowOf(app).getNextStartedActivity());

            // Back dismisses the update dialog and asks whether to exit.
            update.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            assertFalse(update.isShowing());
            AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Exit application?", shadowOf(exit).getTitle().toString());
            exit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // The main looper is idled so work posted by the button click runs before the finish
            // check.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(splash.isFinishing());
        } finally {
            server.setMinimumVersion(null);
        }
    }

    @Test
    public void welcomeOpensSignUpAndTakesTheChosenLanguageOnce() {
        List<Activity> created = new ArrayList<>();
        // Created records each AfterSplashActivity creation, so recreations can be counted.
        app.registerActivityLifecycleCallbacks(new Created(created));
        AfterSplashActivity welcome = Robolectric.buildActivity(AfterSplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, created.size()); // the stored "mn" is shown and nothing recreates

        ((Spinner) welcome.findViewById(R.id.spinnerLanguageChange)).setSelection(1);
        // The wait's result is not asserted; the exact count of 2 below catches both a missing and
        // a repeated recreation.
        StandIn.idleUntil(() -> created.size() > 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, created.size());
        assertEquals("en", pref().getLanguage());
        Activity english = created.get(1);
        // The recreated activity must run under the English locale, not just store it.
        assertEquals("en", english.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // The recreated spinner keeps position 1, so its own selection does not start another
        // change.
        assertEquals(1, ((Spinner) english.findViewById(R.id.spinnerLanguageChange)).getSelectedItemPosition());

        click(english, R.id.btnWelcomeSignUp);
        assertEquals(RegisterStep1Activity.class.getName(), nextStarted(english).getComponent().getClassName());
    }

    @Test
    public void forgotPasswordRefusesEmptyInputAndSendsTheAddressToTheServer() throws Exception {
        // The address is built from a real driver's mobile, then preferences are cleared so the
        // screen runs signed out.
        String email = new SignedIn(null).mobile + "@mail.mn";
        pref().clearAllData();
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        click(forgot, R.id.btnSend);
        // Empty input only shows a toast; no dialog appears.
        assertEquals(forgot.getString(R.string.validation_empty_email_phone), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        ((EditText) forgot.findViewById(R.id.edtEmailPhone)).setText("nobody@mail.mn");
        click(forgot, R.id.btnSend);
        // An unknown address brings back the server's message as a toast.
        assertTrue(StandIn.idleUntil(() -> "No account was found for nobody@mail.mn".equals(ShadowToast.getTextOfLatestToast())));

        ((EditText) forgot.findViewById(R.id.edtEmailPhone)).setText(email);
        click(forgot, R.id.btnSend);
        // Waits for a support-library AlertDialog that is showing, not just any dialog.
        assertTrue(StandIn.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog
                && ShadowDialog.getLatestDialog().isShowing()));
        android.support.v7.app.AlertDialog done = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(forgot.getString(R.string.forgot_success_message), ((TextView) done.findViewById(android.R.id.message)).getText().toString());
        // The framework constant is used; both dialog classes take
        // DialogInterface.BUTTON_POSITIVE.
        done.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(forgot.isFinishing());
    }

    @Test
    public void signUpRefusesBadNumbersAndOpensTheRightPages() {
        RegisterStep1Activity step1 = Robolectric.buildActivity(RegisterStep1Activity.class).setup().get();
        EditText phone = step1.findViewById(R.id.edtPhone);
        // A seven-digit number fails the length check.
        phone.setText("9922001");
        click(step1, R.id.btnSignUpNext);
        assertEquals(step1.getString(R.string.valid_phone_number_length), ShadowToast.getTextOfLatestToast());
        // An eight-digit number that passes the length check is still refused with the general
        // message.
        phone.setText("77220001");
        click(step1, R.id.btnSignUpNext);
        assertEquals(step1.getString(R.string.valid_phone_number), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(step1).getNextStartedActivity());
        // No one-time code was requested for the refused number.
        assertNull(server.lastOtp("77220001"));

        // Each link starts an intent whose data is the page address.
        click(step1, R.id.txtCopyright);
        assertEquals("http://taxi-service.example/public/copyright", nextStarted(step1).getDataString());
        click(step1, R.id.txtPrivacyPolicy);
        assertEquals("http://taxi-service.example/public/policy-and-terms", nextStarted(step1).getDataString());
    }

    // ------------------------------------------------------------------ helpers

    /** SplashActivity with the location permission granted; the activity it starts. */
    private Intent splashRoute() {
        // The permission is granted before building, so the splash routes without asking.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // peek leaves the intent in place for the get below, which takes it.
        assertTrue(StandIn.idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null));
        return shadowOf(splash).getNextStartedActivity();
    }

    /**
     * Only AfterSplashActivity creations are recorded; the other callbacks do nothing.
     */
    private static final class Created implements Application.ActivityLifecycleCallbacks {
        private final List<Activity> created;

        Created(List<Activity> created) {
            this.created = created;
        }

        @Override public void onActivityCreated(Activity a, Bundle b) { if (a instanceof AfterSplashActivity) created.add(a); }
        @Override public void onActivityStarted(Activity a) { }
        @Override public void onActivityResumed(Activity a) { }
        @Override public void onActivityPaused(Activity a) { }
        @Override public void onActivityStopped(Activity a) { }
        @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
        @Override public void onActivityDestroyed(Activity a) { }
    }
}
