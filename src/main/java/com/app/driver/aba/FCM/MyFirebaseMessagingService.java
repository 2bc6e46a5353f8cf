/*
 * Turns incoming Firebase Cloud Messaging messages into local notifications. A data payload shows
 * its "message" value. When push_type is "user_cancel", that message is also stored under
 * "fcmmessage" in SharedPrefsHelper and a MessageEvent is posted on the default EventBus. A
 * notification payload shows its body. sendNotification plays the app sound through the shared
 * static NotificationSound.player, registers the channel on Android 8+ and posts under one fixed
 * id, while getIntent supplies the tap action that opens HomeActivity.
 */
package com.app.driver.aba.FCM;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.app.driver.aba.R;
import com.app.driver.aba.Utils.MessageEvent;
import com.app.driver.aba.Utils.NotificationSound;
import com.app.driver.aba.quickblox.utils.SharedPrefsHelper;
import com.app.driver.aba.ui.activity.HomeActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.greenrobot.eventbus.EventBus;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";
    /**
     * Serves both as the builder's channel and as the id of the channel created on Android 8+; on
     * those versions a notification shows only if the two match.
     */
    private String channelId = "com.app.driver.aba";
    private int NOTIFICATION_TYPE = 1;

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
            Log.e(TAG, "From: " + remoteMessage.getFrom());

            // Check if message contains a data payload.
            if (remoteMessage.getData().size() > 0) {
                Log.e(TAG, "Message data payload: " + remoteMessage.getData().toString());

                // The notification is posted before the push_type check, so every data message
                // produces one, user_cancel or not.
                sendNotification(getString(R.string.app_name),
                        remoteMessage.getData().get("message"),
                        getIntent(HomeActivity.class, NOTIFICATION_TYPE));
              // TextUtils.isEmpty is true for null, so equals only runs on a non-null push_type.
              if (!TextUtils.isEmpty(remoteMessage.getData().get("push_type")) && remoteMessage.getData().get("push_type").equals("user_cancel")) {
                // The message is saved before the event is posted, so a subscriber that reads
                // "fcmmessage" when MessageEvent arrives sees the new value.
                SharedPrefsHelper.getInstance().save("fcmmessage",remoteMessage.getData().get("message"));
                EventBus.getDefault().post(new MessageEvent());
            }
            }


            // Check if message contains a notification payload.
            if (remoteMessage.getNotification() != null) {
                Log.e(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
                // A message with both payloads calls sendNotification twice; the second replaces
                // the first because both use id 0.
                String notificationBody = remoteMessage.getNotification().getBody();
                if (notificationBody != null)
                    sendNotification(getString(R.string.app_name), notificationBody, getIntent(HomeActivity.class, NOTIFICATION_TYPE));
            }
      }

  /**
     * Called when a new FCM registration token is generated.
     */

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        Log.e(TAG, "Id : " + s);
        sendRegistrationToServer(s);
    }

    /**
     * Does nothing; the token is not sent anywhere.
     *
     * @param token The new token.
     */
    private void sendRegistrationToServer(String token) {
    }


    /**
     * Plays the notification sound and shows a notification containing the received FCM message.
     *
     * @param messageBody FCM message body received.
     */
    private void sendNotification(String messageTitle, String messageBody, PendingIntent mPendingIntent) {

        // Points at the raw resource new_noti in this app's package; the same URI feeds both the
        // MediaPlayer and the notification sound.
        Uri defaultSoundUri = Uri.parse("android.resource://" + this.getPackageName() + "/raw/" + "new_noti");


        try {
            Log.e(TAG,defaultSoundUri.toString());
            // The player is a shared static, so the previous one is released first, which stops
            // any sound still playing before a new player takes the field.
            if (NotificationSound.player != null) {
                NotificationSound.player.release();
            }
            // MediaPlayer.create returns null if the resource can't be prepared; start then
            // throws, the catch absorbs it, and the notification is still posted.
            NotificationSound.player = MediaPlayer.create(this, defaultSoundUri);
            NotificationSound.player.start();
        } catch (Exception e) {
        }

        // Priority, defaults and sound set here take effect before Android 8.0; from 8.0 on, the
        // channel's settings govern instead.
        @SuppressLint("RestrictedApi") NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.notification_icon)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(mPendingIntent)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setDefaults(Notification.DEFAULT_ALL)
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(messageBody))
                .setPriority(NotificationCompat.PRIORITY_MAX);



        NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from API 26; creating an id that already exists keeps the user's
        // changed settings rather than resetting them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel   mChannel = new NotificationChannel(channelId, getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mChannel.setShowBadge(true);
            mChannel.setImportance(NotificationManager.IMPORTANCE_HIGH);
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationManager.createNotificationChannel(mChannel);
        }

        // With a fixed id, each new notification replaces the one already shown instead of adding
        // another.
        int id = 0;
        notificationManager.notify(id, notificationBuilder.build());

    }

    /**
     * CLEAR_TOP brings an existing instance of cls to the front and closes activities above it;
     * FLAG_ONE_SHOT lets the PendingIntent be sent only once.
     */
    private PendingIntent getIntent(Class cls, int type) {
        Intent intent1 = new Intent(MyFirebaseMessagingService.this, cls);
        intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return PendingIntent.getActivity(MyFirebaseMessagingService.this, 0 /* Request code */, intent1,
                PendingIntent.FLAG_ONE_SHOT);
    }
}
