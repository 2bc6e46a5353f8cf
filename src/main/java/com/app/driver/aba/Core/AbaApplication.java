package com.app.driver.aba.Core;

import android.app.Application;

import com.google.firebase.FirebaseApp;

/**
 * The app's Application. It gives a Context to the helpers that are reached without one
 * (SharedPrefsHelper, Wherebouts, AppUtils.getAddress) and starts Firebase from the string
 * resources in values/strings.xml, so FirebaseInstanceId and the messaging service work.
 */
public class AbaApplication extends Application {

    private static AbaApplication instance;

    public static AbaApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        if (FirebaseApp.getApps(this).isEmpty()) {
            FirebaseApp.initializeApp(this);
        }
    }
}
