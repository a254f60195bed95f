/*
 * Opens the login page in a WebView by POSTing the user object, serialized to JSON by Gson and
 * URL-encoded, to the login URL. The channel id, game id and three device identifiers are appended
 * to the URL as query parameters. Each identifier is read in its own try/catch and left empty on
 * any failure, so a missing permission or service blanks only that one value. The page calls back
 * through the SdkLoginJS bridge, and the WebView is handed to the SDK singleton so other code can
 * call into the page.
 */
package com.peltatix.sdk.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.Window;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.peltatix.sdk.config.SdkConfig;
import com.peltatix.sdk.js.LoginMyWebViewClient;
import com.peltatix.sdk.js.LoginWebAppInterface;
import com.peltatix.sdk.model.User;
import com.peltatix.sdk.tools.PeltatixSdk;
import com.peltatix.sdk.tools.ResTool;
import com.google.gson.Gson;

public class LoginActivity extends Activity {

	public WebView webView;
	/**
	 * As in the other web screens, back runs the page's androidCloseWin instead of finishing the
	 * activity.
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
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		Intent intent = getIntent();
		// A missing extra is appended to the URL as the text null.
		String cid = intent.getStringExtra("cid");
		String game_id = intent.getStringExtra("game_id");
		// Stays empty if the service is unavailable or getDeviceId throws, for example a
		// SecurityException when the phone-state permission is missing.
		String uuid = "";
		try {
			TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
			uuid = tm.getDeviceId();
		} catch (Exception e) {
		}
		String macAddress = "";
		try{
			//手机mac地址
			WifiManager wifi = (WifiManager) getSystemService(Context.WIFI_SERVICE);
	        WifiInfo info = wifi.getConnectionInfo();
	        macAddress = info.getMacAddress();
		}catch(Exception e){
			
		}
		String androidId = "";
		try{
			androidId = Settings.Secure.getString(LoginActivity.this.getContentResolver(),
		            Settings.Secure.ANDROID_ID); 
		}catch(Exception e){
			
		}
		// If no user extra was passed, Gson serializes null as the text null, and the body becomes
		// user=null.
		User user = (User) intent.getSerializableExtra("user");
		setContentView(ResTool.getLayoutId(LoginActivity.this,"binghesdk_activity_login_dialog"));
		this.webView = (WebView)findViewById(ResTool.getResId(LoginActivity.this, "binghesdk_webview_login_dialog"));
		// Example: a user that serializes to {"id":1} is posted as user=%7B%22id%22%3A1%7D.
		String postStr = "user="+Uri.encode(new Gson().toJson(user));
		// loginUrl already has a query string, so every parameter is joined with &. The identifier
		// values are appended as they are, without encoding.
		this.webView.postUrl(SdkConfig.loginUrl+"&cid="+cid+"&game_id="+game_id+"&uuid="+uuid+"&mac="+macAddress+"&android_id="+androidId+"&"+"version=20170627", postStr.getBytes());
		WebSettings ws = this.webView.getSettings();
		ws.setJavaScriptEnabled(true);		
		ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);  
		ws.setUseWideViewPort(true);  //自适应显示
		ws.setLoadWithOverviewMode(true);   //自适应显示
		ws.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存，直接从网络中读取数据
		// Page script reaches native code as window.SdkLoginJS.
		this.webView.addJavascriptInterface(new LoginWebAppInterface(LoginActivity.this) , "SdkLoginJS");
		this.webView.setWebChromeClient(new WebChromeClient(){
		   @Override
		   public void onReceivedTitle(WebView view, String title) {
		    super.onReceivedTitle(view, "标题自定义");		   
		   }
		 });
		 this.webView.setWebViewClient(new LoginMyWebViewClient());
		 // Hands over the view itself, not the activity, so results can be pushed back into the
		 // page.
		 PeltatixSdk.getInstance().setLoginActivityWebCallback(this.webView);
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
