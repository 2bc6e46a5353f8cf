package com.app.driver.aba.net;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Answer of a call enqueued through RestProcess. The int is the HTTP code (-1 when no answer came).
 */
public abstract class RestCallback<T> {

    /** 2xx answers, and 426 (app version too old). */
    public abstract void onSuccess(Call<T> call, Response<T> response, int code);

    /** Other HTTP errors and network failures. */
    public abstract void onFailure(Call<T> call, Throwable t, int code);

    /** 401: the session is no longer valid. */
    public abstract void onLogout();
}
