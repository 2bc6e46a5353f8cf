/*
 * Callback that takes one typed argument and returns nothing.
 */
package com.app.driver.aba.Utils;

public interface Workable<T> {
    void work(T param);
}
