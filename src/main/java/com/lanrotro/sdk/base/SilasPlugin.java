/*
 * Adapter-facing form of the loaded plugin type. Its defaults route showUserCenter to
 * openUserCenter, report the user center as always supported, take exit support from
 * isExitSupported, and make release just call exit.
 */
package com.lanrotro.sdk.base;

import android.app.Activity;

/**
 * The plugin form the channel adapters implement, bridged to the loaded plugin type.
 */
public interface SilasPlugin extends com.lanrotro.sdk.plugin.SilasPlugin {
    void preInit();

    boolean hasSwitchAccount();

    void openUserCenter(Activity activity);

    boolean isExitSupported();

    @Override
    default void showUserCenter(Activity activity) {
        openUserCenter(activity);
    }

    @Override
    default boolean isSupportShowUserCenter() {
        return true;
    }

    @Override
    default boolean isSupportExitGame() {
        return isExitSupported();
    }

    @Override
    default void release() {
        exit();
    }
}
