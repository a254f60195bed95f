package com.lanrotro.sdk.primary.application;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Application lifecycle calls a plugin can receive through ApplicationDelegate.
 */
public interface IApplicationListener {
    void onCreate();

    void onConfigurationChanged(Configuration newConfig);

    void attachBaseContext(Context base);

    void onTerminate();
}
