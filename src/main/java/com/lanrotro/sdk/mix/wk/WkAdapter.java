/*
 * Connects SilasPlugin to the Wk GameSdk. preInit registers the quit listener, and init builds the
 * GameInitConfig and waits for GameSdk's init callback. Login runs the SDK login, then trades its
 * token for a uid through WkUserManager. That uid is cached in ActivityTracker and read back for
 * pay and role reports, so login must finish first, and logout or quit clears it. The class itself
 * is the OnPayListener for every pay request, and init must run before login, pay, submitExtraData
 * or logout because it creates userManager.
 */
package com.lanrotro.sdk.mix.wk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.lanrotro.sdk.base.Callback;
import com.lanrotro.sdk.base.SilasPlugin;
import com.lanrotro.sdk.constant.SilasState;
import com.lanrotro.sdk.dialog.LoadingDialog;
import com.lanrotro.sdk.primary.SilasSDK;
import com.lanrotro.sdk.primary.chat.ChatRecordBean;
import com.lanrotro.sdk.primary.extradata.UserExtraData;
import com.lanrotro.sdk.primary.lifecycle2.UserInfoBean;
import com.lanrotro.sdk.primary.pay.PayParams;
import com.lanrotro.sdk.util.ActivityLogger;
import com.wk.game.api.GameInitConfig;
import com.wk.game.api.GameSdk;
import com.wk.game.bean.PayRequest;
import com.wk.game.bean.PayResult;
import com.wk.game.bean.User;
import com.wk.game.exception.GameException;
import com.wk.game.listener.OnInitListener;
import com.wk.game.listener.OnLoginListener;
import com.wk.game.listener.OnLogoutListener;
import com.wk.game.listener.OnPayListener;
import com.wk.game.listener.OnQuitListener;

public class WkAdapter extends OnPayListener implements SilasPlugin {

    /**
     * Created lazily on the first getInstance call. WkUserManager reads appId through this
     * instance.
     */
    private static WkAdapter instance;

    /**
     * Null until init runs, so preInit's quit callback, pay, submitExtraData, login and logout all
     * rely on init having run first.
     */
    private WkUserManager userManager;

    /**
     * Passed to GameInitConfig, placed in the UserInfoBean at login, and sent as "appid" when the
     * uid is fetched.
     */
    private String appId = "YOUR_APP_ID";

    private GameSdk gameSdk;

    public static WkAdapter getInstance() {
        if (instance == null) {
            instance = new WkAdapter();
        }
        return instance;
    }

    @Override
    public void preInit() {
        // Uses GameSdk.getInstace() before init has called GameSdk.setConfig. A successful quit is
        // forwarded to mSilasExitListener and then the cached uid is cleared; a failed quit is
        // only logged.
        GameSdk.getInstace().setOnQuitListener(new OnQuitListener() {
            @Override
            public void onQuitFailure(int code, GameException ex) {
                ActivityLogger.log("退出登录失败:" + ex.getErrorMessage());
            }

            @Override
            public void onQuitSucess(String msg) {
                if (SilasSDK.getInstance().mSilasExitListener != null) {
                    SilasSDK.getInstance().mSilasExitListener.onSDKExit();
                }
                userManager.clearUid();
            }
        });
    }

    @Override
    public void init(Activity activity) {
        userManager = new WkUserManager();

        // The builder is committed first, and the resulting config is then changed through setters
        // before it is handed to setConfig.
        GameInitConfig config = new GameInitConfig.Builder(activity).commit();
        config.setAppid(getAppId());
        // The cid is the fixed value "100000" for every build, not SilasSDK's channel.
        config.setCid("100000");//渠道id
        config.LoginWindowCloseBtn(true);//登录窗口关闭按钮是否显示(true:显示,false:不显示)


        // setConfig returns the GameSdk kept in gameSdk, and the init listener is attached to it
        // afterwards. The init result reaches the host only through these callbacks, not after a
        // fixed delay.
        gameSdk =  GameSdk.setConfig(config);

        gameSdk.setOnInitListener(new OnInitListener() {
            @Override
            public void onInitFailure(int code, GameException ex) {
                if (SilasSDK.getInstance().mSilasInitListener != null) {
                    SilasSDK.getInstance().mSilasInitListener.onInitResult(SilasState.STATE_INIT_FAIL, ex.getErrorMessage());
                }
            }

            @Override
            public void onInitSuccess(String msg) {
                if (SilasSDK.getInstance().mSilasInitListener != null) {
                    SilasSDK.getInstance().mSilasInitListener.onInitResult(SilasState.STATE_INIT_SUCCESS, "init success");
                }
            }
        });
    }

    @Override
    public void pay(Activity activity, PayParams params) {
        // The uid is the value fetchUid cached at login. With no login, getUid returns
        // ActivityTracker's default instead.
        PayRequest request = new PayRequest.CreateReq().setUid(userManager.getUid())
                .setCpOrderId(params.getCpOrderId())//游戏订单号
                .setGoodsName(params.getProductName())//商品名称
                .setGoodsId(params.getProductId())//商品Id
                .setMoney(String.valueOf(params.getPrice()))//商品金额
                .setCpCustom(params.getExtension())//游戏自定义字段
                .setRoleId(params.getRoleId())//角色Id
                .setServerId(params.getServerId()).commit();//角色区服Id

        // Registers this class as the pay listener, so onPaySuccess and onPayFailure below receive
        // the result of this request.
        GameSdk.getInstace().setOnPayListener(request, this);
    }

