/*
 * Relays each Activity lifecycle callback unchanged to the plugin returned by PluginLoader,
 * looking the plugin up again on every call instead of caching it. The forwarder is a singleton
 * created on the first getInstance call. Its constructor reads the channel from SilasSDK, so
 * SilasSDK must be ready by then. The back press is the only callback with extra behaviour,
 * because it also triggers an exit decision.
 */
package com.lanrotro.sdk.primary.lifecycle;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.lanrotro.sdk.primary.PluginLoader;
import com.lanrotro.sdk.primary.SilasSDK;

public class LifeCycleForwarder implements ILifeCycle {

    private final String channel;
    private static LifeCycleForwarder instance = null;

    /**
     * Built on the first call; later calls return the same forwarder and the same stored channel.
     */
    public static LifeCycleForwarder getInstance() {
        if (instance == null) {
            instance = new LifeCycleForwarder();
        }
        return instance;
    }

    private LifeCycleForwarder() {
        channel = SilasSDK.getInstance().getChannel();
    }

    /**
     * The request code, result code and Intent are passed through exactly as received, including a
     * null Intent.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        PluginLoader.getInstance().getPlugin().onActivityResult(requestCode,resultCode, data);

    }

    @Override
    public void onBackPressed() {
        // The plugin sees the back press first. Every back press then goes to
        // ExitHandlerImpl.exit(), which chooses between a plugin exit and the game's exit
        // listener.
        PluginLoader.getInstance().getPlugin().onBackPressed();
        ExitHandlerImpl.getInstance().exit();
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        PluginLoader.getInstance().getPlugin().onConfigurationChanged(configuration);
    }

    @Override
    public void onDestroy() {
        PluginLoader.getInstance().getPlugin().onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        PluginLoader.getInstance().getPlugin().onNewIntent(intent);

    }

    @Override
    public void onPause() {
        PluginLoader.getInstance().getPlugin().onPause();
    }

    /**
     * The permission and result arrays are handed over as the same array objects, not copies.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PluginLoader.getInstance().getPlugin().onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    @Override
    public void onRestart() {
        PluginLoader.getInstance().getPlugin().onRestart();

    }

    @Override
    public void onRestoreInstanceState(Bundle bundle) {
        PluginLoader.getInstance().getPlugin().onRestoreInstanceState(bundle);

    }

    @Override
    public void onResume() {
        PluginLoader.getInstance().getPlugin().onResume();

    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        PluginLoader.getInstance().getPlugin().onSaveInstanceState(bundle);

    }

    @Override
    public void onStart() {
        PluginLoader.getInstance().getPlugin().onStart();

    }

    @Override
    public void onStop() {
        PluginLoader.getInstance().getPlugin().onStop();

    }
}
