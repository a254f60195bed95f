/*
 * Lazily created singleton acting as the SDK's entry for login, logout and the user center. Each
 * method looks up the plugin through PluginLoader on every call rather than caching it, so calls
 * reach whichever plugin is loaded at that moment. The channel is read from SilasSDK once, when
 * the instance is first created.
 */
package com.lanrotro.sdk.primary.lifecycle2;

import android.app.Activity;

import com.lanrotro.sdk.primary.PluginLoader;
import com.lanrotro.sdk.primary.SilasSDK;

/**
 * Hands each call to the same-named method of PluginLoader's plugin and keeps no other state.
 */
public class ActivityHandlerImpl implements ActivityCallback, ActivityHandler {
    private final String channel;
    private static ActivityHandlerImpl instance;

    private ActivityHandlerImpl() {
        this.channel = SilasSDK.getInstance().getChannel();
    }

    public static ActivityHandlerImpl getInstance() {
        if (instance == null) {
            instance = new ActivityHandlerImpl();
        }
        return instance;
    }

    @Override
    public void login(Activity activity) {
        PluginLoader.getInstance().getPlugin().login(activity);
    }

    @Override
    public void logout(Activity activity) {
        PluginLoader.getInstance().getPlugin().logout(activity);
    }

    @Override
    public void showUserCenter(Activity activity) {
        PluginLoader.getInstance().getPlugin().showUserCenter(activity);
    }

    @Override
    public boolean isSupportShowUserCenter() {
        // The answer comes straight from the plugin; showUserCenter does not consult it before
        // forwarding.
        return PluginLoader.getInstance().getPlugin().isSupportShowUserCenter();
    }
}
