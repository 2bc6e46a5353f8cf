package com.app.driver.aba.quickblox.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.app.driver.aba.Core.AbaApplication;
import com.quickblox.users.model.QBUser;

/**
 * Small key/value store for the chat side of the app: the signed-in QuickBlox user and the last
 * cancel message pushed by FCM ("fcmmessage"), in their own preferences file.
 */
public class SharedPrefsHelper {

    private static final String PREF_NAME = "qb_preferences";
    private static final String QB_USER_LOGIN = "qb_user_login";
    private static final String QB_USER_PASSWORD = "qb_user_password";

    private static SharedPrefsHelper instance;

    private final Context context;
    private final SharedPreferences preferences;

    private SharedPrefsHelper(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized SharedPrefsHelper getInstance() {
        AbaApplication app = AbaApplication.getInstance();
        if (instance == null || instance.context != app) {
            instance = new SharedPrefsHelper(app);
        }
        return instance;
    }

    /**
     * Booleans, numbers and strings keep their type; any other value is stored as its text.
     */
    public void save(String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    /**
     * The stored value, or "" when the key has none.
     */
    public Object get(String key) {
        Object value = preferences.getAll().get(key);
        return value == null ? "" : value;
    }

    public boolean hasQbUser() {
        return preferences.contains(QB_USER_LOGIN) && preferences.contains(QB_USER_PASSWORD);
    }

    public void saveQbUser(QBUser user) {
        save(QB_USER_LOGIN, user.getLogin());
        save(QB_USER_PASSWORD, user.getPassword());
    }
}
