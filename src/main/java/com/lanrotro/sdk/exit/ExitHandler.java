package com.lanrotro.sdk.exit;

/**
 * The exit flow: the plugin's own exit where it has one, else the game's.
 */
public interface ExitHandler {
    void exit();

    boolean canExit();

    void release();
}
