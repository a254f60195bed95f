// Stand-in for com.zhy.http.okhttp.OkHttpUtils (okhttputils): not the real library. Only the
// GET chain the Wk SDK calls; the download is handed on to okhttp3 and answered on the main thread.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpUtils {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static class GetBuilder {
        private String url;

        public GetBuilder url(String url) {
            this.url = url;
            return this;
        }

        public RequestCall build() {
            return new RequestCall(url);
        }
    }

    public static class RequestCall {
        private final String url;

        RequestCall(String url) {
            this.url = url;
        }

        /**
         * Unlike okhttputils, this stub calls no onBefore or onAfter on the callback and does not
         * replace a null callback with a default one, and the id passed back is fixed at 0 because
         * there is no id() on the builder.
         */
        public void execute(final FileCallBack callback) {
            final int id = 0;
            final Call call = CLIENT.newCall(new Request.Builder().url(url).build());
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call c, IOException e) {
                    error(call, e);
                }

                @Override
                public void onResponse(Call c, Response response) {
                    try {
                        if (!response.isSuccessful()) {
                            throw new IOException("HTTP " + response.code());
                        }
                        final File file = callback.saveFile(response, id, MAIN);
                        MAIN.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onResponse(file, id);
                            }
                        });
                    } catch (IOException e) {
                        error(call, e);
                    } finally {
                        response.close();
                    }
                }

                private void error(final Call c, final Exception e) {
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(c, e, id);
                        }
                    });
                }
            });
        }
    }
}
