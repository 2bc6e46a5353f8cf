/*
 * Stand-in for the QuickBlox SDK's QBPushManager (the SDK is not served here). It keeps the
 * device's push subscription in memory: subscribe records the device token and tells the
 * listeners it was created, or that it failed when there is no token (no Play services).
 */
package com.quickblox.messages.services;

import java.util.ArrayList;
import java.util.List;

public class QBPushManager {

    public interface QBSubscribeListener {
        void onSubscriptionCreated();

        void onSubscriptionError(Exception e, int resultCode);

        void onSubscriptionDeleted(boolean success);
    }

    private static final QBPushManager INSTANCE = new QBPushManager();

    private final List<QBSubscribeListener> listeners = new ArrayList<>();
    private String deviceToken;

    public static QBPushManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addListener(QBSubscribeListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void subscribe(String token) {
        List<QBSubscribeListener> current;
        synchronized (this) {
            if (token != null && !token.isEmpty()) {
                deviceToken = token;
            }
            current = new ArrayList<>(listeners);
        }
        for (QBSubscribeListener listener : current) {
            if (token == null || token.isEmpty()) {
                listener.onSubscriptionError(new Exception("No device token"), -1);
            } else {
                listener.onSubscriptionCreated();
            }
        }
    }
}
