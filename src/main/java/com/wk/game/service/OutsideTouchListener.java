/*
 * Touch listener on the float layout that returns the overlay to its icon state when isTouchInside
 * rejects the touch point; it returns false so the event keeps propagating.
 */
package com.wk.game.service;

import android.view.MotionEvent;
import android.view.View;

class OutsideTouchListener implements View.OnTouchListener {
    final FloatWindowService service;

    OutsideTouchListener(FloatWindowService service) {
        super();
        this.service = service;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (!service.isTouchInside(event.getX(), event.getY())) {
            service.resetToIcon();
        }
        return false;
    }
}
