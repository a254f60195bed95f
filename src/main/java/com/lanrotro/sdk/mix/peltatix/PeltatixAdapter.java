/*
 * Connects the host's SilasPlugin calls to PeltatixSdk. Init sets the game id, shows the floating
 * view and binds the service. Login and pay open PeltatixSdk flows whose callback codes are turned
 * into SilasState results on SilasSDK's mSilasInitListener. A successful login stores the Peltatix
 * User through PeltatixUserHelper, and pay and role reporting both read that cached User back, so
 * a login has to succeed before either of them. onDestroy hides the floating view, and the other
 * lifecycle hooks are empty.
 */
package com.lanrotro.sdk.mix.peltatix;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;

import com.peltatix.sdk.listener.MenleLoginListener;
import com.peltatix.sdk.listener.MenleLogoutListener;
import com.peltatix.sdk.listener.MenlePayListener;
import com.peltatix.sdk.listener.MenleSwitchUserListerner;
import com.peltatix.sdk.model.Goods;
import com.peltatix.sdk.model.User;
import com.peltatix.sdk.tools.PeltatixSdk;
import com.lanrotro.sdk.base.SilasPlugin;
import com.lanrotro.sdk.constant.SilasState;
import com.lanrotro.sdk.primary.SilasSDK;
import com.lanrotro.sdk.primary.chat.ChatRecordBean;
import com.lanrotro.sdk.primary.extradata.UserExtraData;
import com.lanrotro.sdk.primary.lifecycle2.UserInfoBean;
import com.lanrotro.sdk.primary.pay.PayParams;

import java.lang.ref.SoftReference;

/**
 * Bridges the Peltatix SDK to SilasPlugin, translating each Peltatix callback code into the result
 * codes passed to SilasSDK's mSilasInitListener.
 */
public class PeltatixAdapter implements SilasPlugin {

    /**
     * Created lazily on the first getInstance call. PeltatixUserHelper reads gameId through this
     * same instance.
     */
    private static PeltatixAdapter instance;

    /**
     * Set on PeltatixSdk at init, placed in every Goods at pay, put into the UserInfoBean at login
     * and sent in role reports, so a change here affects all four.
     */
    private String gameId = "YOUR_GAME_ID";

    public static PeltatixAdapter getInstance() {
        if (instance == null) {
            instance = new PeltatixAdapter();
        }
        return instance;
    }

    @Override
    public void preInit() {
    }

