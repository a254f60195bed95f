/*
 * Routes an exit request. If the plugin from PluginLoader reports that it supports exiting the
 * game, the exit is delegated to the plugin. Otherwise the exit listener held by SilasSDK is told
 * through onGameExit. release() forwards to the plugin.
 */
package com.lanrotro.sdk.primary.lifecycle;

import com.lanrotro.sdk.exit.ExitHandler;
import com.lanrotro.sdk.primary.PluginLoader;
import com.lanrotro.sdk.primary.SilasSDK;

public class ExitHandlerImpl implements ExitHandler {

    private static ExitHandlerImpl instance;

    private ExitHandlerImpl() {
    }

    /**
     * Created on the first call and reused after that.
     */
    public static ExitHandlerImpl getInstance() {
        if(instance == null){
            instance = new ExitHandlerImpl();
        }
        return instance;
    }

    @Override
    public void exit() {
        if(canExit()){
            PluginLoader.getInstance().getPlugin().exit();
        } else {
            // If the plugin does not support exit and no listener is set, the request does
            // nothing.
            if (SilasSDK.getInstance().mSilasExitListener!=null){
                SilasSDK.getInstance().mSilasExitListener.onGameExit();
            }
        }
    }

    @Override
    public boolean canExit() {
        return PluginLoader.getInstance().getPlugin().isSupportExitGame();
    }

    @Override
    public void release() {
        PluginLoader.getInstance().getPlugin().release();
    }
}
