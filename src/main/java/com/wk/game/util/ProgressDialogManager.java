/*
 * Wraps one dialog that has no title, has a transparent window background and shows the loading
 * layout. Each newInstance builds a new dialog bound to the given context, which must be able to
 * show windows.
 */
package com.wk.game.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

/**
 * 网页加载中的进度框(wk_pro_dialog_view)。
 */
public class ProgressDialogManager {
    private final Dialog mDialog;

    private ProgressDialogManager(Context context) {
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(FtnnRes.RLayout("wk_pro_dialog_view"));
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Neither the back key nor a touch outside closes the dialog; only dismiss does.
        mDialog.setCancelable(false);
    }

    public static ProgressDialogManager newInstance(Context context) {
        return new ProgressDialogManager(context);
    }

    public void show() {
        // show and dismiss check isShowing first, so repeated calls are no-ops.
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public void dismiss() {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
