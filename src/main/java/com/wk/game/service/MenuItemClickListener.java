/*
 * Click wrapper for arc menu items: it animates the clicked item through setViewAnimation with
 * true and 400, whose end closes the menu, and each other item with false and 300, then forwards
 * the click to the wrapped listener if one exists.
 */
package com.wk.game.service;

import android.view.View;

class MenuItemClickListener implements View.OnClickListener {

    final ArcMenu menu;
    final View.OnClickListener wrapped;

    MenuItemClickListener(ArcMenu menu, View.OnClickListener wrapped) {
        super();
        this.menu = menu;
        this.wrapped = wrapped;
    }

    @Override
    public void onClick(View v) {
        menu.setViewAnimation(v, true, 400).setAnimationListener(new MenuAnimationEndListener(this));

        int itemCount = menu.arcLayout.getChildCount();
        for (int i = 0; i < itemCount; i++) {
            View item = menu.arcLayout.getChildAt(i);
            // Identity comparison keeps the clicked item out of the second animation.
            if (v != item) {
                menu.setViewAnimation(item, false, 300);
            }
        }

        menu.arcLayout.invalidate();

        // The wrapped click runs immediately, before any animation ends.
        if (null != wrapped) {
            wrapped.onClick(v);
        }
    }
}
