/*
 * Listener on a clicked menu item's animation; when it ends, it posts a MenuCollapseRunnable to
 * the menu so closeMenu runs on a later pass of the message queue.
 */
package com.wk.game.service;

import android.view.animation.Animation;

class MenuAnimationEndListener implements Animation.AnimationListener {

    final MenuItemClickListener wrapper;

    MenuAnimationEndListener(MenuItemClickListener wrapper) {
        super();
        this.wrapper = wrapper;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        wrapper.menu.postDelayed(new MenuCollapseRunnable(this), 0);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
