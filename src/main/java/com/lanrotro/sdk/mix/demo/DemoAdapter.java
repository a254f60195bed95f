/*
 * Implements SilasPlugin without any third-party SDK. Init, pay, login, logout and both submit
 * calls report success to listeners held on SilasSDK's singleton: some do so at once, and some 200
 * ms later through a Handler. Every listener is null-checked first, so a result is dropped when
 * the host has not registered one. preInit and the lifecycle hooks do nothing, and exit and
 * openUserCenter only log.
 */
package com.lanrotro.sdk.mix.demo;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.lanrotro.sdk.base.SilasPlugin;
import com.lanrotro.sdk.constant.SilasState;
import com.lanrotro.sdk.primary.SilasSDK;
import com.lanrotro.sdk.primary.chat.ChatRecordBean;
import com.lanrotro.sdk.primary.extradata.UserExtraData;
import com.lanrotro.sdk.primary.lifecycle2.UserInfoBean;
import com.lanrotro.sdk.primary.pay.PayParams;
import com.lanrotro.sdk.util.ActivityLogger;

import java.lang.ref.SoftReference;

public class DemoAdapter implements SilasPlugin {
    /**
     * Single shared instance, created on the first getInstance call and kept from then on.
     */
    private static DemoAdapter instance;

    public static DemoAdapter getInstance() {
        if (instance == null) {
            instance = new DemoAdapter();
        }
        return instance;
    }

    @Override
    public void preInit() {

    }

    @Override
    public void init(Activity activity) {
        //SDK初始化成功，回调onInitResult接口
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 200 ms after init on the Looper of the thread that called init, since new
                // Handler() binds to that thread. The listener is read when the Runnable runs, so
                // one registered during the delay still gets the result.
                if (SilasSDK.getInstance().mSilasInitListener != null) {
                    SilasSDK.getInstance().mSilasInitListener.onInitResult(SilasState.STATE_INIT_SUCCESS, "init success");
                }
            }
        }, 200);

    }

    @Override
    public void pay(Activity activity, PayParams params) {

        //支付成功回调接口
        if (SilasSDK.getInstance().mSilasInitListener != null) {
            // Reports success whatever PayParams holds, because neither params nor activity is
            // read.
            SilasSDK.getInstance().mSilasInitListener.onPayResult(SilasState.STATE_PAY_SUCCESS, "success");
        }
    }

    @Override
    public void submitChatRecord(ChatRecordBean chatRecord) {
        //提交聊天记录成功，回调onSuccess接口
        new SoftReference<>(new Handler()).get().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Uses mOnSubmitChatRecordListener, a listener separate from mSilasInitListener.
                // The chat record itself is never read.
                if (SilasSDK.getInstance().mOnSubmitChatRecordListener != null) {
                    SilasSDK.getInstance().mOnSubmitChatRecordListener.onSuccess("submit chat record success");
                }
            }
        }, 200);

    }

    @Override
    public void submitExtraData(UserExtraData data) {
        //提交游戏数据成功，回调onSuccess接口
        new SoftReference<>(new Handler()).get().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (SilasSDK.getInstance().mOnSubmitExtraDataListener != null) {
                    // Passes the fixed type 2 for every submission, because data is never read.
                    SilasSDK.getInstance().mOnSubmitExtraDataListener.onSuccess(2, "submit success");
                }
            }
        }, 200);
    }

    @Override
    public void login(Activity activity) {
        //登录成功回调onLoginResult接口
        if (SilasSDK.getInstance().mSilasInitListener != null) {
            // Fixed identity. The channel is at the front of the uid here, while the Peltatix and Wk
            // adapters append it.
            SilasSDK.getInstance().mSilasInitListener.onLoginResult(SilasState.STATE_LOGIN_SUCCESS, new UserInfoBean(SilasSDK.getInstance().getChannel() + "_qqqqqq"
                    , "demo_userName", "demo_token", "1", "demo_extension"));
        }
    }

    @Override
    public boolean hasSwitchAccount() {
        return false;
    }

    @Override
    public void exit() {
        // Only logs at error level under the tag "SilasSDK". mSilasExitListener is not called
        // here.
        Log.e("SilasSDK", "exit调用成功");
    }

    @Override
    public void logout(Activity activity) {
        //注销账号成功，回调onLogout接口
        if (SilasSDK.getInstance().mSilasInitListener != null) {
            // Called synchronously, so the host sees onLogout before logout returns.
            SilasSDK.getInstance().mSilasInitListener.onLogout();
        }
    }

    @Override
    public void openUserCenter(Activity activity) {
        // Only writes a message through ActivityLogger.
        ActivityLogger.log("个人中心页面调用成功");
    }

    /**
     * Returns true, unlike the Peltatix and Wk adapters.
     */
    @Override
    public boolean isExitSupported() {
        return true;
    }

    /**
     * This hook and all the remaining lifecycle hooks are empty.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    @Override
    public void onRestart() {

    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }
}
