/*
 * Animation listener for an ArcLayout; when animate is true, the end of the animation posts an
 * AnimationEndRunnable to the layout, so resetItems runs after this callback returns rather than
 * inside it.
 */
package com.wk.game.service;

import android.view.animation.Animation;

class LayoutAnimationEndListener implements Animation.AnimationListener {
    final ArcLayout layout;
    final boolean animate;

    LayoutAnimationEndListener(ArcLayout layout, boolean animate) {
        super();
        this.layout = layout;
        this.animate = animate;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (animate) {
            layout.postDelayed(new AnimationEndRunnable(this), 0);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
