package com.peltatix.sdk.js;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class LoginMyWebViewClient extends WebViewClient {

        /**
         * Null when no load is pending; a second page start before the finish reuses the open
         * dialog rather than opening another.
         */
        public ProgressDialog progressDialog;

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Stays false only for a null url, leaving that case to the WebView.
            boolean ret = false;
            System.out.println("url::::" + url);
            if (url != null) {
                try {
                    if (url.startsWith("weixin://") || url.startsWith("aliplays://") || url.startsWith("tel:")) {
                        Intent intent = new Intent("android.intent.action.VIEW",   Uri.parse(url));
                        view.getContext().startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    return true;
                }
                // Loading here and returning true keeps ordinary links inside this WebView instead
                // of a browser.
                view.loadUrl(url);
                ret = true;
            }
            return ret;
        }

        @Override
        public void onReceivedError(WebView webview, int errorCode, String description, String failingUrl) {
            super.onReceivedError(webview, errorCode, description, failingUrl);

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            System.out.println("page start");
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(view.getContext(),
                        ProgressDialog.THEME_TRADITIONAL);
                progressDialog.setMessage("加载中...");
                progressDialog.show();
                view.setEnabled(false);// 加载网页时禁用WebView
            }

            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            view.setBackgroundColor(Color.TRANSPARENT);
            System.out.println("page end" + url);
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();// 关闭ProgressDialog
                progressDialog = null;
                view.setEnabled(true);
            }

            super.onPageFinished(view, url);
        }
    }
