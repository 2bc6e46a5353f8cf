package com.app.driver.aba.quickblox.utils;

import android.content.Context;
import android.util.Log;

import com.app.driver.aba.quickblox.utils.qb.callback.QBPushSubscribeListenerImpl;
import com.google.firebase.iid.FirebaseInstanceId;
import com.quickblox.messages.services.QBPushManager;

/**
 * Subscribes this device to QuickBlox push notifications with its FCM token, once the chat user
 * has signed in. Without a token (no Play services) the subscription fails and is only logged.
 */
public class SubscribeToNotification {

    private static final String TAG = SubscribeToNotification.class.getSimpleName();

    private static SubscribeToNotification instance;

    private final QBPushManager.QBSubscribeListener listener = new QBPushSubscribeListenerImpl() {
        @Override
        public void onSubscriptionError(Exception e, int resultCode) {
            Log.e(TAG, "Push subscription failed (" + resultCode + ")", e);
        }
    };

    public static synchronized SubscribeToNotification getInstance() {
        if (instance == null) {
            instance = new SubscribeToNotification();
        }
        return instance;
    }

    public void setSubscribeToNotification(Context context) {
        QBPushManager.getInstance().addListener(listener);
        QBPushManager.getInstance().subscribe(FirebaseInstanceId.getInstance().getToken());
    }
}
