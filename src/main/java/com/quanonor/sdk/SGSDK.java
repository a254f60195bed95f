/*
 * Process-wide singleton shared by the platform and user plugin. init keeps the activity as the
 * context that the device-id store reads, and reports to the account server. post carries each
 * server call on its own thread, then returns the parsed JSON, or null on any failure, on the main
 * thread. Results reach the game through one IQuanoNorSDKListener; outcomes arriving while none is
 * set are only logged (onResult) or dropped.
 */
package com.quanonor.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.quanonor.sdk.base.IQuanoNorSDKListener;
import com.quanonor.sdk.impl.SimpleDefaultPay;
import com.quanonor.sdk.verify.UToken;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 蜀果SDK核心：保存初始化时的上下文，向账号服务器发请求，把结果分发给SDK回调
 */
public class SGSDK {
    private static final String TAG = "QuanoNorSDK";
    private static SGSDK instance;

    /** 账号服务器地址 */
    private String server = "https://account.quanonor.example";
    /**
     * Holds the activity passed to init and stays null until then; QuanoNorUser's device-id lookup
     * reads it.
     */
    private Context context;
    private IQuanoNorSDKListener listener;
    private final IPay pay = new SimpleDefaultPay();

    /** 账号服务器的应答，请求失败时为null */
    public interface Answer {
        void onAnswer(JSONObject answer);
    }

    public static SGSDK getInstance() {
        if (instance == null) {
            instance = new SGSDK();
        }
        return instance;
    }

    /**
     * 初始化：向账号服务器报到，state为1时回调1，否则回调2
     */
    public void init(Activity activity) {
        this.context = activity;
        Map<String, String> params = new HashMap<>();
        params.put("package", activity.getPackageName());
        post("/init", params, new Answer() {
            @Override
            public void onAnswer(JSONObject answer) {
                // Success needs a reply whose state is 1. optInt gives 0 for a missing or
                // non-numeric state, so that case reports 2.
                if (answer != null && answer.optInt("state") == 1) {
                    onResult(1, "init success");
                } else {
                    // A null answer means the request itself failed, so the message is the fixed
                    // network-error text rather than the server's msg.
                    onResult(2, answer == null ? "网络错误" : answer.optString("msg"));
                }
            }
        });
    }

    public Context getContext() {
        return context;
    }

    public String getServer() {
        return server;
    }

    public IPay getPay() {
        return pay;
    }

    public void setSDKListener(IQuanoNorSDKListener listener) {
        this.listener = listener;
    }

    /**
     * Logged at debug level even with no listener, so codes reported before setSDKListener still
     * show in Logcat.
     */
    public void onResult(int code, String msg) {
        Log.d(TAG, "onResult: " + code + " " + msg);
        if (listener != null) {
            listener.onResult(code, msg);
        }
    }

    public void onAuthResult(UToken token) {
        if (listener != null) {
            listener.onAuthResult(token);
        }
    }

    public void onLogout() {
        if (listener != null) {
            listener.onLogout();
        }
    }

    /**
     * 以表单POST到账号服务器，应答解析为JSON后在主线程交回
     */
    public void post(final String path, final Map<String, String> params, final Answer answer) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject result = null;
                try {
                    StringBuilder form = new StringBuilder();
                    for (Map.Entry<String, String> entry : params.entrySet()) {
                        // Keys go in raw and values are URL-encoded as UTF-8, joined with & in the
                        // map's iteration order. For example, {package: a b} gives package=a+b,
                        // and a null value becomes the text null.
                        form.append(form.length() == 0 ? "" : "&").append(entry.getKey()).append('=')
                                .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
                    }
                    // The path is appended to server as is, so it must start with a slash, e.g.
                    // /init.
                    HttpURLConnection conn = (HttpURLConnection) new URL(server + path).openConnection();
                    conn.setRequestMethod("POST");
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    OutputStream out = conn.getOutputStream();
                    out.write(form.toString().getBytes("UTF-8"));
                    out.close();
                    // HttpURLConnection throws here on an error status such as 404 or 500, so
                    // those replies also end as a null answer.
                    InputStream in = conn.getInputStream();
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        body.write(buffer, 0, n);
                    }
                    in.close();
                    // A body that is not a JSON object throws here and likewise leaves result
                    // null.
                    result = new JSONObject(body.toString("UTF-8"));
                } catch (Exception e) {
                    Log.e(TAG, "请求失败 " + path + ": " + e);
                }
                // Copied to a final local so the main-thread Runnable can capture it. answer runs
                // once per post, with null on any failure.
                final JSONObject delivered = result;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        answer.onAnswer(delivered);
                    }
                });
            }
        }).start();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult");
    }

    public void onBackPressed() {
        Log.d(TAG, "onBackPressed");
    }

    public void onConfigurationChanged(Configuration newConfig) {
        Log.d(TAG, "onConfigurationChanged");
    }

    public void onDestroy() {
        Log.d(TAG, "onDestroy");
    }

    public void onNewIntent(Intent intent) {
        Log.d(TAG, "onNewIntent");
    }

    public void onPause() {
        Log.d(TAG, "onPause");
    }

    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.d(TAG, "onRequestPermissionResult");
    }

    public void onRestart() {
        Log.d(TAG, "onRestart");
    }

    public void onResume() {
        Log.d(TAG, "onResume");
    }

    public void onStart() {
        Log.d(TAG, "onStart");
    }

    public void onStop() {
        Log.d(TAG, "onStop");
    }
}
