/*
 * Singleton facade a game calls for login, logout, payment, in-game web pages and a floating view;
 * login, logout and payment each start an SDK activity or a server call and report back through a
 * listener passed with that call. The SDK activities answer through loginCallback, payCallback and
 * the other public callbacks, which finish the activity, update local state and forward the status
 * to the game's listener. The logged-in user is kept in shared preferences reached through
 * mainActivity, so loginInit, payInit or bindService must have stored an activity before any user
 * lookup, and unbindService clears it again. Payment splits into a WeChat path that posts the
 * stored order XML through GetPrepayIdTask and an Alipay path run on a worker thread whose result
 * comes back through mHandler. A bound FloatViewService shows or hides the floating view when
 * messages reach handler.
 */
package com.peltatix.sdk.tools;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.peltatix.sdk.activity.H5WebActivity;
import com.peltatix.sdk.activity.LoginActivity;
import com.peltatix.sdk.activity.MessageActivity;
import com.peltatix.sdk.activity.PayActivity;
import com.peltatix.sdk.config.LoginStatus;
import com.peltatix.sdk.config.PayStatus;
import com.peltatix.sdk.listener.MenleLoginListener;
import com.peltatix.sdk.listener.MenleLogoutListener;
import com.peltatix.sdk.listener.MenlePayListener;
import com.peltatix.sdk.listener.MenleSwitchUserListerner;
import com.peltatix.sdk.model.Goods;
import com.peltatix.sdk.model.PayResult;
import com.peltatix.sdk.model.SdkResponse;
import com.peltatix.sdk.model.ShareSharedPreferencesHelper;
import com.peltatix.sdk.model.User;
import com.peltatix.sdk.service.FloatViewService;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.switfpass.pay.MainApplication;
import com.switfpass.pay.activity.PayPlugin;
import com.switfpass.pay.bean.RequestMsg;
import com.switfpass.pay.utils.MD5;
import com.switfpass.pay.utils.SignUtils;
import com.switfpass.pay.utils.Util;
import com.switfpass.pay.utils.XmlUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class PeltatixSdk {
	public static final String Version="20170627";
	private static final String TAG = "PeltatixSdk";
	/**
	 * Volatile so the double-checked locking in getInstance never hands out a partly built object
	 * to another thread.
	 */
	private static volatile PeltatixSdk instance = null;
	/**
	 * Reset to this same starting value by payInit; mHandler changes it on Alipay success or
	 * failure, but a cancel leaves it as it was.
	 */
	public int payStatus = 100000;
	/**
	 * Sent as game_id to the login activity and in the web page URLs; stays empty until setGameId
	 * is called.
	 */
	public String gameId="";
	public boolean isShowFloatview=true;
	public ShareSharedPreferencesHelper spHelper;

	private MenleLoginListener menleLoginListener;
	private MenleLogoutListener menleLogoutListener;
	private MenleSwitchUserListerner menleSwitchUserListerner;
	private MenlePayListener menlePayListener;

	private WebView loginActivityWebview;
	private WebView payActivityWebview;

	private Activity webActivity;
	private Activity mainActivity;

	public static final int SHOWFLOATVIEW = 0x1;
	public static final int HIDEFLOATVIEW = 0x2;

	// 微信支付
	public String weiXinOrder = "";		// 支付XML(支付签名)
	public String weixinAppid = "";		// 微信支付的appid
	
	/**
	 * Filled in asynchronously by mServiceConnection, so it is null until the bind completes and
	 * after a disconnect.
	 */
	private FloatViewService mFloatViewService;
	
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		@SuppressWarnings("unused")
		public void handleMessage(Message msg) {
			PayResult payResult = new PayResult((Map<String, String>) msg.obj);
			String resultInfo = payResult.getResult(); // 同步返回需要验证的信息
			String resultStatus = payResult.getResultStatus();
			// 判断resultStatus 为9000则代表支付成功
			if (TextUtils.equals(resultStatus, "9000")) {
				PeltatixSdk.getInstance().payStatus = PayStatus.STATUS_PAY_SUCCESS;
				PeltatixSdk.getInstance().menlePayListener.callback(PayStatus.STATUS_PAY_SUCCESS,"支付成功");
                PeltatixSdk.getInstance().payActivityWebview.loadUrl("javascript:androidSetPaySucess()");
			} else {
				// 判断resultStatus 为非“9000”则代表可能支付失败
				if (TextUtils.equals(resultStatus, "6001")) {
					PeltatixSdk.getInstance().menlePayListener.callback(PayStatus.STATUS_PAY_CANCEL,"取消支付");
					PeltatixSdk.getInstance().payActivityWebview.loadUrl("javascript:androidSetPayCancel()");
				}else{
					// Any other code, for example 4000, is a failure, and the raw code is appended
					// to the message passed to the listener.
					PeltatixSdk.getInstance().payStatus = PayStatus.STATUS_PAY_FAIL;
					PeltatixSdk.getInstance().menlePayListener.callback(PayStatus.STATUS_PAY_FAIL,"支付失败"+resultStatus);
					PeltatixSdk.getInstance().payActivityWebview.loadUrl("javascript:androidSetPayFail()");
				}
			}
		};
	};

	private PeltatixSdk() {
	}

	public static PeltatixSdk getInstance() {
		if (instance == null) {
			synchronized (PeltatixSdk.class) {
				if (instance == null) {
					instance = new PeltatixSdk();
				}
			}
		}
		return instance;
	}

	/**
	 * Stores the activity and listener, then opens LoginActivity with the channel id, game id and
	 * any user already saved, so a returning user can be shown; the result arrives later through
	 * loginCallback.
	 */
	public void loginInit(Activity activity,MenleLoginListener m) {
		this.mainActivity = activity;
		this.menleLoginListener=m;
		Intent intent=new Intent(this.mainActivity, LoginActivity.class);
		String cid=this.getChannelId();
		String game_id=this.getGameId();
		User user=this.getLoginUser();
		intent.putExtra("cid",cid);
		intent.putExtra("game_id",game_id);
		Bundle mBundle = new Bundle();
	    mBundle.putSerializable("user", user);
		intent.putExtras(mBundle);
		this.mainActivity.startActivity(intent);
	}

	/**
	 * The login activity is finished first whatever the status; only on success is the user saved
	 * and the float view shown, and the game's listener is called in every case, so loginInit must
	 * have set it.
	 */
	public void loginCallback(Activity activity,int status, String msg,User user) {
		activity.finish();
		if(status==LoginStatus.STATUS_LOGIN_SUCCESS){
			this.saveLoginUser(user);
			if(this.isShowFloatview!=false){
				Message m= new Message();
				m.what=PeltatixSdk.getInstance().SHOWFLOATVIEW;
				PeltatixSdk.getInstance().handler.sendMessage(m);
			}

		}
		this.menleLoginListener.callback(status, msg,user);
	}

	public User getLoginUser(){
		// A new helper is built on each call from mainActivity's application context, so this
		// fails if no activity has been stored or after unbindService has cleared it.
		this.spHelper = new ShareSharedPreferencesHelper(this.mainActivity.getApplicationContext());
		return this.spHelper.getUser();
	}
	
	public void saveLoginUser(User user){
		this.spHelper = new ShareSharedPreferencesHelper(this.mainActivity.getApplicationContext());
		this.spHelper.saveUser(user);
		}

	public void clearUser(){
		this.spHelper = new ShareSharedPreferencesHelper(this.mainActivity.getApplicationContext());
		this.spHelper.clearUser();
		}
	
	public void logout(Activity activity,MenleLogoutListener m) {
		final Activity a=activity;
		// The user is read before clearUser so the server request still carries the account that
		// was logged in; local data is cleared before the server answers, whether or not logout
		// succeeds.
		final User user=this.getLoginUser();
		PeltatixSdk.getInstance().clearUser();
		Gson gson = new Gson();
		OkHttpClient okHttpClient = new OkHttpClient();
		FormBody formBody = new FormBody.Builder().add("user",gson.toJson(user)).build();
		Request request = new Request.Builder().url("https://passport.gamesdk.example/index.php?m=login&a=logout").post(formBody).build();
		Call call = okHttpClient.newCall(request);
		this.menleLogoutListener=m;
		call.enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				// OkHttp callbacks run on a background thread, so the result is moved onto the
				// activity's UI thread before the game's listener is called.
				a.runOnUiThread(new Runnable(){
					@Override
					public void run() {
						PeltatixSdk.getInstance().logoutCallback(a,LoginStatus.STATUS_LOGOUT_FAIL, "退出失败");
					}
				});
		    }

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				String responseData=response.body().string();
				Gson gson = new Gson();
				SdkResponse parsed = null;
				try {
					parsed = gson.fromJson(responseData, SdkResponse.class);
				} catch (JsonSyntaxException e) {
					// An error page instead of the answer: reported as a failed logout below.
				}
				final SdkResponse sdkresponse = parsed;
		        System.out.println(responseData);
		        a.runOnUiThread(new Runnable(){
		    		@Override
					public void run() {
		    			// The float view is hidden on any server reply, including an unparsable
		    			// one, but not when the request itself fails.
		    			if(PeltatixSdk.getInstance().isShowFloatview!=false){
		    				Message hidefloat= new Message();
		    				hidefloat.what=PeltatixSdk.getInstance().HIDEFLOATVIEW;  
		    				PeltatixSdk.getInstance().handler.sendMessage(hidefloat);
		    			}
		    			if (sdkresponse == null) {
		    				PeltatixSdk.getInstance().logoutCallback(a,LoginStatus.STATUS_LOGOUT_FAIL, "退出失败");
		    			} else {
		    				PeltatixSdk.getInstance().logoutCallback(a,sdkresponse.getStatus(), sdkresponse.getMsg());
		    			}
				}
		    	});
			  }
			});
	}
	public void logoutCallback(Activity activity,int status, String message) {
		this.menleLogoutListener.callback(status, message);
	}

	public void switchUser(){
		// Needs webActivity from setH5webActivity and the listener from setIsShowFloatview; the
		// fixed status 0 and text tell the game to switch accounts.
		this.webActivity.finish();
		this.menleSwitchUserListerner.callback(0,"switch_user");
		}

	/**
	 * Resets payStatus and opens PayActivity with the user and goods; the outcome returns through
	 * payCallback and, for Alipay, through mHandler.
	 */
	public void payInit(Activity activity,User user,Goods goods,MenlePayListener m) {
		this.payStatus = 100000;
		this.mainActivity = activity;
		this.menlePayListener=m;
		Intent intent=new Intent(this.mainActivity, PayActivity.class);
		Bundle mBundle = new Bundle();
	    mBundle.putSerializable("user", user);
	    mBundle.putSerializable("goods", goods);
		intent.putExtras(mBundle);
		this.mainActivity.startActivity(intent);
	}

	/**
	 * Three routes: a WeChat order status stores the order and starts GetPrepayIdTask, an Alipay
	 * order status hands the order string to callAlipaySdk, and any other status ends payment by
	 * finishing the activity and telling the listener; in the first two cases the pay activity
	 * stays open.
	 */
	public void payCallback(Activity activity,int status, String message) {
		if(status==PayStatus.STATUS_WEI_XIN_PAY_CREATE_ORDER){
			//微信支付回调
			System.out.println(message);
		    PeltatixSdk.getInstance().weiXinOrder=message;
			new GetPrepayIdTask().execute();	
		}else if (status==PayStatus.STATUS_PAY_CREATE_ORDER){
			//支付宝支付回调
			callAlipaySdk(activity,message);
		}else{
			activity.finish();
			this.menlePayListener.callback(status, message);
		}
	}

	/**
	 * Saves the login web view's drawing cache as a full-quality JPEG; role_name must not be null,
	 * and an empty one becomes "user", so "abc" gives gamesdk.abc.jpeg and "" gives
	 * gamesdk.user.jpeg.
	 */
	public void screenShoot(String role_name) {
		this.loginActivityWebview.setDrawingCacheEnabled(true);
		Bitmap bm = this.loginActivityWebview.getDrawingCache();
		String filename63life = role_name;

		if (filename63life.isEmpty()) {
			filename63life = "user";
		}

		String path_filename;
		// From KitKat on the file goes to the external storage root; older versions use the first
		// external cache directory of the app.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			path_filename = Environment.getExternalStorageDirectory().getPath() + '/' + "gamesdk." + filename63life + ".jpeg";
		} else {
			Application application = this.mainActivity.getApplication();
			Context context = application.getApplicationContext();
			File[] files = ContextCompat.getExternalCacheDirs(context);
			File file = files[0];
			path_filename = file.toString() + '/' + "gamesdk." + filename63life + ".jpeg";
		}

		System.out.println("file---------->" + path_filename);

		File file63life = new File(path_filename);
		// Any error creating or writing the file is only printed; the try-with-resources block
		// closes the stream even if compress throws.
		try {
			file63life.createNewFile();
			try (FileOutputStream stream = new FileOutputStream(file63life)) {
				bm.compress(Bitmap.CompressFormat.JPEG, 100, stream);
			}
			System.out.println(path_filename);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void setGameId(String game_id) {
		this.gameId=game_id;
	}

	public String getGameId(){
		return this.gameId;
	}

	public String getChannelId(){
		return MCPTool.getChannelId(this.mainActivity.getApplicationContext(),null,"0_0_0_0_0_0");
		}

	public void setH5webActivity(Activity act){
		this.webActivity=act;
		}
	
	/**
	 * Finishes any open web page first so only one is shown, then passes the saved user as
	 * URL-encoded JSON plus game_id in the query string; postStr is sent empty because the
	 * parameters travel in the URL.
	 */
	public void openUserCenter(){
		if(webActivity!=null){
			this.webActivity.finish();
			}
		Intent intent=new Intent(this.mainActivity, H5WebActivity.class);
		String post_str="";
		String user="user="+Uri.encode(new Gson().toJson(this.getLoginUser()));
		String game_id="&game_id="+this.getGameId();
		post_str=user+game_id;
		intent.putExtra("postStr","");
		intent.putExtra("url","https://passport.gamesdk.example/index.php?m=user&a=index&"+post_str);
		// Needed because the activity is started from the application context, which Android does
		// not allow without a new task.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		this.mainActivity.getApplicationContext().startActivity(intent);
	}
	
	public void openChat(){
		if(webActivity!=null){
			this.webActivity.finish();
			}
		Intent intent=new Intent(this.mainActivity, H5WebActivity.class);
		String post_str="";
		String user="user="+Uri.encode(new Gson().toJson(this.getLoginUser()));
		String game_id="&game_id="+this.getGameId();
		post_str=user+game_id;
		intent.putExtra("postStr","");
		intent.putExtra("url","https://passport.gamesdk.example/index.php?m=user&a=chat&"+post_str);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		this.mainActivity.getApplicationContext().startActivity(intent);
	}
	
	public void openGift(){
		if(webActivity!=null){
			this.webActivity.finish();
			}
		Intent intent=new Intent(this.mainActivity, H5WebActivity.class);
		String post_str="";
		String user="user="+Uri.encode(new Gson().toJson(this.getLoginUser()));
		String game_id="&game_id="+this.getGameId();
		post_str=user+game_id;
		intent.putExtra("postStr","");
		intent.putExtra("url","https://passport.gamesdk.example/index.php?m=gift&a=index&"+post_str);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		this.mainActivity.getApplicationContext().startActivity(intent);
	}
	
	/**
	 * Also stores the switch-user listener, which switchUser calls, so this must run before a
	 * switch can be handled.
	 */
	public void setIsShowFloatview(boolean isShowFloatview,MenleSwitchUserListerner m){
		this.isShowFloatview=isShowFloatview;
		this.menleSwitchUserListerner=m;
	}

	public void setLoginActivityWebCallback(WebView webview){
		this.loginActivityWebview=webview;
	}

	public void setPayActivityWebCallback(WebView webview){
		this.payActivityWebview=webview;
	}

	/**
	 * The service is both started and bound so it keeps running independently of the binding;
	 * exceptions are only printed.
	 */
	public void bindService(Activity activity){
		try{
			this.mainActivity=activity;
			Intent intent = new Intent(this.mainActivity, FloatViewService.class);
			this.mainActivity.getApplicationContext().startService(intent);
			this.mainActivity.getApplicationContext().bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
		}catch (Exception e){
			System.out.println(e.toString());
		}

	}

	public void showFloatingView(){
		if(mFloatViewService!=null){
			mFloatViewService.showFloat();
		}
	}

	public void hideFloatingView(){
		if(mFloatViewService!=null){
			mFloatViewService.hideFloat();
		}
	}

	private final ServiceConnection mServiceConnection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			FloatViewService.FloatViewServiceBinder binder = (FloatViewService.FloatViewServiceBinder) service;
			mFloatViewService = binder.getService();
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			mFloatViewService = null;
		}
	};

	/**
	 * Clears mainActivity first, so user lookups and the web page methods fail until an activity
	 * is stored again; errors such as unbinding a service that was never bound are swallowed.
	 */
	public void unbindService(Activity activity){
		try {
			this.mainActivity=null;
			Intent intent = new Intent(activity, FloatViewService.class);
			activity.getApplicationContext().stopService(intent);
			activity.getApplication().unbindService(mServiceConnection);
		}catch (Exception e){

		}

	}

	/**
	 * Public so loginCallback and logout can post SHOWFLOATVIEW or HIDEFLOATVIEW; any other
	 * message code is ignored.
	 */
	public Handler handler = new Handler() {
	 	public void handleMessage(Message msg){
	 		if(msg.what==SHOWFLOATVIEW){
	    		PeltatixSdk.getInstance().showFloatingView();
	    	}else if (msg.what==HIDEFLOATVIEW){
	    		PeltatixSdk.getInstance().hideFloatingView();
	    	}
	    }
	};

	public int getPayStatus() {
		return payStatus;
	}

	public void showUserAgreement(Activity activity,int status, String msg){
		Intent intent=new Intent(activity, MessageActivity.class);
		intent.putExtra("url","https://passport.gamesdk.example/index.php?m=login&a=user_agreement");
		activity.startActivity(intent);
		}

	public void showArticle(Activity activity,int status, String msg){
		Intent intent=new Intent(activity, MessageActivity.class);
		intent.putExtra("url","https://passport.gamesdk.example/index.php?m=login&a=article&id="+msg);
		activity.startActivity(intent);
	}

	private String getweiXinParams() {
		return PeltatixSdk.getInstance().weiXinOrder;
	}

	/**
	 * Posts the stored WeChat order XML to the payment gateway in the background, parses the XML
	 * reply into a map and, if its status is "0", hands token_id to PayPlugin to open the payment
	 * app.
	 */
	private class GetPrepayIdTask extends AsyncTask<Void, Void, Map<String,String>> {
		private ProgressDialog dialog;
		private String accessToken;

		public GetPrepayIdTask() {
			
		}

		public GetPrepayIdTask(String accessToken){
			this.accessToken = accessToken;
		}
		@Override
		protected void onPreExecute() {
			dialog = ProgressDialog.show(PeltatixSdk.getInstance().mainActivity, "调用","执行");
		}

		
		@Override
		protected Map<String,String> doInBackground(Void... params) {

			String url = "https://pay.swiftpass.cn/pay/gateway";
			
			String entity = getweiXinParams();
			
			
			Log.d(TAG, "doInBackground, url = " + url);
			Log.d(TAG, "doInBackground, entity = " + entity);
			byte[] buf = Util.httpPost(url, entity);
			if (buf != null && buf.length > 0) {
				String content = new String(buf);
				Log.d(TAG, "doInBackground, content = " + content);
				Map<String,String> xml=null;
				try {
					xml = XmlUtils.parse(content);
				} catch (Exception e) {
					e.printStackTrace();
				}
				return xml;
			}else{
				return null;
			}
		}

		@Override
		protected void onPostExecute(Map<String,String> result) {
			if (dialog != null) {
				dialog.dismiss();
			}
			if (result == null) {
				Toast.makeText(PeltatixSdk.getInstance().mainActivity, "支付失败", Toast.LENGTH_LONG).show();
			}else{
				
				// Only status "0" counts as a created order; the appid comes from weixinAppid, so
				// it must be set before paying.
				if(result.get("status").equalsIgnoreCase("0"))
				{
					Toast.makeText(PeltatixSdk.getInstance().mainActivity, "下单成功", Toast.LENGTH_LONG).show();
					RequestMsg msg = new RequestMsg();
					String token_id = result.get("token_id");
					msg.setTokenId(token_id);
					msg.setTradeType(MainApplication.WX_APP_TYPE);			
					msg.setAppId(PeltatixSdk.getInstance().weixinAppid);
					PayPlugin.unifiedAppPay(PeltatixSdk.getInstance().mainActivity, msg);
				}else{
					Toast.makeText(PeltatixSdk.getInstance().mainActivity, "下单失败", Toast.LENGTH_LONG).show();
				}
				
			}
			
		}
		
	}

    /**
     * PayTask.payV2 blocks until the user finishes, so it runs on a new thread and its result map
     * is posted to mHandler instead of touching the UI here.
     */
    public void callAlipaySdk(Activity activity,String order_str) {
        final Activity a=activity;
        final String orderInfo = order_str;
        final Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(a);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.obj = result;
                mHandler.sendMessage(msg);
                }
            };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

	/**
	 * Builds the payment parameter string with SignUtils, appends "&key=" and the key, then
	 * returns the uppercase MD5 hex; the builder starts with room for ten characters per parameter
	 * plus one, for example 40 for three parameters.
	 */
	public String createSign(String key, Map<String, String> packageParams) {
		StringBuilder sb = new StringBuilder((packageParams.size() + 1) * 10);
		SignUtils.buildPayParams(sb,packageParams,false);
		sb.append("&key=").append(key);
        String sign;
        try {
        	sign = MD5.md5s(sb.toString()).toUpperCase();
        }
        catch (Exception e) {
        	sign = MD5.md5s(sb.toString()).toUpperCase();
        }
        
        return sign;
	}
	
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmssddd");
	/**
	 * Appends two random lowercase letters to the formatted time: Math.random() times 26 truncates
	 * to 0 to 25, plus 97 gives 'a' to 'z', so 0.5 gives 13, code 110, 'n'.
	 */
	private String genOutTradNo() {
		char c = (char)((int)(Math.random() * 26) + 97);
		char c2 = (char)((int)(Math.random() * 26) + 97);
		return dateFormat.format(new Date()).toString() + String.valueOf(c) +String.valueOf(c2);

    }

	/**
	 * Fire-and-forget upload of the game's JSON; the outcome is only printed, and the response is
	 * closed so its connection is released.
	 */
	public void collectUserGameInfo(String infoJson){
		OkHttpClient okHttpClient = new OkHttpClient();
		FormBody formBody = new FormBody.Builder().add("userGameInfo",infoJson).build();
		Request request = new Request.Builder().url("https://passport.gamesdk.example/index.php?m=user&a=game_info").post(formBody).build();
		Call call = okHttpClient.newCall(request);
		call.enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				System.out.println("userinfo fail");
			}
			@Override
			public void onResponse(Call call, Response response) throws IOException {
				System.out.println("userinfo success");
				response.close();
			}
		});
	}

	/**
	 * Needs webActivity to have been set through setH5webActivity.
	 */
	public void closeWin(){
		this.webActivity.finish();
	}
	
}
