/*
 * Runnable that closes the ArcMenu reached through the listener's wrapping click listener.
 */
package com.wk.game.service;

class MenuCollapseRunnable implements Runnable {
    final MenuAnimationEndListener animListener;

    MenuCollapseRunnable(MenuAnimationEndListener animListener) {
        this.animListener = animListener;

    }

    @Override
    public void run() {
        animListener.wrapper.menu.closeMenu();
    }
}
