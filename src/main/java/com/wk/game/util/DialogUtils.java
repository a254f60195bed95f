/*
 * Builds and shows a non-cancelable AlertDialog whose buttons forward to the caller's callbacks
 * through ConfirmClickListener and CancelClickListener.
 */
package com.wk.game.util;

import android.app.AlertDialog;
import android.content.Context;

/**
 * 对话框。
 */

public class DialogUtils {

    public interface DialogCallback {
        void onAction();
    }

    public static void showDialog(Context context, String title, String message, String confirmText, String cancelText,
                                  DialogCallback confirmCallback, DialogCallback cancelCallback, boolean isCancel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (!StringUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        if (!StringUtils.isEmpty(message)) {
            builder.setMessage(message);
        }
        // The confirm button is always attached. The cancel button is added only when isCancel is
        // true; otherwise cancelCallback is ignored.
        builder.setPositiveButton(confirmText, new ConfirmClickListener(confirmCallback));
        if (isCancel) {
            builder.setNegativeButton(cancelText, new CancelClickListener(cancelCallback));
        }
        // The back key and outside touches cannot dismiss the dialog, so a button press is the
        // only way to close it.
        builder.setCancelable(false);
        builder.show();
    }

}
