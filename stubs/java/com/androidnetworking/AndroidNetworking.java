// Stand-in for the Fast Android Networking library: GET requests whose body is parsed as a JSONObject.
package com.androidnetworking;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class AndroidNetworking {

    private static final String TAG = "AndroidNetworking";
    private static final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, TAG);
        thread.setDaemon(true);
        return thread;
    });
    // Requests from getAsJSONObject until their callback is delivered or they are cancelled.
    private static final List<ANRequest> running = new ArrayList<>();
    private static volatile boolean logging;

    public static GetRequestBuilder get(String url) {
        return new GetRequestBuilder(url);
    }

    public static void enableLogging() {
        logging = true;
    }

    public static boolean isRequestRunning(Object tag) {
        synchronized (running) {
            for (ANRequest request : running) {
                if (Objects.equals(request.tag, tag)) return true;
            }
        }
        return false;
    }

    public static void cancel(Object tag) {
        synchronized (running) {
            for (Iterator<ANRequest> it = running.iterator(); it.hasNext(); ) {
                ANRequest request = it.next();
                if (Objects.equals(request.tag, tag)) {
                    request.cancelled = true;
                    request.future.cancel(true);
                    it.remove();
                }
            }
        }
    }

    /**
     * Only a tag and a priority can be set here, while the library's GET builder also takes
     * headers and query and path parameters.
     */
    public static class GetRequestBuilder {
        private final String url;
        private Object tag;

        GetRequestBuilder(String url) {
            this.url = url;
        }

        public GetRequestBuilder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        // All requests share one pool, so the priority is accepted and not used.
        public GetRequestBuilder setPriority(Priority priority) {
            return this;
        }

        public ANRequest build() {
            return new ANRequest(url, tag);
        }
    }

    public static class ANRequest {
        private final String url;
        private final Object tag;
        private volatile boolean cancelled;
        private Future<?> future;

        ANRequest(String url, Object tag) {
            this.url = url;
            this.tag = tag;
        }

        public void getAsJSONObject(JSONObjectRequestListener listener) {
            synchronized (running) {
                running.add(this);
                future = executor.submit(() -> fetch(listener));
            }
        }

        private void fetch(JSONObjectRequestListener listener) {
            Object result;
            try {
                // Requests go through HttpURLConnection instead of the OkHttp client the library
                // uses, so no custom client or interceptors apply.
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                try {
                    // Both timeouts are fixed at 15 seconds here, where the library takes them
                    // from its OkHttpClient.
                    connection.setConnectTimeout(15000);
                    connection.setReadTimeout(15000);
                    int code = connection.getResponseCode();
                    if (logging) Log.d(TAG, "GET " + url + " -> " + code);
                    boolean ok = code >= 200 && code < 300;
                    result = ok ? new JSONObject(read(connection.getInputStream())) : new ANError(code);
                } finally {
                    connection.disconnect();
                }
            } catch (Exception e) {
                if (logging) Log.d(TAG, "GET " + url + " failed: " + e);
                result = new ANError(e);
            }
            Object delivered = result;
            new Handler(Looper.getMainLooper()).post(() -> deliver(listener, delivered));
        }

        private void deliver(JSONObjectRequestListener listener, Object result) {
            synchronized (running) {
                if (cancelled) return;
                running.remove(this);
            }
            if (result instanceof JSONObject) {
                listener.onResponse((JSONObject) result);
            } else {
                listener.onError((ANError) result);
            }
        }

        private static String read(InputStream in) throws java.io.IOException {
            try (InputStream stream = in) {
                return new String(stream.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
    }
}
