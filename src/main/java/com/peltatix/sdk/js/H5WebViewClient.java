package com.peltatix.sdk.js;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 用户中心等H5页面：链接在当前WebView里打开，不跳到外部浏览器
 */
public class H5WebViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
