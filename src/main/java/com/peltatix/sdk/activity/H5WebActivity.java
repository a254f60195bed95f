/*
 * Shows a full-screen WebView that POSTs the intent's "postStr" extra to its "url" extra and lets
 * the page call back into native code through a JavaScript bridge named SdkWebJS. onCreate builds
 * and configures the view, then registers the activity with the SDK singleton so other code can
 * reach it. The back key does not close the screen directly; it runs the page's androidCloseWin
 * function, so whether the window closes depends on the page's script.
 */
package com.peltatix.sdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.peltatix.sdk.js.H5WebAppInterface;
import com.peltatix.sdk.js.H5WebViewClient;
import com.peltatix.sdk.tools.PeltatixSdk;
import com.peltatix.sdk.tools.ResTool;

public class H5WebActivity extends Activity {
	/**
	 * Public, so code outside the class that holds this activity can drive the view.
	 */
	public WebView webView;
	/**
	 * super is never called, so back never finishes the activity on its own; if the page has no
	 * androidCloseWin function, pressing back does nothing.
	 */
	@Override
	public void onBackPressed() {
		//点返回时调用android主动关闭窗口
		//调用js关闭窗口的方法
		webView.loadUrl("javascript:androidCloseWin()");
		return;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		Intent intent = getIntent();
		String url = intent.getStringExtra("url");
		System.out.println(url);
		// Required: getBytes is called on it below, and postStr should already be form-encoded,
		// e.g. "a=1&b=2", because postUrl sends the body as form data.
		String postStr = intent.getStringExtra("postStr");
		setContentView(ResTool.getLayoutId(H5WebActivity.this,"binghesdk_web"));
		this.webView = (WebView)findViewById(ResTool.getResId(H5WebActivity.this, "binghesdk_web"));
		this.webView.postUrl(url, postStr.getBytes());
		WebSettings ws = this.webView.getSettings();
		ws.setJavaScriptEnabled(true);
		ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);  
		//设置网页布局类型：
		 //1、LayoutAlgorithm.NARROW_COLUMNS ：适应内容大小
		 //2、LayoutAlgorithm.SINGLE_COLUMN:适应屏幕，内容将自动缩放
		   ws.setUseWideViewPort(true);  //自适应显示
		   ws.setLoadWithOverviewMode(true);   //自适应显示
		   ws.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存，直接从网络中读取数据
		   //添加js交互
		   this.webView.addJavascriptInterface(new H5WebAppInterface(H5WebActivity.this) , "SdkWebJS");
		    //webView默认没有标题，可以通过 WebChromeClient 修改
		   this.webView.setWebChromeClient(new WebChromeClient(){
		   @Override
		   public void onReceivedTitle(WebView view, String title) {
		    // Passes a fixed title instead of the page's real one, so every page reports the same
		    // title.
		    super.onReceivedTitle(view, "标题自定义");
		   
		   }
		   });
		   //强制在当前WebView加载数据，不跳出到外部浏览器 
		   this.webView.setWebViewClient(new H5WebViewClient());
		   
		// The WebView does not download files itself; each download URL is handed to whatever app
		// handles ACTION_VIEW for it.
		this.webView.setDownloadListener(new DownloadListener() {

	        @Override
	        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
	            Uri uri = Uri.parse(url);
	            Intent intent = new Intent(Intent.ACTION_VIEW, uri);   
	            startActivity(intent);

	        }
	    });
		// Registered last, after the view is fully configured.
		PeltatixSdk.getInstance().setH5webActivity(H5WebActivity.this);
	}

}
