/*
 * Callbacks to enable or disable, and otherwise handle, the navigation drawer.
 */
package com.app.driver.aba.Listener;

public interface NavigationCallBack {

    void enableDisableNavigationDrawer(boolean isEnableNavigationDrawer);
    void handleNavigationDrawer();

}
