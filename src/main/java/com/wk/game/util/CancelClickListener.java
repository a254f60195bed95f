/*
 * Adapts a DialogUtils.DialogCallback to the cancel (negative) button of the AlertDialog that
 * DialogUtils builds.
 */
package com.wk.game.util;

import android.content.DialogInterface;

/**
 * 点击取消后的监听事件。
 */
final class CancelClickListener implements DialogInterface.OnClickListener {
    final DialogUtils.DialogCallback callback;

    CancelClickListener(DialogUtils.DialogCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A null callback is allowed; the click then only closes the dialog.
        if (callback != null) {
            callback.onAction();
        }
    }
}
