package com.quickblox.core;

import android.os.Bundle;

import com.quickblox.core.exception.QBResponseException;

/**
 * Stand-in for the QuickBlox SDK's QBEntityCallback (the SDK is not served here): the answer of an
 * asynchronous QuickBlox call.
 */
public interface QBEntityCallback<T> {
    void onSuccess(T result, Bundle bundle);

    void onError(QBResponseException e);
}
