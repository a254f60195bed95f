/*
 * Activity that shows one JavaScript-enabled WebView loading the URL passed in the intent. Every
 * navigation the page starts goes to JsBridge instead of loading in the view.
 */
package com.wk.game.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.wk.game.util.FtnnRes;
import com.wk.game.util.JsBridge;

/**
 * 全屏网页(悬浮菜单、公告等)，地址由 extra "extraUrl" 传入。
 */
public class CustomWebActivity extends Activity {
    public static final String EXTRA_URL = "extraUrl";

    private WebView mWebview;

    public static void loadUrl(Context context, String url) {
        Intent intent = new Intent(context, CustomWebActivity.class);
        intent.putExtra(EXTRA_URL, url);
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK; without it, Android throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must run before setContentView; here it runs even before
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(FtnnRes.RLayout("wk_activity_web"));
        mWebview = (WebView) findViewById(FtnnRes.RId("webView"));
        mWebview.getSettings().setJavaScriptEnabled(true);
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                JsBridge.handleUrl(url, view, CustomWebActivity.this, null);
                // Returning true stops the WebView from loading the URL itself. JsBridge gets null
                // as its last argument here.
                return true;
            }
        });
        mWebview.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    @Override
    protected void onDestroy() {
        // Destroys the WebView before the activity goes away so its resources are released.
        mWebview.destroy();
        super.onDestroy();
    }
}
