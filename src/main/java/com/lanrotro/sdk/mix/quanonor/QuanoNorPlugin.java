/*
 * Adapts the platform's SilasPlugin calls to the channel SDK. init registers one
 * QuanoNorInitListener whose callbacks turn channel result codes into SilasState values and pass
 * them to the init listener stored on SilasSDK. Login, logout, pay and user-centre calls go to
 * QuanoNorPlatform or QuanoNorUser, and Activity lifecycle events go to SGSDK. PluginLoader builds
 * its own instance by reflection, so the plugin in use is a different object from the one
 * getInstance returns; the class keeps no per-instance state, so both behave alike. SilasSDK.init
 * must set the listener first, or every callback is silently dropped.
 */
package com.lanrotro.sdk.mix.quanonor;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.quanonor.sdk.SGSDK;
import com.quanonor.sdk.platform.QuanoNorInitListener;
import com.quanonor.sdk.platform.QuanoNorPlatform;
import com.quanonor.sdk.plugin.QuanoNorUser;
import com.quanonor.sdk.verify.UToken;
import com.lanrotro.sdk.constant.SilasState;
import com.lanrotro.sdk.plugin.SilasPlugin;
import com.lanrotro.sdk.primary.SilasSDK;
import com.lanrotro.sdk.primary.chat.ChatRecordBean;
import com.lanrotro.sdk.primary.extradata.UserExtraData;
import com.lanrotro.sdk.primary.lifecycle2.UserInfoBean;
import com.lanrotro.sdk.primary.pay.PayParams;

/**
 * 蜀果服务器适配器
 */
public class QuanoNorPlugin implements SilasPlugin {
    /**
     * Created on the first getInstance call and reused after that; PluginLoader calls getInstance
     * only to read the class name.
     */
    private static QuanoNorPlugin sInstance;

    public static QuanoNorPlugin getInstance(){
        if(sInstance==null){
            sInstance = new QuanoNorPlugin();
        }
        return sInstance;
    }

    @Override
    public void exit() {
        // Exit is handed entirely to QuanoNorUser; nothing in this class is released.
        QuanoNorUser.getInstance().exit();
    }

    /**
     * 初始化
     */
    @Override
    public void init(Activity activity) {
        QuanoNorPlatform.getInstance().init(activity, new QuanoNorInitListener() {
            @Override
            public void onInitResult(int result, String msg) {
                // This check runs on every callback, so results that arrive before SilasSDK.init
                // stores a listener, or after it was given null, are discarded.
                if(SilasSDK.getInstance().mSilasInitListener!=null){
                    // Only code 1 (success) and code 2 (failure) are forwarded; any other code
                    // produces no callback at all.
                    switch (result){
                        case 2:
                            SilasSDK.getInstance().mSilasInitListener.onInitResult(SilasState.STATE_INIT_FAIL,"init fail");
                            break;
                        case 1:
                            SilasSDK.getInstance().mSilasInitListener.onInitResult(SilasState.STATE_INIT_SUCCESS,"init success");
                            break;
                    }
                }
            }

            @Override
            public void onSwitchAccount(UToken token) {
                if(SilasSDK.getInstance().mSilasInitListener!=null){
                    // The user ID joins the channel user ID and SilasSDK's channel with an
                    // underscore: user 123 with the "10002" that SilasSDK holds gives "123_10002".
                    // The sign comes from getSign and is therefore empty.
                    SilasSDK.getInstance().mSilasInitListener.onSwitchAccount(new UserInfoBean(
                            token.getUserID() + "_" + SilasSDK.getInstance().getChannel(),
                            token.getUsername(), token.getToken(), getSign(), ""
                    ));
                }
            }

            @Override
            public void onPayResult(int result, String msg) {
                if(SilasSDK.getInstance().mSilasInitListener!=null){
                    // Codes 10, 11, 33 and 34 map to success, failure, cancel and unknown error;
                    // any other code is dropped.
                    switch (result){
                        case 10:
                            SilasSDK.getInstance().mSilasInitListener.onPayResult(SilasState.STATE_PAY_SUCCESS,"pay success");
                            break;
                        case 11:
                            SilasSDK.getInstance().mSilasInitListener.onPayResult(SilasState.STATE_PAY_FAIL,"pay fail");
                            break;
                        case 33:
                            SilasSDK.getInstance().mSilasInitListener.onPayResult(SilasState.STATE_PAY_CANCEL,"pay cancel");
                            break;
                        case 34:
                            SilasSDK.getInstance().mSilasInitListener.onPayResult(SilasState.STATE_PAY_UNKNOW,"pay unknow error");
                            break;
                    }
                }
            }

            @Override
            public void onLogout() {
                if(SilasSDK.getInstance().mSilasInitListener!=null){
                    SilasSDK.getInstance().mSilasInitListener.onLogout();
                }
            }

            @Override
            public void onLoginResult(int result, UToken token) {
                if(SilasSDK.getInstance().mSilasInitListener!=null){
                    // Code 4 builds the same UserInfoBean shape as onSwitchAccount. Codes 5 and 6
                    // both report failure with an empty UserInfoBean, and other codes are ignored.
                    switch (result){
                        case 4:
                            SilasSDK.getInstance().mSilasInitListener.onLoginResult(SilasState.STATE_LOGIN_SUCCESS,
                                    new UserInfoBean(
                                            token.getUserID() + "_" + SilasSDK.getInstance().getChannel(),
                                            token.getUsername(), token.getToken(), getSign(), ""
                                    ));
                            break;
                        case 5:
                        case 6:
                            SilasSDK.getInstance().mSilasInitListener.onLoginResult(SilasState.STATE_LOGIN_FAIL,new UserInfoBean());
                            break;
                    }
                }
            }
        });
    }

