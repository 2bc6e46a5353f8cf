/*
 * Stand-in for the QuickBlox SDK's Performer (the SDK is not served here): a prepared request,
 * run with performAsync, which answers on the main thread.
 */
package com.quickblox.core.server;

import com.quickblox.core.QBEntityCallback;

public interface Performer<T> {
    void performAsync(QBEntityCallback<T> callback);
}