    @Override
    public void init(Activity activity) {
        // The game id is handed to PeltatixSdk first, before the floating view and the service
        // binding below.
        PeltatixSdk.getInstance().setGameId(gameId);

        // The floating view's switch-user callback reaches the host only on code 0, and then as
        // onLogout. Any other code is ignored, and no new login is started here.
        PeltatixSdk.getInstance().setIsShowFloatview(true, new MenleSwitchUserListerner() {
            @Override
            public void callback(int code, String msg) {
                switch (code) {
                    case 0://成功
                        if (SilasSDK.getInstance().mSilasInitListener != null) {
                            SilasSDK.getInstance().mSilasInitListener.onLogout();
                        }
                        break;
                }
            }
        });

        //绑定SDK服务
        PeltatixSdk.getInstance().bindService(activity);
        // Success (code 1) is reported 200 ms after binding, without waiting for any confirmation
        // from PeltatixSdk. new Handler() needs a Looper on the calling thread, so init must run on
        // such a thread.
        new SoftReference<>(new Handler()).get().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (SilasSDK.getInstance().mSilasInitListener != null) {
                    SilasSDK.getInstance().mSilasInitListener.onInitResult(SilasState.STATE_INIT_SUCCESS, "init success");
                }
            }
        }, 200);
    }

    @Override
    public void pay(Activity activity, PayParams params) {

        // The price goes to Goods as text through String.valueOf, so Goods receives Java's string
        // form of whatever type getPrice returns.
        Goods goods = new Goods(params.getCpOrderId(), gameId, params.getServerId(), String.valueOf(params.getPrice()));
        goods.setCpExt(params.getExtension());
        // getCachedUser returns null when no login has been saved, and that value is passed to
        // payInit as it is.
        PeltatixSdk.getInstance().payInit(activity, PeltatixUserHelper.getCachedUser(), goods, new

                        MenlePayListener() {
                            @Override
                            public void callback(int code, String msg) {
                                if (SilasSDK.getInstance().mSilasInitListener != null) {
                                    // Peltatix pay codes map as follows: -2 to 8, -1 to 7, 0 to 6,
                                    // anything else to 9. If there is no listener, the result is
                                    // dropped.
                                    switch (code) {
                                        case -2:
                                            SilasSDK.getInstance().mSilasInitListener.onPayResult(SilasState.STATE_PAY_CANCEL, "pan cancel");
                                            break;
                                        case -1:
                                            SilasSDK.getInstance().mSilasInitListener.onPayResult(SilasState.STATE_PAY_FAIL, "pay fail");
                                            break;
                                        case 0:
                                            SilasSDK.getInstance().mSilasInitListener.onPayResult(SilasState.STATE_PAY_SUCCESS, "pay success");
                                            break;
                                        default:
                                            SilasSDK.getInstance().mSilasInitListener.onPayResult(SilasState.STATE_PAY_UNKNOW, "pay unknow error");
                                            break;
                                    }
                                }
                            }
                        });

    }

    @Override
    public void submitChatRecord(ChatRecordBean chatRecord) {

    }

    @Override
    public void submitExtraData(UserExtraData data) {
        // Only data type 2 is forwarded. See PeltatixUserHelper.reportExtraData.
        PeltatixUserHelper.reportExtraData(data);
    }

    @Override
    public void login(Activity activity) {
        PeltatixSdk.getInstance().loginInit(activity, new MenleLoginListener() {
            @Override
            public void callback(int code, String msg, User user) {
                // Code 0 is success, -1 is failure and -2 is cancel. Any other code is also
                // reported as a login failure. Failure and cancel hand the host an empty
                // UserInfoBean rather than null.
                switch (code) {
                    case 0://成功
                        // The User is saved before the host is told, so a pay or role report
                        // started from the host's onLoginResult already finds the cached User.
                        PeltatixUserHelper.saveUser(user);
                        // The host uid is the Peltatix user id, "_" and the channel, e.g. user 1234
                        // on channel "abc" gives "1234_abc".
                        UserInfoBean userInfoBean = new UserInfoBean(user.getUser_id() + "_" + SilasSDK.getInstance().getChannel(),
                                user.getUsername(), user.getAccess_token(), getGameId(), "");
                        if (SilasSDK.getInstance().mSilasInitListener != null) {
                            SilasSDK.getInstance().mSilasInitListener.onLoginResult(SilasState.STATE_LOGIN_SUCCESS, userInfoBean);
                        }
                        break;
                    case -1://失败
                        if (SilasSDK.getInstance().mSilasInitListener != null) {
                            SilasSDK.getInstance().mSilasInitListener.onLoginResult(SilasState.STATE_LOGIN_FAIL, new UserInfoBean());
                        }
                        break;
                    case -2://取消
                        if (SilasSDK.getInstance().mSilasInitListener != null) {
                            SilasSDK.getInstance().mSilasInitListener.onLoginResult(SilasState.STATE_LOGIN_CANCEL, new UserInfoBean());
                        }
                        break;
                    default:
                        if (SilasSDK.getInstance().mSilasInitListener != null) {
                            SilasSDK.getInstance().mSilasInitListener.onLoginResult(SilasState.STATE_LOGIN_FAIL, new UserInfoBean());
                        }
                        break;
                }
            }
        });
    }

    @Override
    public boolean hasSwitchAccount() {
        // Returns false, although the floating view's switch-user callback set in init still
        // reports a logout.
        return false;
    }

    @Override
    public void exit() {

    }

    @Override
    public void logout(Activity activity) {
        // Only code 0 reaches the host, as onLogout. The cached User in PeltatixUserHelper is not
        // cleared here, so getCachedUser keeps returning the last logged-in user.
        PeltatixSdk.getInstance().logout(activity, new MenleLogoutListener() {
            @Override
            public void callback(int code, String msg) {
                if (SilasSDK.getInstance().mSilasInitListener != null) {
                    switch (code) {
                        case 0://成功
                            SilasSDK.getInstance().mSilasInitListener.onLogout();
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    @Override
    public void openUserCenter(Activity activity) {

    }

    /**
     * Read by login for the UserInfoBean's fourth argument and by
     * PeltatixUserHelper.reportExtraData for "game_id".
     */
    public String getGameId() {
        return gameId;
    }


    @Override
    public boolean isExitSupported() {
        // Returns false, and exit() does nothing in this adapter.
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
        // Hides the floating view that init turned on with setIsShowFloatview.
        PeltatixSdk.getInstance().hideFloatingView();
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
