/*
 * Stand-in for the QuickBlox SDK's QBRestChatService (the SDK is not served here). It keeps the
 * chat dialogs in memory: addDialog puts one there (what the passenger app's ride chat would do),
 * hasDialog tells whether it is still there, and deleteDialog removes it, answering on the main
 * thread like the SDK: success, or an error for a dialog it does not know.
 */
package com.quickblox.chat;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.quickblox.core.QBEntityCallback;
import com.quickblox.core.exception.QBResponseException;
import com.quickblox.core.server.Performer;

import java.util.HashSet;
import java.util.Set;

public class QBRestChatService {

    private static final Set<String> DIALOGS = new HashSet<>();

    public static synchronized void addDialog(String dialogId) {
        DIALOGS.add(dialogId);
    }

    public static synchronized boolean hasDialog(String dialogId) {
        return DIALOGS.contains(dialogId);
    }

    /**
     * forceDelete false removes it for this user, true for every occupant; with a single user
     * kept here both remove it.
     */
    public static Performer<Void> deleteDialog(final String dialogId, boolean forceDelete) {
        return new Performer<Void>() {
            @Override
            public void performAsync(final QBEntityCallback<Void> callback) {
                final boolean removed;
                synchronized (QBRestChatService.class) {
                    removed = DIALOGS.remove(dialogId);
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (removed) {
                            callback.onSuccess(null, new Bundle());
                        } else {
                            callback.onError(new QBResponseException("Chat dialog not found: " + dialogId));
                        }
                    }
                });
            }
        };
    }
}
