/*
 * Adapts a channel SDK to the game's SDK interface. It forwards login, payment, account switching,
 * role data and activity lifecycle calls to SilasSDK, and turns that SDK's asynchronous callbacks
 * into results on stored SQResultListener fields. Login runs in two steps: the channel login
 * yields a token and user fields, and loginTo37 then verifies them with the server before success
 * is reported. Role calls cache the latest info map, balance and VIP level, which later payments
 * and the exit-time data submission reuse. The isChangeAccount and isFromBacktoGame flags
 * coordinate the logout callback with changeAccount, so a switch started from either side ends in
 * a new login.
 */
package com.belvazo.msdk.api.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.lanrotro.sdk.constant.SilasState;
import com.lanrotro.sdk.primary.SilasSDK;
import com.lanrotro.sdk.primary.pay.PayParams;
import com.lanrotro.sdk.primary.activity.SilasInitListener;
import com.lanrotro.sdk.primary.lifecycle2.SilasExitListener;
import com.lanrotro.sdk.primary.lifecycle2.UserInfoBean;
import com.lanrotro.sdk.primary.extradata.UserExtraData;
import com.belvazo.msdk.BaseBelvaZoCore;
import com.belvazo.msdk.BelvaZoCore;
import com.belvazo.msdk.api.InitBean;
import com.belvazo.msdk.api.MRequestCallBack;
import com.belvazo.msdk.api.MRequestManager;
import com.belvazo.msdk.api.SQResultListener;
import com.belvazo.msdk.api.SQSdkInterface;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class QuanonorQingshan extends Platform implements SQSdkInterface{

	/**
	 * Receives login results, and also exit results, because logout reassigns it to the exit
	 * listener.
	 */
	private SQResultListener mLoginListener;
	private SQResultListener mPayListener;
	private boolean isHasRole;
	/**
	 * Last balance parsed from role info; it is sent as the coin count on payment and stays 0
	 * until role info arrives.
	 */
	private int mBalance;
	private String mVip;
	private HashMap<String, String> mInfos;
	private SQResultListener mChangeAccountListener;
	private SQResultListener mBackToGameListener;
	/**
	 * Set when the channel logged out on its own; tells the next changeAccount to skip the logout
	 * and log in directly.
	 */
	private boolean isFromBacktoGame;
	/**
	 * Set by changeAccount so that the following onLogout callback starts a new login instead of
	 * reporting a return to the game.
	 */
	private boolean isChangeAccount;
	private long mRoleLevelUpTime;

	public QuanonorQingshan(Context context, InitBean initBean,
			SQResultListener listener) {
		super(context, initBean, listener);
	}

	@Override
	protected void initPlatform() {
		initSDK();
	}

	private void initSDK() {
		// One listener handles every channel callback; each case maps a channel state to the
		// matching stored listener.
		SilasSDK.getInstance().init((Activity) context, new SilasInitListener() {
			public void onSwitchAccount(UserInfoBean userInfoBean) {
				BaseBelvaZoCore.sendLog("青山切换账号---onSwitchAccount");
			}

			@Override
			public void onPayResult(int code, String msg) {
				// Reports to the listener stored by the latest payPlatform call. Every failure
				// kind uses code 203 and differs only in its message, and unlisted codes are
				// ignored.
				switch (code) {
				case SilasState.STATE_PAY_SUCCESS:
					BaseBelvaZoCore.sendLog("青山充值成功");
					mPayListener.onSuccess(new Bundle());
					break;
				case SilasState.STATE_PAY_FAIL:
					BaseBelvaZoCore.sendLog("青山充值失败");
					mPayListener.onFailture(203,
							"支付失败");
					break;
				case SilasState.STATE_PAY_CANCEL:
					BaseBelvaZoCore.sendLog("青山充值页面关闭");
					mPayListener.onFailture(203,
							"充值页面关闭");
					break;
				case SilasState.STATE_PAY_UNKNOW:
					BaseBelvaZoCore.sendLog("青山未知失败");
					mPayListener.onFailture(203,
							"未知失败");
					break;

				default:
					break;
				}
			}

			@Override
			public void onLogout() {
				BaseBelvaZoCore.sendLog("青山账号注销");
				// This logout was requested by changeAccount, so a new login is started with the
				// switch listener and the flag is cleared.
				if (isChangeAccount) {
					BaseBelvaZoCore.sendLog("青山游戏内切换账号");
					loginPlatform(mChangeAccountListener);
					isChangeAccount = false;
				} else {
					// The logout came from the channel itself, so the game is told to go back to
					// login, and the flag makes the next changeAccount log in without logging out
					// again.
					isFromBacktoGame = true;
					BaseBelvaZoCore.sendLog("青山悬浮窗切换账号");
					mBackToGameListener.onSuccess(new Bundle());
				}
			}

			@Override
			public void onLoginResult(int code, final UserInfoBean userInfoBean) {
				switch (code) {
				case SilasState.STATE_LOGIN_SUCCESS:
					BaseBelvaZoCore.sendLog("青山登录成功");
					String token = userInfoBean.getToken();
					String puid = userInfoBean.getUserID();
					String username = userInfoBean.getUserName();
					String appid = userInfoBean.getGameId();
					String platform = userInfoBean.getChannel();
					String extension = userInfoBean.getExtension();
					BaseBelvaZoCore.sendLog("userId--puid="+puid+"\n"+
							"username--username="+username+"\n"+
							"gameID--appid="+appid+"\n"+
							"channel-platform="+platform+"\n"+"extension="+extension);
					// Only the token and user fields go on, and the extension is only logged.
					// Success is reported later by the verification request.
					loginTo37(token, puid, platform, appid, username, mLoginListener);
					break;
				case SilasState.STATE_LOGIN_FAIL:
					BaseBelvaZoCore.sendLog("青山登录失败");
					mLoginListener.onFailture(203, "登录失败");
					break;
				case SilasState.STATE_LOGIN_CANCEL:
					BaseBelvaZoCore.sendLog("青山登录页面关闭");
					mLoginListener.onFailture(203, "登录取消");
					break;

				default:
					break;
				}
			}

			@Override
			public void onInitResult(int code, String param) {
				switch (code) {
				case SilasState.STATE_INIT_SUCCESS:
					BaseBelvaZoCore.sendLog("青山初始化成功");
					break;
				case SilasState.STATE_INIT_FAIL:
					BaseBelvaZoCore.sendLog("青山初始化失败");
					break;

				default:
					break;
				}
			}

			@Override
			public void onExtensionListener(Object first, Object second) {
			}

		});


		// Init success is reported right after the listener is registered, without waiting for
		// onInitResult, whose outcome is only logged.
		if (initListener != null) {
			initListener.onSuccess(new Bundle());
		} else {
			System.out.println("initListener  is null !");
		}
		// The exit callbacks follow onBackPressed in logout. Both report success to
		// mLoginListener, which logout set to the exit listener, before they finish the activity
		// and end the process.
		SilasSDK.getInstance().exitSDK(new SilasExitListener() {
			public void onSDKExit() {
				BaseBelvaZoCore.sendLog("已经调用SilasSDK.getInstance().onBackPressed();");
				Log.w("qingshan", "已经调用SilasSDK.getInstance().onBackPressed();");
				BaseBelvaZoCore.sendLog("青山onSDKExit");
				mLoginListener.onSuccess(new Bundle());
				((Activity)context).finish();
				System.exit(0);
			}

			@Override
			public void onGameExit() {
				BaseBelvaZoCore.sendLog("已经调用SilasSDK.getInstance().onBackPressed();");
				Log.w("qingshan", "已经调用SilasSDK.getInstance().onBackPressed();");
				BaseBelvaZoCore.sendLog("青山onGameExit");
				
				AlertDialog.Builder dialog = new AlertDialog.Builder(context);
				// The positive button is labeled cancel and has no listener, so it only closes the
				// dialog; the neutral confirm button exits.
				dialog.setTitle("您确定退出游戏吗").setCancelable(true).setPositiveButton("取消",  null).setNeutralButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int whichButton) {
						mLoginListener.onSuccess(new Bundle());
						((Activity)context).finish();
						System.exit(0);
					}
				}).show();
			}

		});
	}

	/**
	 * Stores the listener before starting the channel login, because the result arrives later
	 * through onLoginResult.
	 */
	@Override
	protected void loginPlatform(final SQResultListener loginListener) {
		upingData25g = false;
		mLoginListener = loginListener;
		SilasSDK.getInstance().login((Activity) context);
	}

	/**
	 * Verifies the channel token with the server, sending the user fields as a JSON string and the
	 * token separately. The reply goes to loginSuccessCallBack, and any request error reaches the
	 * listener with code 203.
	 */
	private void loginTo37(String token, String puid, String platform, String appid, String username, 
			final SQResultListener loginListener) {
		HashMap<String, String> loginMap = new HashMap<String, String>();
		loginMap.put("puid", puid);
		loginMap.put("platform", platform);
		loginMap.put("appid", appid);
		loginMap.put("username", username);
		String pdata = mapToJson(loginMap);
		MRequestManager requestManager = new MRequestManager(context);
		requestManager.verifyTokenRequst(pdata,token,
				new MRequestCallBack() {

			@Override
			public void onRequestSuccess(String content) {
				BelvaZoCore.sendLog("loginTo37 --> onRequest --> " + content);
				upingData25g = false;
				loginSuccessCallBack(content, loginListener);
			}

			@Override
			public void onRequestError(String errorMsg) {
				Log.e("qingshan", "二次验证失败,errorMsg="+errorMsg);
				upingData25g = false;
				loginListener.onFailture(203, errorMsg);
			}
		}, true);
	}

	/**
	 * Normally this logs the channel out, and onLogout, seeing isChangeAccount, starts the new
	 * login. If the channel already logged out (isFromBacktoGame), it logs in at once and clears
	 * both flags.
	 */
	@Override
	public void changeAccount(final Context context, SQResultListener changeAccountListener) {
		super.changeAccount(context, changeAccountListener);
		mChangeAccountListener = changeAccountListener;
		isChangeAccount = true;
		BaseBelvaZoCore.sendLog("青山开始切换账号...");
		if (!isFromBacktoGame) {
			SilasSDK.getInstance().logout((Activity) context);
		} else {
			BaseBelvaZoCore.sendLog("渠道方悬浮窗切换着账号---渠道方自己已经登出,这里直接登录");
			loginPlatform(changeAccountListener);
			isFromBacktoGame = false;
			isChangeAccount = false;
		}
	}

	@Override
	public void setBackToGameLoginListener(SQResultListener sqResultListener) {
		super.setBackToGameLoginListener(sqResultListener);
		mBackToGameListener = sqResultListener;
	}

	@Override
	protected void payPlatform(Context context, String orderId,
			String productTitle, String companyName, String serverId,
			String serverName, String extension, String roleId,
			String roleName, int roleLevel, float money, int ratio,
			String cpOrderId, String data, SQResultListener callback) {

		mPayListener = callback;

		// The notify URL comes from the pay_callback field of data. If data is not valid JSON, the
		// stack trace is printed and the default is kept.
		String notifyUrl = "";
		JSONObject json = new JSONObject();
		try {
			json = new JSONObject(data);
			notifyUrl = json.optString("pay_callback");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		BaseBelvaZoCore.sendLog("notifyUrl="+notifyUrl);

		// The price is cast to int, so money of 6.99 is sent as 6. Coin count and VIP come from
		// the last submitted role info, and the extension field carries cpOrderId.
		PayParams payParam = new PayParams.Builder()
				.setProductId("productId")
				.setProductName(productTitle)
				.setProductDescribe(productTitle)
				.setPrice((int)money)
				.setBuyNum(1)
				.setCoinNum(mBalance)
				.setCpOrderId(cpOrderId)
				.setNotifyUrl(notifyUrl)
				.setRoleId(roleId)
				.setRoleName(roleName)
				.setServerId(serverId)
				.setServerName(serverName)
				.setRoleLevel(roleLevel+"")
				.setVip(mVip)
				.setExtension(cpOrderId).build();

		SilasSDK.getInstance().pay((Activity) context, payParam);
	}

	@Override
	public void showExitDailog(Context context, SQResultListener exitListener) {
		logout(context, exitListener);
	}

	/**
	 * Also serves as the exit path: the listener is stored in mLoginListener so the exit callbacks
	 * from initSDK report to it. Exit data is sent only once role info exists, and onBackPressed
	 * then starts the channel exit flow.
	 */
	@Override
	public void logout(Context context, SQResultListener logoutListener) {
		super.logout(context, logoutListener);
		mLoginListener = logoutListener;
		BaseBelvaZoCore.sendLog("青山开始退出游戏...先提交数据");
		Log.w("qingshan", "你们按下返回键了......");
		if (isHasRole) {
			submitdataToQuanonor(mInfos, UserExtraData.TYPE_EXIT_GAME);
		} else {
			BaseBelvaZoCore.sendLog("还没有角色信息,不必上传");
			Log.w("qingshan", "还没有角色信息,不必上传");
		}
		SilasSDK.getInstance().onBackPressed();
	}

	@Override
	public void creatRoleInfo(HashMap<String, String> infos) {
		super.creatRoleInfo(infos);

		isHasRole = true;
		mInfos = infos;
		BelvaZoCore.getInstance();
		// Stores -1 as this role's level-up time, so submission uses the current time until an
		// upgrade records a time.
		SharedPrefreceUtil.setRoleLevelUpTime(context,infos.get("roleName"),-1);

		submitdataToQuanonor(infos,UserExtraData.TYPE_CREATE_ROLE);
	}

	@Override
	public void submitRoleInfo(HashMap<String, String> infos) {
		super.submitRoleInfo(infos);

		isHasRole = true;
		mInfos = infos;
		submitdataToQuanonor(infos,UserExtraData.TYPE_ENTER_GAME);

	}

	@Override
	public void upgradeRoleInfo(HashMap<String, String> infos) {
		super.upgradeRoleInfo(infos);

		mInfos = infos;
		BelvaZoCore.getInstance();
		// Records the current time as the role's level-up time, which submitdataToQuanonor reads
		// back. isHasRole is left unchanged here.
		SharedPrefreceUtil.setRoleLevelUpTime(context,infos.get("roleName"),System.currentTimeMillis());
		submitdataToQuanonor(infos, UserExtraData.TYPE_LEVEL_UP);
	}

	/**
	 * Sends the role fields from the map to the channel under the given event type. balance and
	 * roleCTime are parsed as numbers, so a missing or non-numeric value throws before anything is
	 * submitted. The parsed balance and VIP level are kept for later payments.
	 */
	private void submitdataToQuanonor(HashMap<String, String> infos, int flag) {
		BelvaZoCore.getInstance();
		String serverId = infos.get("serverId");
		BelvaZoCore.getInstance();
		String serverName = infos.get("serverName");
		BelvaZoCore.getInstance();
		String roleName = infos.get("roleName");
		BelvaZoCore.getInstance();
		String roleId = infos.get("roleId");
		BelvaZoCore.getInstance();
		String roleLevel = infos.get("roleLevel");
		BelvaZoCore.getInstance();
		String vipLevel = infos.get("vipLevel");
		BelvaZoCore.getInstance();
		String partyName = infos.get("partyName");
		BelvaZoCore.getInstance();
		String balance = infos.get("balance");
		BelvaZoCore.getInstance();
		String roleCTime = infos.get("roleCTime");
		BelvaZoCore.getInstance();
		String roleLevelMTime = infos.get("roleLevelMTime");

		mBalance = Integer.parseInt(balance);
		mVip = vipLevel;
		long time = SharedPrefreceUtil.getRoleLevelUpTime(context,roleName);
		// -1 means no time is stored for this role name, either because it was never stored or
		// because creation reset it, so the current time is used.
		if(time == -1){
			mRoleLevelUpTime = System.currentTimeMillis();
		}else{
			mRoleLevelUpTime = time;
		}
		BaseBelvaZoCore.sendLog("角色升级时间mRoleLevelUpTime="+mRoleLevelUpTime);

		UserExtraData userExtraData = new UserExtraData.Builder(flag)
		.setMoneyNum(mBalance)
		.setPartyName(partyName)
		.setRoleLevel(roleLevel)
		.setRoleID(roleId)
		.setRoleName(roleName)
		.setServerID(serverId)
		.setServerName(serverName)
		.setVip(mVip)
		.setRoleCreateTime(Long.parseLong(roleCTime))
		.setRoleLevelUpTime(mRoleLevelUpTime).build();
		
		SilasSDK.getInstance().submitExtraData(userExtraData);
	}

	/**
	 * Each lifecycle hook forwards to the channel SDK first and then to the superclass.
	 */
	@Override
	public void onStart() {
		SilasSDK.getInstance().onStart();
		super.onStart();
	}

	@Override
	public void onResume() {
		SilasSDK.getInstance().onResume();
		super.onResume();
	}

	@Override
	public void onPause() {
		SilasSDK.getInstance().onPause();
		super.onPause();
	}

	@Override
	public void onStop() {
		SilasSDK.getInstance().onStop();
		super.onStop();
	}

	@Override
	public void onRestart() {
		SilasSDK.getInstance().onRestart();
		super.onRestart();
	}

	@Override
	public void onDestroy() {
		SilasSDK.getInstance().onDestroy();
		super.onDestroy();
	}

	@Override
	public void onNewIntent(Intent intent) {
		SilasSDK.getInstance().onNewIntent(intent);
		super.onNewIntent(intent);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		SilasSDK.getInstance().onActivityResult(requestCode, resultCode, data);
		super.onActivityResult(requestCode, resultCode, data);
	}
}
