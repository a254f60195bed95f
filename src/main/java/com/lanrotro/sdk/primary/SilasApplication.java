/*
 * Host Application that records itself as a static instance and passes attach,
 * configuration-change, create and terminate events to ApplicationDelegate, each after the
 * superclass call.
 */
package com.lanrotro.sdk.primary;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.lanrotro.sdk.primary.application.ApplicationDelegate;

/**
 * application
 */
public class SilasApplication extends Application {

    private static SilasApplication sInstance;

    /**
     * Returns null until attachBaseContext has run; SilasSDK.getApplication returns this same
     * value.
     */
    public static SilasApplication getInstance(){
        return sInstance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Set before forwarding, so getInstance already returns this object while the delegate
        // handles attachBaseContext.
        sInstance = this;
        ApplicationDelegate.getInstance().attachBaseContext(base);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ApplicationDelegate.getInstance().onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ApplicationDelegate.getInstance().onCreate();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        ApplicationDelegate.getInstance().onTerminate();
    }
}
