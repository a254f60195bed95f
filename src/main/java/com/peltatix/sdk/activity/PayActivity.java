/*
 * Opens the payment page with a GET whose query carries the user and goods objects as URL-encoded
 * JSON, plus the device id and a version tag. The page can call native code through the SdkPayJS
 * bridge. After setup, the WebView is registered with the SDK singleton so other code can call
 * into the page. Back first steps through the WebView's history. Only when no history is left does
 * it report a result through the singleton's payCallback, chosen from the singleton's stored pay
 * status.
 */
package com.peltatix.sdk.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Window;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.peltatix.sdk.config.PayStatus;
import com.peltatix.sdk.config.SdkConfig;
import com.peltatix.sdk.js.MyWebViewClient;
import com.peltatix.sdk.js.PayWebAppInterface;
import com.peltatix.sdk.model.Goods;
import com.peltatix.sdk.model.User;
import com.peltatix.sdk.tools.PeltatixSdk;
import com.peltatix.sdk.tools.ResTool;
import com.google.gson.Gson;

public class PayActivity extends Activity {
	private static final String TAG = "PayActivity";
	public WebView webView;
	@Override
	public void onBackPressed() {
		// super is never called, so this method itself never finishes the activity.
		if(this.webView.canGoBack()){
			this.webView.goBack();//返回上一页面
		}else{
			if(PeltatixSdk.getInstance().getPayStatus() == PayStatus.STATUS_PAY_SUCCESS){
				PeltatixSdk.getInstance().payCallback(PayActivity.this, PayStatus.STATUS_PAY_SUCCESS, "支付成功");
			}else if(PeltatixSdk.getInstance().getPayStatus() == PayStatus.STATUS_PAY_FAIL){
				PeltatixSdk.getInstance().payCallback(PayActivity.this, PayStatus.STATUS_PAY_FAIL, "支付失败");
			}else{
				PeltatixSdk.getInstance().payCallback(PayActivity.this, PayStatus.STATUS_PAY_CANCEL, "关闭支付");
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(ResTool.getLayoutId(PayActivity.this,"binghesdk_activity_pay"));		
		Intent intent = this.getIntent();
		this.webView = (WebView)findViewById(ResTool.getResId(PayActivity.this, "binghesdk_webview_pay"));
		User user = (User) intent.getSerializableExtra("user");
		Goods goods = (Goods) intent.getSerializableExtra("goods");
		// Logs fixed text only, not the objects' contents.
		Log.d(TAG, "PayActivity: user");
		Log.d(TAG, "PayActivity: goods");
		String uuid = "";
		try{
			TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
			// Left empty when the read fails, which produces an empty uuid parameter in the query.
			uuid = tm.getDeviceId();
		}catch(Exception e){
			
		}
		Gson gson = new Gson();
		// Example: a user that serializes to {"a":1} becomes user=%7B%22a%22%3A1%7D. The goods
		// object is encoded the same way.
		String data = "user="+Uri.encode(gson.toJson(user));
		data+="&goods="+Uri.encode(gson.toJson(goods));
		data += "&uuid="+uuid;
		data += "&version=20170627";
		// payUrl already has a query string, so data is joined with & and not ?.
		this.webView.loadUrl(SdkConfig.payUrl+"&"+data);
		WebSettings webSetting = this.webView.getSettings();
		webSetting.setJavaScriptEnabled(true);
		webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存，直接从网络中读取数据
		//增加js交互
		this.webView.addJavascriptInterface(new PayWebAppInterface(PayActivity.this), "SdkPayJS");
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
		// Registered last, once the view is fully configured.
		PeltatixSdk.getInstance().setPayActivityWebCallback(this.webView);
		
	}

}
