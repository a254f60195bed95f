/*
 * Polling step: shows the icon when the app is in the foreground and hides it otherwise, then
 * reposts itself after 500 ms while sticky.
 */
package com.wk.game.service;

class VisibilityCheckRunnable implements Runnable {
    final FloatWindowService service;

    VisibilityCheckRunnable(FloatWindowService service) {
        super();
        this.service = service;
    }

    @Override
    public void run() {
        if (service.isAppInForeground()) {
            service.showIcon();
        } else {
            service.hideIcon();
        }

        if (service.sticky) {
            service.handler.postDelayed(service.checkRunnable, 500);
        } else {
            // Dropping the handler makes the next startChecking create a fresh one.
            service.handler = null;
        }
    }
}
