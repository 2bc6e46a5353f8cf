/*
 * No-op QuickBlox push subscription listener: the creation, error and deletion callbacks each
 * ignore their arguments and return.
 */
package com.app.driver.aba.quickblox.utils.qb.callback;

import com.quickblox.messages.services.QBPushManager;

public class QBPushSubscribeListenerImpl implements QBPushManager.QBSubscribeListener {
    @Override
    public void onSubscriptionCreated() {

    }

    @Override
    public void onSubscriptionError(Exception e, int i) {

    }

    @Override
    public void onSubscriptionDeleted(boolean b) {

    }
}
