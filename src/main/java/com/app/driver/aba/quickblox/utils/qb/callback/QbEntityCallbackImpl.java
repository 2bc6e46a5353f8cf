/*
 * Generic no-op QuickBlox entity callback for any result type T: both the success and error
 * callbacks ignore their arguments.
 */
package com.app.driver.aba.quickblox.utils.qb.callback;

import android.os.Bundle;

import com.quickblox.core.QBEntityCallback;
import com.quickblox.core.exception.QBResponseException;

public class QbEntityCallbackImpl<T extends Object> implements QBEntityCallback<T> {
    @Override
    public void onSuccess(T o, Bundle bundle) {

    }

    @Override
    public void onError(QBResponseException e) {

    }
}
