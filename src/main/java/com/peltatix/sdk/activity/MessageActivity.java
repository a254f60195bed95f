/*
 * Shows the page named by the "url" extra with a plain GET. It enables zoom and exposes the same
 * SdkLoginJS bridge the login screen uses, so the page can make the same native calls. Unlike the
 * other web screens, it keeps the default cache mode, does not override back, and registers
 * nothing with the SDK singleton. The back key therefore uses the default Activity behaviour and
 * finishes the screen.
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

import com.peltatix.sdk.js.LoginWebAppInterface;
import com.peltatix.sdk.js.MyWebViewClient;
import com.peltatix.sdk.tools.ResTool;

public class MessageActivity extends Activity {

	public WebView webView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The layout must be set before findViewById, or the lookup returns null.
		setContentView(ResTool.getLayoutId(MessageActivity.this,"binghesdk_activity_message"));
		this.webView = (WebView)findViewById(ResTool.getResId(MessageActivity.this, "binghesdk_webview_message"));
		Intent intent = this.getIntent();
		String url = intent.getStringExtra("url");
		this.webView.loadUrl(url);
		WebSettings webSetting = this.webView.getSettings();
		webSetting.setJavaScriptEnabled(true);
		this.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		// The bridge gets this activity as its context, not the login screen.
		this.webView.addJavascriptInterface(new LoginWebAppInterface(MessageActivity.this) , "SdkLoginJS");
		webSetting.setLoadWithOverviewMode(true);   //自适应显示
		webSetting.setUseWideViewPort(true);  //自适应显示
		// Enables pinch zoom. The on-screen zoom buttons also appear unless they are hidden
		// separately.
		webSetting.setBuiltInZoomControls(true);//设置支持缩放
		this.webView.setWebChromeClient(new WebChromeClient(){
		@Override
		public void onReceivedTitle(WebView view, String title) {
			super.onReceivedTitle(view, "标题自定义");
		}
		});
		this.webView.setWebViewClient(new MyWebViewClient());
		this.webView.setDownloadListener(new DownloadListener() {
	        @Override
	        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
	            Uri uri = Uri.parse(url);
	            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
	            startActivity(intent);
	        }
	    });
		
			
	}

	
}
