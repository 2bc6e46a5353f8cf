/*
 * Adapts Retrofit's success and failure callbacks to the three outcomes of RestCallback. It also
 * pairs a loading dialog with the call.
 */
package com.app.driver.aba.net;

import android.content.Context;

import com.app.driver.aba.Core.BaseActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Routes a Retrofit answer to a RestCallback, showing BaseActivity's loading dialog while the call
 * runs when asked to.
 */
public class RestProcess<T> implements Callback<T> {

    private final Context context;
    private final RestCallback<T> callback;
    private final boolean showLoader;

    public RestProcess(Context context, RestCallback<T> callback, boolean showLoader) {
        this.context = context;
        this.callback = callback;
        this.showLoader = showLoader;
        // The dialog shows as soon as the object is built, so it should be built right where the
        // call is enqueued.
        if (showLoader && context instanceof BaseActivity) {
            ((BaseActivity) context).showLoading();
        }
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // The loader is hidden before the callback runs, so a callback that starts another call
        // with a loader shows that call's dialog.
        hideLoader();
        int code = response.code();
        // 2xx and 426 count as success. 401 logs out. Any other code fails with an HttpException.
        if (response.isSuccessful() || code == 426) {
            callback.onSuccess(call, response, code);
        } else if (code == 401) {
            callback.onLogout();
        } else {
            callback.onFailure(call, new retrofit2.HttpException(response), code);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        hideLoader();
        // No HTTP answer arrived, so the code passed on is -1.
        callback.onFailure(call, t, -1);
    }

    private void hideLoader() {
        if (showLoader && context instanceof BaseActivity) {
            ((BaseActivity) context).hideLoading();
        }
    }
}
