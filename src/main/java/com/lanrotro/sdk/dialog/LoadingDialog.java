/*
 * Shows a modal loading spinner over an activity and dismisses it on request. Each showDialog
 * first dismisses any dialog already held, then builds a fresh one whose layout is looked up by
 * resource name at runtime.
 */
package com.lanrotro.sdk.dialog;

import android.app.Activity;
import android.app.ProgressDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

/***
 * 加载中对话框
 */
public class LoadingDialog {
    private ProgressDialog progressDialog = null;

    public void dismissDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public void showDialog(Activity activity) {
        dismissDialog();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setCanceledOnTouchOutside(false);
        // The back key can cancel the dialog, but a touch outside it cannot.
        progressDialog.setCancelable(true);
        try {
            if (progressDialog != null) {
                progressDialog.show();
            }
        } catch (Exception e) {
            // Appending "" turns a null exception message into the text "null" before it is
            // logged.
            Log.e("报错",e.getMessage()+"");
        }
        // The layout is found by name in the host app's package. If no such resource exists,
        // getIdentifier returns 0 and inflate throws.
        View view = LayoutInflater.from(activity).inflate(
                activity.getResources().getIdentifier("silas_dialog_loading", "layout",
                        activity.getPackageName()), null);
        progressDialog.setContentView(view);
        WindowManager.LayoutParams layoutParams = progressDialog.getWindow().getAttributes();
        // A dimAmount of 0 leaves the screen behind the dialog undimmed.
        layoutParams.dimAmount = 0.f;
        progressDialog.getWindow().setAttributes(layoutParams);

    }

}
