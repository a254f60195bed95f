/*
 * Runnable that, when run, calls resetItems on the ArcLayout held by the given
 * LayoutAnimationEndListener.
 */
package com.wk.game.service;

class AnimationEndRunnable implements Runnable {
    final LayoutAnimationEndListener listener;

    AnimationEndRunnable(LayoutAnimationEndListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.layout.resetItems();
    }
}
