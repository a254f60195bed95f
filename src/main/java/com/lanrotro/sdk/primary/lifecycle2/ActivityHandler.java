package com.lanrotro.sdk.primary.lifecycle2;

import android.app.Activity;

/**
 * The user center call, plus a query whether the plugin supports it.
 */
public interface ActivityHandler {
    void showUserCenter(Activity activity);

    boolean isSupportShowUserCenter();
}
