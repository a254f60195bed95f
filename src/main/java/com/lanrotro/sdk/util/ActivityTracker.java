/*
 * Stores string values in a private SharedPreferences file named by PREFS, opened through the
 * activity last given to trackActivity, which is held only weakly.
 */
package com.lanrotro.sdk.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.lang.ref.WeakReference;

/**
 * Keeps the SDK's values (uid, cached user) in SharedPreferences reached through the tracked
 * activity.
 */
public class ActivityTracker {
    private static final String PREFS = "silas_sdk";
    private static WeakReference<Activity> sActivity = new WeakReference<>(null);

    public static void trackActivity(Activity activity) {
        sActivity = new WeakReference<>(activity);
    }

    private static SharedPreferences prefs() {
        // Precondition: trackActivity must have been called and that activity not yet collected;
        // otherwise get returns null and every accessor throws NullPointerException.
        return sActivity.get().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static Object getValue(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public static void putValue(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static void removeValue(String key) {
        prefs().edit().remove(key).apply();
    }
}
