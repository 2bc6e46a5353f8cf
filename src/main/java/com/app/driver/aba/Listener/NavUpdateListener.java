/*
 * Single no-argument callback telling a listener to reflect a profile update.
 */
package com.app.driver.aba.Listener;

public interface NavUpdateListener {
    void onProfileUpdateReflect();
}
