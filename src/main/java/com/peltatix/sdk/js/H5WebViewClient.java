package com.peltatix.sdk.js;

import android.webkit.WebViewClient;

/**
 * 用户中心等H5页面：链接在当前WebView里打开，不跳到外部浏览器
 */
public class H5WebViewClient extends WebViewClient {
}
