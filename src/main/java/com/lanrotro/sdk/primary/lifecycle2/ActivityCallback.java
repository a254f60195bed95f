package com.lanrotro.sdk.primary.lifecycle2;

import android.app.Activity;

/**
 * Activity resume and pause events. ActivityHandlerImpl passes them to the plugin.
 */
public interface ActivityCallback {
    void onResume(Activity activity);

    void onPause(Activity activity);

}
