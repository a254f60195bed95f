/*
 * Lets the game react to an exit led by the SDK or the game.
 */
package com.lanrotro.sdk.primary.lifecycle2;

public interface SilasExitListener {
    // SDK要退出
    void onSDKExit();

    // 游戏要退出
    void onGameExit();

}
