/*
 * Sends form-encoded POST requests through one shared OkHttp client and hands the JSON reply, or
 * an error message, to a Callback. The request runs on OkHttp's background threads. Every outcome
 * (network failure, non-2xx status, unparsable body or success) is posted through a main-looper
 * Handler, so the callback always runs on the main thread.
 */
package com.lanrotro.sdk.net;

import android.os.Handler;
import android.os.Looper;

import com.lanrotro.sdk.base.Callback;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Form POSTs whose answer is parsed as JSON and delivered on the main thread.
 */
public class HttpUtil {
    /**
     * One client serves every call, so connections and worker threads are shared rather than
     * created per request.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void post(String url, Map<String, String> params, final Callback<JSONObject> callback) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            body.add(entry.getKey(), entry.getValue());
        }
        Request request = new Request.Builder().url(url).post(body.build()).build();
        CLIENT.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // String.valueOf turns a null exception message into the text null instead of
                // failing.
                fail(callback, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read before the status check so that an error reply's text can go
                // into the message, e.g. HTTP 500: followed by the server's body.
                final String text = response.body().string();
                if (!response.isSuccessful()) {
                    fail(callback, "HTTP " + response.code() + ": " + text);
                    return;
                }
                try {
                    final JSONObject json = new JSONObject(text);
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(json);
                        }
                    });
                } catch (JSONException e) {
                    fail(callback, "bad answer: " + text);
                }
            }
        });
    }

    private static void fail(final Callback<JSONObject> callback, final String msg) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onFail(msg);
            }
        });
    }
}
