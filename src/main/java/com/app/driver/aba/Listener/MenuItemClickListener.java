/*
 * Callback for a menu item selection, passed with an accompanying request object.
 */
package com.app.driver.aba.Listener;

import android.view.MenuItem;

public interface MenuItemClickListener {

    void onMenuItemClick(MenuItem menuItem,Object request);
}