    @Override
    public void submitChatRecord(ChatRecordBean chatRecord) {

    }

    @Override
    public void submitExtraData(UserExtraData data) {
        userManager.reportData(data);
    }

    /**
     * Code 1 maps to success, and 0 or any other code maps to failure. A null PayResult, delivered
     * through the success callback, maps to unknown.
     */
    public void handlePayResult(PayResult payResult) {
        if (payResult != null) {
            if (SilasSDK.getInstance().mSilasInitListener != null) {
                if (payResult.getCode() == 1) {
                    SilasSDK.getInstance().mSilasInitListener.onPayResult(SilasState.STATE_PAY_SUCCESS, "pay success");
                } else if (payResult.getCode() == 0) {
                    SilasSDK.getInstance().mSilasInitListener.onPayResult(SilasState.STATE_PAY_FAIL, "pay fail");
                } else {
                    SilasSDK.getInstance().mSilasInitListener.onPayResult(SilasState.STATE_PAY_FAIL, "pay fail");
                }
            }
        } else {
            if (SilasSDK.getInstance().mSilasInitListener != null) {
                SilasSDK.getInstance().mSilasInitListener.onPayResult(SilasState.STATE_PAY_UNKNOW, "pay result has callback by success,but parameter was null");
            }
        }
    }

    @Override
    public void login(Activity activity) {
        // Cancel reports 5. SDK failure and uid fetch failure report 4. All of these pass a null
        // UserInfoBean, where the Peltatix adapter passes an empty one.
        GameSdk.getInstace().setOnLoginListener(new OnLoginListener() {
            @Override
            public void onLoginCancel() {
                if (SilasSDK.getInstance().mSilasInitListener != null) {
                    SilasSDK.getInstance().mSilasInitListener.onLoginResult(SilasState.STATE_LOGIN_CANCEL, null);
                }
            }

            @Override
            public void onLoginFailure(int code, GameException ex) {
                if (SilasSDK.getInstance().mSilasInitListener != null) {
                    SilasSDK.getInstance().mSilasInitListener.onLoginResult(SilasState.STATE_LOGIN_FAIL, null);
                }
            }

            @Override
            public void onLoginSuccess(Object obj) {
                handleLogin((User) obj);
            }

            // After the GameSdk login, a loading dialog stays up while the token is exchanged for
            // a uid over HTTP. Both outcomes dismiss the dialog before the host is told.
            public void handleLogin(User user) {
                LoadingDialog dialog = new LoadingDialog();
                dialog.showDialog(activity);
                // The GameSdk token is both sent to fetchUid and kept as the UserInfoBean's token.
                userManager.fetchUid(user.getToken(), new Callback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        handleUid(data);
                    }

                    @Override
                    public void onFail(String msg) {
                        dialog.dismissDialog();
                        if (SilasSDK.getInstance().mSilasInitListener != null) {
                            SilasSDK.getInstance().mSilasInitListener.onLoginResult(SilasState.STATE_LOGIN_FAIL, null);
                        }
                    }

                    // The host uid is the fetched uid, "_" and the channel, so uid 88 on channel
                    // "abc" gives "88_abc". The user name is empty, and appId fills the fourth
                    // field.
                    public void handleUid(String data) {
                        dialog.dismissDialog();
                        UserInfoBean userInfoBean = new UserInfoBean(data + "_" + SilasSDK.getInstance().getChannel()
                                , "", user.getToken(), getAppId(), "");
                        if (SilasSDK.getInstance().mSilasInitListener != null) {
                            SilasSDK.getInstance().mSilasInitListener.onLoginResult(SilasState.STATE_LOGIN_SUCCESS, userInfoBean);
                        }
                    }
                });
            }
        });
    }

    @Override
    public boolean hasSwitchAccount() {
        // Returns true, where DemoAdapter and PeltatixAdapter return false.
        return true;
    }

    @Override
    public void exit() {

    }

    @Override
    public void logout(Activity activity) {
        // A failed logout calls no host listener and leaves the cached uid in place. On success,
        // onLogout is sent before the uid is removed.
        GameSdk.getInstace().logout(new OnLogoutListener() {
            @Override
            public void onLogoutFailure(int code, GameException ex) {

            }

            @Override
            public void onLogoutSuccess(String msg) {
                if (SilasSDK.getInstance().mSilasInitListener != null) {
                    SilasSDK.getInstance().mSilasInitListener.onLogout();
                }
                userManager.clearUid();

            }
        });
    }

    @Override
    public void openUserCenter(Activity activity) {

    }

    public String getAppId() {
        return appId;
    }

    @Override
    public boolean isExitSupported() {
        return false;
    }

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
    public void onPayFailure(int code, GameException ex) {
        // Passes GameException's message to the host as the failure text.
        if (SilasSDK.getInstance().mSilasInitListener != null) {
            SilasSDK.getInstance().mSilasInitListener.onPayResult(SilasState.STATE_PAY_FAIL, ex.getErrorMessage());
        }
    }

    @Override
    public void onPaySuccess(Object object) {
        // Casts the success object to PayResult. handlePayResult covers a null value.
        handlePayResult((PayResult) object);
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
        // Uses SilasSDK's current activity rather than one passed to this plugin. This is the only
        // lifecycle hook that forwards to GameSdk.
        GameSdk.getInstace().sdkResume(SilasSDK.getInstance().getActivity());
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
