package com.lanrotro.sdk.primary.lifecycle2;

import android.app.Activity;

/**
 * Destroy event, plus a query whether the plugin is available.
 */
public interface ActivityHandler {
    void onDestroy(Activity activity);

    boolean isAvailable();
}
