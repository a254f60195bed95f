/*
 * Touch listener that dismisses the arc menu's popup window on each finger-down, if one is set,
 * and returns false so the touch still reaches other handlers.
 */
package com.wk.game.service;

import android.view.MotionEvent;
import android.view.View;

class DismissOnTouchListener implements View.OnTouchListener {
    final ArcMenu arcMenu;

    DismissOnTouchListener(ArcMenu arcMenu) {
        super();
        this.arcMenu = arcMenu;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (arcMenu.floatWindow != null) {
                arcMenu.floatWindow.dismiss();
            }
        }
        return false;
    }
}
