/*
 * Stand-in for the QuickBlox SDK's QBChatService (the SDK is not served here). It keeps the chat
 * accounts in memory (addUser registers one, as the backend does when a driver signs up) and
 * signs a user in when login and password match, answering on the main thread.
 */
package com.quickblox.chat;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.quickblox.core.QBEntityCallback;
import com.quickblox.core.exception.QBResponseException;
import com.quickblox.users.model.QBUser;

import java.util.HashMap;
import java.util.Map;

public class QBChatService {

    private static final QBChatService INSTANCE = new QBChatService();

    private final Map<String, String> passwords = new HashMap<>();

    public static QBChatService getInstance() {
        return INSTANCE;
    }

    public synchronized void addUser(QBUser account) {
        passwords.put(account.getLogin(), account.getPassword());
    }

    public void login(final QBUser account, final QBEntityCallback<Void> callback) {
        final boolean ok;
        synchronized (this) {
            String password = passwords.get(account.getLogin());
            ok = password != null && password.equals(account.getPassword());
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (ok) {
                    callback.onSuccess(null, new Bundle());
                } else {
                    callback.onError(new QBResponseException("Unauthorized"));
                }
            }
        });
    }
}
