/*
 * Callback for item taps, reporting an id and optionally a string value.
 */
package com.app.driver.aba.Listener;

public interface ItemOnClickListener {
    void onItemClick(int id);
    void onItemClick(int id,String value);

}
