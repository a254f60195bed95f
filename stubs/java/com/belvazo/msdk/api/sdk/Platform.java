package com.belvazo.msdk.api.sdk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.belvazo.msdk.api.InitBean;
import com.belvazo.msdk.api.SQResultListener;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the BelvaZo host SDK's Platform: not the real library. The base of a plug-in: it
 * keeps what the host gave it and leads the host's init, login and pay to initPlatform,
 * loginPlatform and payPlatform. The other calls have no host part here.
 */
public abstract class Platform {

    protected Context context;
    protected SQResultListener initListener;
    /** The host's flag for a login in progress; a plug-in clears it. */
    protected boolean upingData25g;

    /** The host creates the plug-in when it starts, and that starts the plug-in's init. */
    public Platform(Context context, InitBean initBean, SQResultListener listener) {
        this.context = context;
        this.initListener = listener;
        initPlatform();
    }

    protected abstract void initPlatform();

    protected abstract void loginPlatform(SQResultListener loginListener);

    protected abstract void payPlatform(Context context, String orderId, String productTitle,
            String companyName, String serverId, String serverName, String extension, String roleId,
            String roleName, int roleLevel, float money, int ratio, String cpOrderId, String data,
            SQResultListener callback);

    public void login(Context context, SQResultListener loginListener) {
        loginPlatform(loginListener);
    }

    public void pay(Context context, String orderId, String productTitle, String companyName,
            String serverId, String serverName, String extension, String roleId, String roleName,
            int roleLevel, float money, int ratio, String cpOrderId, String data,
            SQResultListener payListener) {
        payPlatform(context, orderId, productTitle, companyName, serverId, serverName, extension,
                roleId, roleName, roleLevel, money, ratio, cpOrderId, data, payListener);
    }

    public void changeAccount(Context context, SQResultListener changeAccountListener) {
    }

    public void setBackToGameLoginListener(SQResultListener backToGameListener) {
    }

    public void showExitDailog(Context context, SQResultListener exitListener) {
    }

    public void logout(Context context, SQResultListener logoutListener) {
    }

    public void creatRoleInfo(HashMap<String, String> infos) {
    }

    public void submitRoleInfo(HashMap<String, String> infos) {
    }

    public void upgradeRoleInfo(HashMap<String, String> infos) {
    }

    protected String mapToJson(HashMap<String, String> map) {
        return new JSONObject(map).toString();
    }

    /** Hands the host account from the verify answer's "data" to the listener. */
    protected void loginSuccessCallBack(String content, SQResultListener loginListener) {
        try {
            JSONObject data = new JSONObject(content).getJSONObject("data");
            Bundle bundle = new Bundle();
            for (Iterator<String> keys = data.keys(); keys.hasNext(); ) {
                String key = keys.next();
                bundle.putString(key, data.getString(key));
            }
            loginListener.onSuccess(bundle);
        } catch (JSONException e) {
            loginListener.onFailture(203, "登录数据解析失败");
        }
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onRestart() {
    }

    public void onDestroy() {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
