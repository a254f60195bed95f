/*
 * Hosts a full-screen WebView that loads the pay URL passed by ShowDialog. onCreate reads the
 * showType and payUrl extras, then showView enables JavaScript and loads the URL. MyWebView keeps
 * http and https links inside the WebView and hands any other scheme to the system, closing the
 * activity five seconds later.
 */
package com.quanonor.sdk.impl;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class ShowWebViewActivity extends Activity {
  private WebView mWebView;
  private String aliPay = "1";
  private String wxPay = "2";
  private String yinlian = "3";
  private String mPayUrl;

  /**
   * 进行WebView的加载
   */
  private WebView showView(String showType) {

    WebSettings ws = mWebView.getSettings();
    ws.setJavaScriptEnabled(true);
    mWebView.setWebChromeClient(new WebChromeClient() {
    });
    mWebView.setWebViewClient(new MyWebView());
    // The three codes match the showType strings ShowDialog sends; every branch loads the same
    // URL, and a code that matches none leaves the page blank.
    if (showType.equals(aliPay)) {
      //支付宝支付，加载URL后，直接启动支付宝APP进行支付
      mWebView.loadUrl(mPayUrl);
    } else if (showType.equals(wxPay)) {

      //微信支付，加载URL后，直接启动微信APP进行支付
      mWebView.loadUrl(mPayUrl);
    } else if (showType.equals(yinlian)) {
      //银联支付
      mWebView.loadUrl(mPayUrl);
    }

    return mWebView;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Intent intent = getIntent();
    String showType = intent.getStringExtra("showType");
    mPayUrl = intent.getStringExtra("payUrl");
    //创建了WebView的实例
    mWebView = new WebView(this);
    //加载视图
    setContentView(mWebView);
    //进行页面显示操作
    showView(showType);
  }

  class MyWebView extends WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
      // Returning true below means the WebView does not load the URL on its own, so http and https
      // pages are loaded here explicitly.
      if (url.startsWith("http:") || url.startsWith("https:")) {
        view.loadUrl(url);
      } else {
        try {
          //打开对应的支付APP
          //当该手机不存在该应用，会抛出相应的异常，进行捕获即可
          Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
          // Other schemes open whatever app is registered for them; if none exists, the exception
          // is swallowed and the page stays. Otherwise the activity finishes after 5000 ms so it
          // does not stay open behind that app.
          startActivity(intent);
          new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
              ShowWebViewActivity.this.finish();
            }
          }, 5000); //5秒延时
        } catch (Exception e) {

        }
      }
      return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
      super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
      super.onPageFinished(view, url);
    }
  }
}
