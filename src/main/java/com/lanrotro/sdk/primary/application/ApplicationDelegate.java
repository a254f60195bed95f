/*
 * Singleton that forwards Application lifecycle calls to whatever listener PluginLoader holds at
 * the moment of each call. Each method looks the listener up afresh, so a listener set after an
 * earlier call still receives the later ones.
 */
package com.lanrotro.sdk.primary.application;

import android.content.Context;
import android.content.res.Configuration;

import com.lanrotro.sdk.primary.PluginLoader;

/**
 * Relays Application lifecycle calls to the plugin's listener. Each call does nothing while no
 * listener is set.
 */
public class ApplicationDelegate implements IApplicationListener {

    private static ApplicationDelegate instance;

    private ApplicationDelegate() {
    }

    /**
     * Created lazily on the first call; every later call returns the same instance.
     */
    public static ApplicationDelegate getInstance() {
        if (instance == null) {
            instance = new ApplicationDelegate();
        }
        return instance;
    }

    /**
     * A call made while getApplicationListener returns null is dropped, not queued for later.
     */
    @Override
    public void attachBaseContext(Context base) {
        if (PluginLoader.getInstance().getApplicationListener() != null) {
            PluginLoader.getInstance().getApplicationListener().attachBaseContext(base);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The configuration is passed on unchanged; the delegate keeps no state of its own besides
        // the singleton.
        if (PluginLoader.getInstance().getApplicationListener() != null) {
            PluginLoader.getInstance().getApplicationListener().onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onCreate() {
        if (PluginLoader.getInstance().getApplicationListener() != null) {
            PluginLoader.getInstance().getApplicationListener().onCreate();
        }
    }

    @Override
    public void onTerminate() {
        if (PluginLoader.getInstance().getApplicationListener() != null) {
            PluginLoader.getInstance().getApplicationListener().onTerminate();
        }
    }
}
