/*
 * Checks how RestProcess maps the outcome of a call onto RestCallback. An in-process HttpServer
 * answers each endpoint with a chosen status. run enqueues a call with a callback that records
 * which method fired and with which code, then drains the main looper until that record appears. A
 * port that was bound and then closed supplies the case where no connection can be made.
 */
package com.app.driver.aba.net;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** A RestService call through RestProcess reaches the callback its HTTP answer calls for. */
@RunWith(RobolectricTestRunner.class)
public class RestProcessTest {

    private static RestService service(String baseUrl) {
        // A plain Retrofit client with Gson, so calls reach only the given base URL.
        return new Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create())
                .build().create(RestService.class);
    }

    private static <T> String run(Call<T> call) throws InterruptedException {
        // Holds which callback fired and with what code; it stays null until one arrives.
        AtomicReference<String> got = new AtomicReference<>();
        call.enqueue(new RestProcess<>(RuntimeEnvironment.getApplication(), new RestCallback<T>() {
            public void onSuccess(Call<T> c, Response<T> r, int code) { got.set("success " + code); }
            public void onFailure(Call<T> c, Throwable t, int code) { got.set("failure " + code); }
            public void onLogout() { got.set("logout"); }
        }, true));
        // Callbacks are delivered through the main looper, so the loop idles it every 10 ms for up
        // to 10 s; a null result means no callback came.
        long end = System.currentTimeMillis() + 10000;
        while (got.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return got.get();
    }

    @Test
    public void routesByStatusCode() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/public/api/", ex -> {
            String path = ex.getRequestURI().getPath();
            // Status by endpoint: payment_due 200, get_profile 426, support 401, and anything else
            // 500; every body is the same small JSON.
            int code = path.endsWith("/payment_due") ? 200 : path.endsWith("/get_profile") ? 426
                    : path.endsWith("/support") ? 401 : 500;
            byte[] b = "{\"status\":true,\"message\":\"ok\"}".getBytes();
            ex.sendResponseHeaders(code, b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
        server.start();
        try {
            RestService api = service("http://127.0.0.1:" + server.getAddress().getPort() + "/public/api/");
            HashMap<String, String> h = new HashMap<>();
            assertEquals("success 200", run(api.paymentDue(h)));
            // 426 still counts as success, and its code reaches onSuccess.
            assertEquals("success 426", run(api.getProfile(h)));
            // 401 goes to onLogout rather than onFailure.
            assertEquals("logout", run(api.support(h)));
            assertEquals("failure 500", run(api.getAds(h)));
        } finally {
            server.stop(0);
        }

        // Binding port 0 and then closing it leaves a port with nothing listening, so the call
        // cannot connect and RestProcess reports code -1.
        int closedPort;
        try (ServerSocket s = new ServerSocket(0)) {
            closedPort = s.getLocalPort();
        }
        assertEquals("failure -1", run(service("http://127.0.0.1:" + closedPort + "/public/api/").getAds(new HashMap<>())));
    }
}
