/*
 * Runnable that FloatWindowService posts 2 s after the icon appears, is reset or is released; it
 * swaps in an edge-specific image when layoutParams sit exactly at a snapped edge. Top and bottom
 * are checked before left and right, and a position that matches none leaves the image unchanged.
 */
package com.wk.game.service;

import android.widget.ImageView;

class IconUpdateRunnable implements Runnable {
    final FloatWindowService service;

    IconUpdateRunnable(FloatWindowService service) {
        this.service = service;
    }

    @Override
    public void run() {
        // Exact equality with the values onDragEnd snaps to; e.g. a screen height of 1920 makes
        // top y = -960 and bottom y = 960.
        if (service.layoutParams.y == -ScreenUtil.getScreenSize(service).y / 2) {
            service.floatButton.setScaleType(ImageView.ScaleType.FIT_START);
            service.floatButton.setImageResource(ResourceUtil.getDrawableId(service, "wk_float_top"));
        } else if (service.layoutParams.y == ScreenUtil.getScreenSize(service).y / 2) {
            service.floatButton.setScaleType(ImageView.ScaleType.FIT_END);
            service.floatButton.setImageResource(ResourceUtil.getDrawableId(service, "wk_float_bottom"));
        } else if (service.layoutParams.x == 0) {
            service.floatButton.setScaleType(ImageView.ScaleType.FIT_START);
            service.floatButton.setImageResource(ResourceUtil.getDrawableId(service, "wk_float_left"));
        } else if (service.layoutParams.x == ScreenUtil.getScreenSize(service).x) {
            service.floatButton.setScaleType(ImageView.ScaleType.FIT_END);
            service.floatButton.setImageResource(ResourceUtil.getDrawableId(service, "wk_float_right"));
        }
    }
}
