/*
 * Exposes native actions to JavaScript in a game WebView: closeWin and switchUser forward to the
 * PeltatixSdk singleton, and copyText puts a string on the system clipboard.
 */
package com.peltatix.sdk.js;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.webkit.JavascriptInterface;

import com.peltatix.sdk.tools.PeltatixSdk;

/**
     * 游戏窗口中的js接口
     */
public class H5WebAppInterface {
        /**
         * Only its application context is used, to look up the clipboard service.
         */
        Activity h5_activity;

        /** Instantiate the interface and set the context */
        public H5WebAppInterface(Activity _h5_activity) {
            h5_activity = _h5_activity;
        }

        @JavascriptInterface
        public void closeWin() {
            PeltatixSdk.getInstance().closeWin();
        }

        /**
         * 切换账号
         */
        @JavascriptInterface
        public void switchUser() {
            PeltatixSdk.getInstance().switchUser();
        }




        @JavascriptInterface
        public void copyText(String s) {
            ClipboardManager mClipboardManager = (ClipboardManager) h5_activity.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // setText replaces whatever the clipboard held before.
            mClipboardManager.setText(s);
        }
    }
