/*
 * Callbacks to retry a service identified by an integer code, or finish.
 */
package com.app.driver.aba.Listener;

public interface RetryServiceListener {
    void retry(int serviceCode);
    void finishTask();
}
