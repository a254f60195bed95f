package com.wk.game.api;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

/** Test helper: plays the Wk H5 pages' part against the stand-in servers. */
public final class WkPage {
    private WkPage() {
    }

    /**
     * The device's Android id, which a phone has and Robolectric leaves unset (the Wk init URL
     * carries it). A phone keeps it in Settings.Secure and answers Settings.System's lookup of it
     * from there; Robolectric keeps the two apart, so it is put in both, where the Wk SDK reads it.
     */
    public static void deviceIds() {
        Settings.System.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
    }

    static String http(String url, String form, int[] status) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        status[0] = c.getResponseCode();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = status[0] < 400 ? c.getInputStream() : c.getErrorStream()) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
        }
        return body.toString("UTF-8");
    }

    /** What the login page does: sign in at the Wk account server; returns the p it hands the SDK. */
    public static String signIn(String account, String password) throws Exception {
        JSONObject answer = new JSONObject(http("https://game-sdk.example/m/sdk/user/login/",
                "appid=YOUR_APP_ID&cid=100000&account=" + account + "&password=" + password, new int[1]));
        JSONObject data = answer.getJSONObject("data");
        return new JSONObject().put("token", data.getString("token")).put("expires", data.getLong("expires")).toString();
    }

    public static String tokenUrl(String tokenInfo) throws Exception {
        return "jsbridge://setTokenInfo?p=" + URLEncoder.encode(tokenInfo, "UTF-8");
    }

    /** Loads a server page and returns the jsbridge:// URL it navigates to. */
    public static String bridgeOf(String pageUrl) {
        try {
            Matcher m = Pattern.compile("href='(jsbridge://[^']*)'").matcher(http(pageUrl, null, new int[1]));
            return m.find() ? m.group(1) : null;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The next started activity of the given class, skipping others. */
    public static Intent nextStarted(Activity from, Class<?> type) {
        Intent intent;
        while ((intent = shadowOf(from).getNextStartedActivity()) != null) {
            if (type.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        fail("no " + type.getSimpleName() + " started");
        return null;
    }
}
