/*
 * Runnable that FloatContentWindow posts on dismiss to return the float to its icon; it casts the
 * window's context to FloatWindowService.
 */
package com.wk.game.service;

class ShowIconRunnable implements Runnable {
    final FloatContentWindow window;

    ShowIconRunnable(FloatContentWindow window) {
        super();
        this.window = window;
    }

    @Override
    public void run() {
        ((FloatWindowService) window.context).resetToIcon();
    }
}