    /**
     * 支付
     */
    @Override
    public void pay(Activity activity, PayParams silasParams) {
        com.quanonor.sdk.PayParams quanonorParams = new com.quanonor.sdk.PayParams();
        // Each order is sent as a single unit. The remaining fields are copied from the platform
        // PayParams, and the role level is passed through Integer.valueOf.
        quanonorParams.setBuyNum(1);
        quanonorParams.setCoinNum(silasParams.getCoinNum());
        quanonorParams.setExtension(silasParams.getExtension());
        quanonorParams.setPrice(silasParams.getPrice());
        quanonorParams.setProductId(silasParams.getProductId());
        quanonorParams.setProductName(silasParams.getProductName());
        quanonorParams.setCpOrderID(silasParams.getCpOrderId());
        quanonorParams.setProductDesc(silasParams.getProductDescribe());
        quanonorParams.setRoleId(silasParams.getRoleId());
        quanonorParams.setRoleLevel(Integer.valueOf(silasParams.getRoleLevel()));
        quanonorParams.setRoleName(silasParams.getRoleName());
        quanonorParams.setServerId(silasParams.getServerId());
        quanonorParams.setServerName(silasParams.getServerName());
        quanonorParams.setVip(silasParams.getVip());
        quanonorParams.setPayNotifyUrl(silasParams.getNotifyUrl());

        QuanoNorPlatform.getInstance().pay(activity,quanonorParams);
    }

    /**提交扩展数据
     * @param data 扩展数据bean
     */
    @Override
    public void submitExtraData(UserExtraData data) {
        // Conversion and error handling live in QuanoNorExtraDataSubmitter.
        QuanoNorExtraDataSubmitter.submitExtraData(data);
    }

    /**
     * 在某些渠道属于空实现的方法
     */
    @Override
    public void submitChatRecord(ChatRecordBean bean) {

    }

    @Override
    public void login(Activity activity) {
        QuanoNorPlatform.getInstance().login(activity);
    }

    @Override
    public void logout(Activity activity) {
        // The channel logout takes no Activity, so the parameter is not used.
        QuanoNorPlatform.getInstance().logout();
    }

    @Override
    public void showUserCenter(Activity activity) {
        QuanoNorUser.getInstance().showAccountCenter();
    }

    @Override
    public boolean isSupportShowUserCenter() {
        // Returns false regardless of showUserCenter, which still opens QuanoNorUser's account
        // centre whenever it is called.
        return false;
    }

    @Override
    public boolean isSupportExitGame() {
        // Exit support is whatever QuanoNorUser reports for the "exit" feature.
        return QuanoNorUser.getInstance().isSupport("exit");
    }

    @Override
    public void release() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Activity lifecycle events from here to onStop go straight to SGSDK, except the two
        // instance-state callbacks, which do nothing.
        SGSDK.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        SGSDK.getInstance().onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        SGSDK.getInstance().onConfigurationChanged(newConfig);
    }

    @Override
    public void onDestroy() {
        SGSDK.getInstance().onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        SGSDK.getInstance().onNewIntent(intent);
    }

    @Override
    public void onPause() {
        SGSDK.getInstance().onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // SGSDK's method is spelled onRequestPermissionResult, in the singular; the arguments pass
        // through unchanged.
        SGSDK.getInstance().onRequestPermissionResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onRestart() {
        SGSDK.getInstance().onRestart();
    }

    /**
     * Saved state is neither forwarded to SGSDK nor restored here.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    public void onResume() {
        SGSDK.getInstance().onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onStart() {
        SGSDK.getInstance().onStart();
    }

    @Override
    public void onStop() {
        SGSDK.getInstance().onStop();
    }

    /**
     * Always returns an empty string, so the login and switch-account UserInfoBeans carry an empty
     * sign.
     */
    public String getSign() {
        return "";
    }
}
