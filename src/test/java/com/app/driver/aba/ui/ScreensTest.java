/*
 * Walks sign-up, sign-in, the picture screens, the profile editors and support in the order a user
 * reaches them. Each next screen is built from the intent its caller actually started, and results
 * for startActivityForResult are handed back with receiveResult. Server state is read from the
 * BackendStandIn returned by StandIn.server(). takePicture drives TakePictureActivity or a
 * subclass to a saved file. openEditor opens EditProfileActivity from a profile row and checks its
 * index, and returnResult delivers a finished screen's result to the profile.
 */
package com.app.driver.aba.ui;

import static com.app.driver.aba.StandIn.click;
import static com.app.driver.aba.StandIn.forResult;
import static com.app.driver.aba.StandIn.layout;
import static com.app.driver.aba.StandIn.nextStarted;
import static com.app.driver.aba.StandIn.pref;
import static com.app.driver.aba.StandIn.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.app.driver.aba.R;
import com.app.driver.aba.SignedIn;
import com.app.driver.aba.StandIn;
import com.app.driver.aba.ui.activity.AfterSplashActivity;
import com.app.driver.aba.ui.activity.DriverLicenseActivity;
import com.app.driver.aba.ui.activity.EditProfileActivity;
import com.app.driver.aba.ui.activity.EditVehicleActivity;
import com.app.driver.aba.ui.activity.ForgotPasswordActivity;
import com.app.driver.aba.ui.activity.HomeActivity;
import com.app.driver.aba.ui.activity.LoginActivity;
import com.app.driver.aba.ui.activity.NavigationDrawerActivity;
import com.app.driver.aba.ui.activity.PrivacyTermsActivity;
import com.app.driver.aba.ui.activity.ProfileActivity;
import com.app.driver.aba.ui.activity.RegisterStep1Activity;
import com.app.driver.aba.ui.activity.RegisterStep2Activity;
import com.app.driver.aba.ui.activity.SupportActivity;
import com.app.driver.aba.ui.activity.TakePictureActivity;
import com.app.driver.aba.ui.activity.VehicleRegisterActivity;
import com.app.driver.aba.ui.activity.VerificationActivity;
import com.goodiebag.pinview.Pinview;
import com.hbb20.CountryCodePicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import backend.BackendStandIn;

