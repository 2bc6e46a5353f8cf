/*
 * Keeps one shared Retrofit for the driver API and hands out service implementations from it. The
 * first createService call builds the client and fixes the base URL, so a later change to the
 * system property has no effect.
 */
package com.app.driver.aba.net;

import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit for the driver API. The base URL is the system property aba.api.url, read once.
 */
public class RestConfig {

    /** Built on first use. */
    private static Retrofit retrofit;

    public static synchronized <S> S createService(Class<S> serviceClass) {
        // Synchronized, so two threads calling at once still build only one client.
        if (retrofit == null) {
            // Every call gets 60-second connect, read and write timeouts. The BODY level logs the
            // headers and bodies of each request and response.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("aba.api.url", "http://driver-app.example/public/api/"))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().create()))
                    .build();
        }
        // Each call returns a new proxy, but all of them share this one Retrofit and its client.
        return retrofit.create(serviceClass);
    }
}
