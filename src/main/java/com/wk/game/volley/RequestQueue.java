/*
 * Runs each added request on one background thread, so requests run one at a time in the order
 * added. The outcome is then posted to the main thread, where exactly one of deliverResponse or
 * deliverError is called.
 */
package com.wk.game.volley;

import android.os.Handler;
import android.os.Looper;

import com.wk.game.toolbox.StringRequest;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 请求队列：请求在后台线程执行(GET)，结果回到主线程。
 */
public class RequestQueue {
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public void add(final StringRequest request) {
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                String response = null;
                String error = null;
                try {
                    // Sends a GET with default headers. The 10-second timeouts apply to connecting
                    // and to each read.
                    HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    int status = connection.getResponseCode();
                    // For status 400 and above the error stream is read. That stream can be null
                    // when there is no body, and the loop then reads nothing.
                    InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    // Stops at end of stream, where read returns -1.
                    for (int n; in != null && (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                    connection.disconnect();
                    // The body is decoded as UTF-8 whatever charset the server declares. For
                    // example, status 404 with body "nf" gives the error "HTTP 404: nf".
                    if (status < 400) {
                        response = out.toString("UTF-8");
                    } else {
                        error = "HTTP " + status + ": " + out.toString("UTF-8");
                    }
                } catch (Exception e) {
                    // Any exception, such as a bad URL or a timeout, becomes the error text
                    // through its toString.
                    error = String.valueOf(e);
                }
                final String result = response;
                final String failure = error;
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A null failure means success. A reply under 400 with an empty body
                        // delivers an empty string, not null.
                        if (failure == null) {
                            request.deliverResponse(result);
                        } else {
                            request.deliverError(failure);
                        }
                    }
                });
            }
        });
    }
}