/** The screens the first commit lacked (J3, J6, J7, J16, J20), opened from their callers, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Used to read the last OTP sent to a number and the stored driver records.
     */
    private final BackendStandIn server = StandIn.server();
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void signUpVerifiesThePinAndRegistersWithAPhotoAndPassword() throws Exception {
        // J5 -> J6: the OTP comes from the server and the verification screen opens with it.
        RegisterStep1Activity step1 = Robolectric.buildActivity(RegisterStep1Activity.class).setup().get();
        ((CountryCodePicker) step1.findViewById(R.id.countryCodePicker)).setCountryForNameCode("MN");
        ((EditText) step1.findViewById(R.id.edtPhone)).setText("99110001");
        click(step1, R.id.btnSignUpNext);
        // The OTP request is asynchronous, so the test waits for step 1 to start the next screen
        // before taking it.
        assertTrue(StandIn.idleUntil(() -> shadowOf(step1).peekNextStartedActivity() != null));
        Intent toVerify = nextStarted(step1);
        assertEquals(VerificationActivity.class.getName(), toVerify.getComponent().getClassName());

        VerificationActivity verify = Robolectric.buildActivity(VerificationActivity.class, toVerify).setup().get();
        // The number is shown with the country code, a space and the digits.
        assertEquals("+976 99110001", text(verify, R.id.txtPhoneNumber));
        Pinview pinview = verify.findViewById(R.id.pinview);
        String otp = server.lastOtp("99110001");
        // Chooses a PIN that cannot match: "2222" if the OTP is "1111", otherwise "1111".
        pinview.setValue(otp.equals("1111") ? "2222" : "1111");
        assertEquals(verify.getString(R.string.verification_wrong_code), ShadowToast.getTextOfLatestToast());
        // A wrong PIN shows the toast and starts no screen.
        assertNull(shadowOf(verify).getNextStartedActivity());

        click(verify, R.id.privacyTermsTV);
        Intent privacy = nextStarted(verify);
        assertEquals(PrivacyTermsActivity.class.getName(), privacy.getComponent().getClassName());
        // The privacy link tells PrivacyTermsActivity where it came from through the "from" extra.
        assertEquals("privacy", privacy.getStringExtra("from"));

        click(verify, R.id.txtResentCode);
        String sent = verify.getString(R.string.verification_code_sent);
        // After a resend the status text changes; lastOtp then returns the new code.
        assertTrue(StandIn.idleUntil(() -> sent.equals(text(verify, R.id.txtVerificationStatus))));
        pinview.setValue(server.lastOtp("99110001"));
        // A correct PIN starts step 2 at once, without a wait, carrying code, mobile and iso as
        // separate extras.
        Intent toStep2 = nextStarted(verify);
        assertEquals(RegisterStep2Activity.class.getName(), toStep2.getComponent().getClassName());
        assertEquals("+976 99110001 MN", toStep2.getStringExtra("code") + " " + toStep2.getStringExtra("mobile") + " " + toStep2.getStringExtra("iso"));

        // J7: names, email, password, then the photo from TakePictureActivity.
        RegisterStep2Activity step2 = Robolectric.buildActivity(RegisterStep2Activity.class, toStep2).setup().get();
        ((EditText) step2.findViewById(R.id.edtFirstName)).setText("Bat");
        ((EditText) step2.findViewById(R.id.edtLastName)).setText("Dorj");
        ((EditText) step2.findViewById(R.id.edtEmail)).setText("bat.screens@mail.mn");
        ((EditText) step2.findViewById(R.id.edtPassword)).setText("secret1");
        click(step2, R.id.btnSignUpNext);
        ShadowActivity.IntentForResult toPicture = forResult(step2);
        assertEquals(TakePictureActivity.class.getName(), toPicture.intent.getComponent().getClassName());
        // The photo screen is started for a result with request code 1010.
        assertEquals(1010, toPicture.requestCode);

        Intent photo = takePicture(toPicture.intent);
        // The photo screen's real result intent is fed back to step 2, which then finishes the
        // registration.
        shadowOf(step2).receiveResult(toPicture.intent, Activity.RESULT_OK, photo);
        assertTrue(StandIn.idleUntil(() -> shadowOf(step2).peekNextStartedActivity() != null));
        assertEquals(VehicleRegisterActivity.class.getName(), nextStarted(step2).getComponent().getClassName());
        assertTrue(pref().getPrefrencesBoolean("session"));
        // The registration sent the typed email to the server.
        assertEquals("bat.screens@mail.mn", server.driver("99110001").get("email"));

        // J3: the email and password went with the registration, so the driver signs in with them;
        // without a car the sign-in leads to vehicle registration, as from the splash screen.
        pref().clearAllData();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edtEmailPhone)).setText("bat.screens@mail.mn");
        ((EditText) login.findViewById(R.id.edtPassword)).setText("secret1");
        click(login, R.id.btnLogin);
        assertTrue(StandIn.idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null));
        assertEquals(VehicleRegisterActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        assertTrue(pref().getPrefrencesBoolean("session"));
    }

    @Test
    public void takePictureAsksForTheCameraAndAnswersTheSavedFile() throws Exception {
        // DriverLicenseActivity (J8) is TakePictureActivity with its own title.
        TakePictureActivity screen = Robolectric.buildActivity(DriverLicenseActivity.class).setup().get();
        assertEquals(screen.getString(R.string.driver_license), text(screen, R.id.txtTitle));
        click(screen, R.id.btnTakePicture);
        // Without the permissions they are asked for, and a refusal starts no camera.
        assertEquals(2001, forResult(screen).requestCode);
        // A grant result of -1 is PackageManager.PERMISSION_DENIED.
        screen.onRequestPermissionsResult(2001, new String[]{Manifest.permission.CAMERA}, new int[]{-1});
        assertEquals(screen.getString(R.string.camera_permission_needed), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivityForResult());

        // A separate DriverLicenseActivity with the permissions granted; its "result" extra is the
        // saved file's path.
        String path = takePicture(new Intent(app, DriverLicenseActivity.class)).getStringExtra("result");
        assertTrue(new File(path).length() > 0);
        // The file lies under the app's files directory and has a .jpg name.
        assertTrue(path.startsWith(app.getFilesDir().getPath()) && path.endsWith(".jpg"));
    }

    @Test
    public void signInRefusesEmptyFieldsStoresTheSessionAndRoutes() throws Exception {
        SignedIn driver = new SignedIn();
        // The driver exists on the server, but the preferences are emptied so that the sign-in
        // starts without a session.
        pref().clearAllData();
        AfterSplashActivity welcome = Robolectric.buildActivity(AfterSplashActivity.class).setup().get();
        click(welcome, R.id.btnWelcomeLogin);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, nextStarted(welcome)).setup().get();

        // The checks run in order: the empty email or phone is reported first, then the empty
        // password, and neither starts a screen.
        click(login, R.id.btnLogin);
        assertEquals(login.getString(R.string.validation_empty_email_phone), ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.edtEmailPhone)).setText(driver.mobile);
        click(login, R.id.btnLogin);
        assertEquals(login.getString(R.string.validation_empty_password), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());

        click(login, R.id.txtForgotPassword);
        assertEquals(ForgotPasswordActivity.class.getName(), nextStarted(login).getComponent().getClassName());

        ((EditText) login.findViewById(R.id.edtPassword)).setText("wrong");
        click(login, R.id.btnLogin);
        // The wrong-password message comes from the server, so the test waits for the toast; the
        // session stays unset.
        assertTrue(StandIn.idleUntil(() -> "The email/phone or the password is wrong".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(pref().getPrefrencesBoolean("session"));

        ((EditText) login.findViewById(R.id.edtPassword)).setText("pw");
        // With "pw" the server accepts the driver.
        click(login, R.id.btnLogin);
        assertTrue(StandIn.idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null));
        // The driver has a car: home, as from the splash screen.
        assertEquals(HomeActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        assertTrue(pref().getPrefrencesBoolean("session"));
        // The token type and the user's mobile are stored together with the session flag.
        assertEquals("Bearer", pref().getPrefrencesString("token_type"));
        assertEquals(driver.mobile, pref().getUserData().mobile);
    }

    @Test
    public void profileShowsTheDriverAndRefreshesAfterNameAndPhoneEdits() throws Exception {
        SignedIn driver = new SignedIn();
        NavigationDrawerActivity menu = Robolectric.buildActivity(NavigationDrawerActivity.class).setup().get();
        click(menu, R.id.txtMenuMyProfile);
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, nextStarted(menu)).setup().get();
        // The texts are joined so one comparison covers them; the phone carries the +976 prefix,
        // and the email is built from the mobile.
        assertEquals("Tuya Bold +976 " + driver.mobile + " " + driver.mobile + "@mail.mn", text(profile, R.id.txtFirstName) + " "
                + text(profile, R.id.txtLastName) + " " + text(profile, R.id.txtPhoneNumber) + " " + text(profile, R.id.txtEmail));
        assertTrue(text(profile, R.id.txtCar).contains("1234 UBA"));

        // The car row opens the vehicle editor, not EditProfileActivity.
        click(profile, R.id.lnrCar);
        assertEquals(EditVehicleActivity.class.getName(), nextStarted(profile).getComponent().getClassName());

        // First name: EditProfileActivity with index 13 saves it on the server.
        EditProfileActivity edit = openEditor(profile, R.id.lnrFirstName, 13);
        ((EditText) edit.findViewById(R.id.edtFirstName)).setText("Saraa");
        click(edit, R.id.btnUpdate);
        // The editor finishes after the server call, and only then is its result passed back to
        // the profile.
        assertTrue(StandIn.idleUntil(edit::isFinishing));
        returnResult(edit, profile);
        assertTrue(StandIn.idleUntil(() -> "Saraa".equals(text(profile, R.id.txtFirstName))));

        // Phone: index 15, a new OTP, VerificationActivity from "edit", then back to the profile.
        EditProfileActivity phone = openEditor(profile, R.id.lnrPhoneNumber, 15);
        // Replaces the first digit with 8; for example, 99110001 would become 89110001.
        String newMobile = "8" + driver.mobile.substring(1);
        ((EditText) phone.findViewById(R.id.edtPhoneNumber)).setText(newMobile);
        click(phone, R.id.btnUpdate);
        // Changing the phone starts verification for a result, so the test waits for it instead of
        // taking it at once.
        assertTrue(StandIn.idleUntil(() -> shadowOf(phone).peekNextStartedActivityForResult() != null));
        ShadowActivity.IntentForResult toVerify = forResult(phone);
        assertEquals("edit", toVerify.intent.getStringExtra("from"));
        VerificationActivity verify = Robolectric.buildActivity(VerificationActivity.class, toVerify.intent).setup().get();
        ((Pinview) verify.findViewById(R.id.pinview)).setValue(server.lastOtp(newMobile));
        // A correct PIN from "edit" finishes verification with RESULT_OK instead of starting
        // registration; that result is passed to the editor, which then finishes too.
        assertTrue(verify.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(verify).getResultCode());
        shadowOf(phone).receiveResult(toVerify.intent, Activity.RESULT_OK, shadowOf(verify).getResultIntent());
        assertTrue(phone.isFinishing());
        returnResult(phone, profile);
        assertTrue(StandIn.idleUntil(() -> ("+976 " + newMobile).equals(text(profile, R.id.txtPhoneNumber))));
        // The stored user data now holds the new mobile.
        assertEquals(newMobile, pref().getUserData().mobile);
    }

    @Test
    public void supportListsFaqsShowsTheLastTripAndContacts() throws Exception {
        // The accepted ride is the last trip that support shows, identified by its id.
        int rideId = new SignedIn().acceptedRide();
        NavigationDrawerActivity menu = Robolectric.buildActivity(NavigationDrawerActivity.class).setup().get();
        click(menu, R.id.txtMenuSupport);
        SupportActivity support = Robolectric.buildActivity(SupportActivity.class, nextStarted(menu)).setup().get();
        RecyclerView faqs = support.findViewById(R.id.rcy_faq);
        assertTrue(StandIn.idleUntil(() -> faqs.getAdapter().getItemCount() > 0));
        assertEquals(View.VISIBLE, support.findViewById(R.id.lnrRecentTrip).getVisibility());
        assertEquals("" + rideId, text(support, R.id.txtPickUpIdNumber));

        // Rows exist only after a layout, and the expanded answer is read after a second layout.
        layout(faqs);
        faqs.getChildAt(0).performClick();
        layout(faqs);
        assertEquals(View.VISIBLE, faqs.getChildAt(0).findViewById(R.id.txtFaqAnswer).getVisibility());

        click(support, R.id.lnrCustomerService);
        Intent dial = nextStarted(support);
        assertEquals("tel", dial.getData().getScheme());
        // The dial intent uses the tel scheme with a non-empty number.
        assertTrue(dial.getData().getSchemeSpecificPart().length() > 0);

        // Registers an app for a mailto SENDTO intent, so the package manager can resolve the
        // email intent the write button starts.
        ResolveInfo mailApp = new ResolveInfo();
        mailApp.activityInfo = new ActivityInfo();
        mailApp.activityInfo.packageName = "mail.app";
        mailApp.activityInfo.name = "Compose";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")), mailApp);
        click(support, R.id.lnrWriteService);
        Intent mail = nextStarted(support);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The first recipient in EXTRA_EMAIL is the support address.
        assertEquals("contact@support.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    // ------------------------------------------------------------------ helpers

    /** TakePictureActivity started with the given intent: permissions granted, the camera answers a thumbnail. */
    private Intent takePicture(Intent start) throws ReflectiveOperationException {
        // Granting all three permissions first lets the button go straight to the camera instead
        // of asking.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The screen class comes from the intent's component; asSubclass throws ClassCastException
        // if it is not a TakePictureActivity.
        Class<? extends TakePictureActivity> screenClass = Class.forName(start.getComponent().getClassName()).asSubclass(TakePictureActivity.class);
        TakePictureActivity screen = Robolectric.buildActivity(screenClass, start).setup().get();
        click(screen, R.id.btnTakePicture);
        ShadowActivity.IntentForResult camera = forResult(screen);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // A 16 x 16 bitmap under the "data" extra, the way a camera returns a thumbnail.
        Intent thumbnail = new Intent().putExtra("data", Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888));
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, thumbnail);
        // After the camera result the screen finishes with RESULT_OK, and its result intent is
        // returned.
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        return shadowOf(screen).getResultIntent();
    }

    private EditProfileActivity openEditor(ProfileActivity profile, int row, int index) {
        click(profile, row);
        Intent intent = forResult(profile).intent;
        // getIntExtra falls back to 0 if the extra is missing, which fails against both expected
        // indexes.
        assertEquals(index, intent.getIntExtra("index", 0));
        return Robolectric.buildActivity(EditProfileActivity.class, intent).setup().get();
    }

    private static void returnResult(Activity from, ProfileActivity to) {
        // A new intent naming only the screen's class is enough, because Robolectric finds the
        // request code by Intent.filterEquals, which ignores extras.
        Intent started = new Intent(to, from.getClass());
        shadowOf(to).receiveResult(started, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }
}
