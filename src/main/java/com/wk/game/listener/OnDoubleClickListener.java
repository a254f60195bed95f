/*
 * Touch listener that calls the callback on the second of two ACTION_DOWN events at most 300 ms
 * apart.
 */
package com.wk.game.listener;

import android.view.MotionEvent;
import android.view.View;

/**
 * 双击监听：两次按下间隔不超过 DOUBLE_TIME 毫秒时回调。
 */
public class OnDoubleClickListener implements View.OnTouchListener {

    public interface DoubleClickCallBack {
        void onDoubleClick();
    }

    private static final long DOUBLE_TIME = 300;
    private final DoubleClickCallBack mCallBack;
    /**
     * Time of the last unpaired press. It is reset to 0 after a double click, so a third quick
     * press starts a new pair instead of firing again.
     */
    private long lastDownTime;

    public OnDoubleClickListener(DoubleClickCallBack callBack) {
        this.mCallBack = callBack;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            long now = System.currentTimeMillis();
            // Presses at 1000 and 1250 ms fire (250 ≤ 300). At 1000 and 1400 ms, the second press
            // only becomes the new first.
            if (now - lastDownTime <= DOUBLE_TIME) {
                lastDownTime = 0;
                mCallBack.onDoubleClick();
            } else {
                lastDownTime = now;
            }
        }
        // Returns true for every event, so the view consumes all touches.
        return true;
    }
}
