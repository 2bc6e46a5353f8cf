package com.app.driver.aba.quickblox.utils.chat;

import com.quickblox.chat.QBChatService;
import com.quickblox.core.QBEntityCallback;
import com.quickblox.users.model.QBUser;

/**
 * Entry point to the QuickBlox chat for the screens.
 */
public class ChatHelper {

    private static ChatHelper instance;

    public static synchronized ChatHelper getInstance() {
        if (instance == null) {
            instance = new ChatHelper();
        }
        return instance;
    }

    /**
     * Signs the user in to the chat; the callback answers on the main thread.
     */
    public void login(QBUser user, QBEntityCallback<Void> callback) {
        QBChatService.getInstance().login(user, callback);
    }
}
