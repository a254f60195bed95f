package com.belvazo.msdk.api;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the BelvaZo host SDK's request manager: not the real library. Only the token
 * verification, posted to the host's stand-in server (stubs/server, BelvaZoStub).
 */
public class MRequestManager {

    private static final String VERIFY_TOKEN_URL = "https://sdk.belvazo.example/verify/token";

    private final Context context;

    public MRequestManager(Context context) {
        this.context = context;
    }

    /**
     * Posts the channel's login (pdata, a JSON object) and token off the main thread. An answer
     * with code 1 goes whole to onRequestSuccess; any other answer gives its msg to onRequestError,
     * as does a failed request. Both arrive on the main thread.
     */
    public void verifyTokenRequst(final String pdata, final String ptoken,
            final MRequestCallBack callBack, boolean showProgress) {
        final ProgressDialog progress = showProgress ? ProgressDialog.show(context, null, "验证中...") : null;
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                String content = null;
                String error;
                try {
                    content = post("pdata=" + URLEncoder.encode(pdata, "UTF-8")
                            + "&ptoken=" + URLEncoder.encode(ptoken, "UTF-8"));
                    JSONObject answer = new JSONObject(content);
                    error = answer.optInt("code") == 1 ? null : answer.optString("msg");
                } catch (IOException | JSONException e) {
                    error = "网络请求失败:" + e.getMessage();
                }
                final String success = content;
                final String failure = error;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (progress != null) {
                            progress.dismiss();
                        }
                        if (failure == null) {
                            callBack.onRequestSuccess(success);
                        } else {
                            callBack.onRequestError(failure);
                        }
                    }
                });
            }
        }).start();
    }

    private static String post(String form) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(VERIFY_TOKEN_URL).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes("UTF-8"));
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
            }
            return body.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
