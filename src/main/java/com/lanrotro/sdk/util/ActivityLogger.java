/*
 * Every message goes through log at error level under one tag. logActivity records the activity
 * weakly, so a Toast never keeps it alive; before any activity is recorded, or after it is
 * collected, logMessage only logs.
 */
package com.lanrotro.sdk.util;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import java.lang.ref.WeakReference;

/**
 * SDK log: messages go to Logcat; logMessage also shows them on the recorded activity.
 */
public class ActivityLogger {
    private static final String TAG = "SilasSDK";
    private static WeakReference<Activity> sActivity = new WeakReference<>(null);

    public static void logActivity(Activity activity) {
        sActivity = new WeakReference<>(activity);
        // activity must be non-null, since getClass is called on it.
        log("activity: " + activity.getClass().getName());
    }

    public static void log(String msg) {
        Log.e(TAG, msg);
    }

    public static void logMessage(String msg) {
        log(msg);
        Activity activity = sActivity.get();
        if (activity != null) {
            Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
        }
    }
}
