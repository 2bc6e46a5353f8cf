/*
 * Stand-in for the QuickBlox SDK's QBEntityCallback (the SDK is not served here): the answer of an
 * asynchronous QuickBlox call.
 */
package com.quickblox.core;

import android.os.Bundle;

import com.quickblox.core.exception.QBResponseException;

public interface QBEntityCallback<T> {
    void onSuccess(T result, Bundle bundle);

    void onError(QBResponseException e);
}
