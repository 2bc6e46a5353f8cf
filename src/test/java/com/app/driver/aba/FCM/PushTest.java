/*
 * Calls MyFirebaseMessagingService directly with built RemoteMessages and reads the results
 * through Robolectric's shadows: the notification manager, the app's SharedPrefsHelper and the
 * latest dialog.
 */
package com.app.driver.aba.FCM;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.widget.TextView;

import com.app.driver.aba.R;
import com.app.driver.aba.SignedIn;
import com.app.driver.aba.quickblox.utils.SharedPrefsHelper;
import com.app.driver.aba.ui.activity.HomeActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** J25: FCM delivers data messages to MyFirebaseMessagingService while the home screen runs. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Test
    public void aDataMessageIsNotifiedAndAUserCancelIsStoredAndShownOnTheHomeScreen() throws Exception {
        // HomeActivity is kept running so that the user_cancel alert has a live home screen to
        // appear on, as the test name states; home is not used again.
        new SignedIn();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        MyFirebaseMessagingService fcm = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);

        // A message without push_type gives a notification whose tap opens HomeActivity and leaves
        // fcmmessage empty.
        fcm.onMessageReceived(new RemoteMessage.Builder("x@gcm").addData("message", "A new ride is near you").build());
        Notification shown = shadowOf(notifications).getNotification(0);
        assertEquals("A new ride is near you", shadowOf(shown).getContentText());
        assertEquals(HomeActivity.class.getName(), shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
        assertEquals("", SharedPrefsHelper.getInstance().get("fcmmessage"));

        // The second notification is also read at id 0, so it takes the first one's place;
        // user_cancel also stores the text and shows it in the dialog's txtAlertMsg.
        fcm.onMessageReceived(new RemoteMessage.Builder("x@gcm").addData("message", "The passenger cancelled the ride")
                .addData("push_type", "user_cancel").build());
        assertEquals("The passenger cancelled the ride", shadowOf(shadowOf(notifications).getNotification(0)).getContentText());
        assertEquals("The passenger cancelled the ride", SharedPrefsHelper.getInstance().get("fcmmessage"));
        assertEquals("The passenger cancelled the ride",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txtAlertMsg)).getText().toString());
    }

    @Test
    public void aDataMessageWithoutTextIsStillNotified() {
        MyFirebaseMessagingService fcm = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        fcm.onMessageReceived(new RemoteMessage.Builder("x@gcm").addData("push_type", "user_cancel").build());
        NotificationManager notifications = (NotificationManager) fcm.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(shadowOf(notifications).getNotification(0));
    }
}
