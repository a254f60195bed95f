/*
 * Static entry point that game code calls for init, login, logout, pay, quit and role data
 * reporting. setConfig must run first: it stores the config and context in static fields and
 * initializes MyVolley, FtnnRes and GameApi. Most operations then check isInited and report
 * problems through the listener's internalDone as a GameException instead of throwing. Requests
 * that pass the checks are handed to GameApi. Token and URL state lives in DBApi and is read fresh
 * on each call.
 */
package com.wk.game.api;

import android.app.Activity;
import android.content.Context;

import com.wk.game.bean.PayRequest;
import com.wk.game.bean.PayResult;
import com.wk.game.bean.ReportDataRequest;
import com.wk.game.bean.ReportDataResult;
import com.wk.game.bean.TokenInfo;
import com.wk.game.bean.User;
import com.wk.game.exception.GameException;
import com.wk.game.listener.OnCheckLoginListener;
import com.wk.game.listener.OnGetTokenInfoListener;
import com.wk.game.listener.OnInitListener;
import com.wk.game.listener.OnLoginListener;
import com.wk.game.listener.OnLogoutListener;
import com.wk.game.listener.OnPayListener;
import com.wk.game.listener.OnQuitListener;
import com.wk.game.listener.OnReportDataListener;
import com.wk.game.util.FtnnRes;
import com.wk.game.util.InitUrlBuilder;
import com.wk.game.util.PayUrlBuilder;
import com.wk.game.util.SystemUtils;
import com.wk.game.volley.MyVolley;

public class GameSdk {
    /**
     * Shared by every method. setConfig sets it, and sdkResume fills it in only when it is still
     * null.
     */
    public static Context mContext;

    /**
     * Created eagerly when the class loads, so getInstace and setConfig hand out this same object.
     */
    private static GameSdk api = new GameSdk();
    /**
     * Null until setConfig runs, so getConfig returns null before then.
     */
    private static GameInitConfig mConfig;

    private GameSdk(){}

    public static GameInitConfig getConfig() {
        return mConfig;
    }

    public static GameSdk getInstace() {
        if (api == null) {
            throw new IllegalStateException(FtnnRes.RStringStr("wk_no_inited"));
        }
        return api;
    }

    /**
     * Both the stored context and its application context must be non-null.
     */
    private static boolean hasContext() {
        return mContext != null && mContext.getApplicationContext() != null;
    }

    /**
     * All three must hold: a usable context, a stored config, and a URL in DBApi for this context,
     * as judged by isUrlEmpty. Until DBApi holds that URL, every guarded operation reports the
     * not-initialized error.
     */
    private boolean isInited() {
        return hasContext() && mConfig != null && !DBApi.getInstance().isUrlEmpty(mContext);
    }

    /**
     * A null config throws NullPointerException at getAppContext. A config without a usable
     * context throws IllegalStateException, but only after mConfig and mContext have already been
     * overwritten.
     */
    public static GameSdk setConfig(GameInitConfig config) {
        mConfig = config;
        mContext = config.getAppContext();
        if (hasContext()) {
            // MyVolley and FtnnRes get the application context, while GameApi gets mContext
            // exactly as the config supplied it.
            Context context = mContext.getApplicationContext();
            MyVolley.init(context);
            FtnnRes.init(context);
            GameApi.init(mContext);
        } else {
            throw new IllegalStateException(FtnnRes.RStringStr("wk_no_inited"));
        }
        return api;
    }

    /**
     * Every guarded method sends this exception to its listener, so callers get the failure
     * asynchronously rather than as a throw.
     */
    private GameException noInitedError() {
        return new GameException(FtnnRes.RStringStr("wk_no_inited"));
    }

    /**
     * 判断是否登录，只判断后台有无返回token，以及token是否过期
     * @param onCheckLoginListener
     */
    public void checkLogin(OnCheckLoginListener onCheckLoginListener) {
        // There are three outcomes: the not-initialized error, false, or true.
        if (!isInited()) {
            onCheckLoginListener.internalDone(noInitedError());
            return;
        }
        String token = DBApi.getInstance().readToken(mConfig.getAppContext());
        if (DBApi.getInstance().isValueEmpty(token)) {
            onCheckLoginListener.internalDone(false);
        } else {
            // A stored token still counts as logged out when isExpireVaild returns true.
            if (DBApi.getInstance().isExpireVaild(mConfig.getAppContext())) {
                onCheckLoginListener.internalDone(false);
                return;
            }
            onCheckLoginListener.internalDone(true);
        }
    }

    /**
     * Finishes the activity and then kills the app's own process. A null activity makes this do
     * nothing.
     */
    public void exit(Activity activity) {
        if (activity != null) {
            activity.finish();
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    public String getSdkVersion() {
        return SystemUtils.getSdkVersion();
    }

    public void getTokenInfo(OnGetTokenInfoListener onGetTokenInfoListener) {
        if (!isInited()) {
            onGetTokenInfoListener.internalDone(noInitedError());
            return;
        }
        // Stale entries are cleared before the token is read, so an overdue token comes back empty
        // and leads to the "please log in first" error.
        DBApi.getInstance().clearSpOverDue(mConfig.getAppContext());
        String token = DBApi.getInstance().readToken(mConfig.getAppContext());
        if (DBApi.getInstance().isValueEmpty(token)) {
            onGetTokenInfoListener.internalDone(new GameException("请先登录"));
            return;
        }
        TokenInfo tokenInfo = new TokenInfo();
        tokenInfo.setToken(token);
        onGetTokenInfoListener.internalDone(tokenInfo);
    }

    public boolean isOpenLoginWindowCloseBtn() {
        return mConfig.getLoginWindowCloseBtn();
    }

    /**
     * Needs both initialization and a non-empty stored token before GameApi performs the logout.
     * Otherwise the listener receives an error.
     */
    public void logout(OnLogoutListener onLogoutListener) {
        if (isInited()) {
            String token = DBApi.getInstance().readToken(mConfig.getAppContext());
            if (DBApi.getInstance().isValueEmpty(token)) {
                onLogoutListener.internalDone(new GameException("请先登录"));
                return;
            }
            GameApi.getInstance().logout(onLogoutListener);
            return;
        }
        onLogoutListener.internalDone(noInitedError());
    }

    /**
     * Does no isInited check. It reads the notice URL from DBApi and passes it with mode 1 to
     * loadUrlInActivity.
     */
    public void notice() {
        String url = DBApi.getInstance().readNoticeUrl(mContext);
        GameApi.getInstance().loadUrlInActivity(url, 1);
    }

    /**
     * Fills in only the pieces that are missing, in this order: mContext, the GameApi context,
     * then FtnnRes. Values that are already set are kept.
     */
    public void sdkResume(Context context) {
        if (mContext == null) {
            mContext = context;
        }
        if (GameApi.getInstance().getContext() == null) {
            GameApi.getInstance().setContext(context);
        }
        if (FtnnRes.AppContext == null) {
            FtnnRes.init(context);
        }
    }

    /**
     * The init URL is stored as the login URL only while DBApi has no expiry value saved.
     * initByUrl is called either way.
     */
    public <T> void setOnInitListener(OnInitListener onInitListener) {
        String initUrl = new InitUrlBuilder(mConfig).buildUrl();
        if (DBApi.getInstance().isValueEmpty(DBApi.getInstance().readExPires(mContext))) {
            DBApi.getInstance().saveLoginUrl(mContext, initUrl);
        }
        GameApi.getInstance().initByUrl(initUrl, onInitListener, mConfig);
    }

    public void setOnLoginListener(OnLoginListener<User> onLoginListener) {
        if (isInited()) {
            GameApi.getInstance().login(onLoginListener);
        } else {
            onLoginListener.internalDone(noInitedError());
        }
    }

    /**
     * Registers the listener with GameApi without any initialization check.
     */
    public void setOnLogoutListener(OnLogoutListener onLogoutListener) {
        GameApi.getInstance().setOnLoginoutListener(onLogoutListener);
    }

    /**
     * Checks run in this order: uid, goods name, CP order id, money, server number. Only the first
     * failing field is reported, and the pay URL is built only when every check passes.
     */
    public void setOnPayListener(PayRequest request, OnPayListener<PayResult> onPayListener) {
        if (!isInited()) {
            onPayListener.internalDone(noInitedError());
        } else if (DBApi.getInstance().isValueEmpty(request.getUid())) {
            onPayListener.internalDone(new GameException("Uid不能为空"));
        } else if (DBApi.getInstance().isValueEmpty(request.getGoodsName())) {
            onPayListener.internalDone(new GameException("商品名称不能为空"));
        } else if (DBApi.getInstance().isValueEmpty(request.getCpOrderId())) {
            onPayListener.internalDone(new GameException("开发商订单号不能为空"));
        } else if (DBApi.getInstance().isValueEmpty(request.getMoney())) {
            onPayListener.internalDone(new GameException("商品金额不能为空"));
        } else if (DBApi.getInstance().isValueEmpty(request.getServerNo())) {
            onPayListener.internalDone(new GameException("游戏区服ID不能为空"));
        } else {
            String payurl = new PayUrlBuilder(mConfig, request).buildUrl(mConfig.getAppContext());
            GameApi.getInstance().pay(payurl, onPayListener);
        }
    }

    public void setOnQuitListener(OnQuitListener onQuitListener) {
        if (isInited()) {
            GameApi.getInstance().exit(onQuitListener);
        } else {
            onQuitListener.internalDone(noInitedError());
        }
    }

    /**
     * Checks run in this order: uid, role id, role name, role level, server id. The first empty
     * one is reported. ReportDataRequest.CreateReq leaves role level null unless it is set, so
     * omitting it stops here.
     */
    public void setOnReportDataListener(ReportDataRequest request, OnReportDataListener<ReportDataResult> callback) {
        if (!isInited()) {
            callback.internalDone(noInitedError());
        } else if (DBApi.getInstance().isValueEmpty(request.getmUid())) {
            callback.internalDone(new GameException("Uid不能为空"));
        } else if (DBApi.getInstance().isValueEmpty(request.getmRoleId())) {
            callback.internalDone(new GameException("RoleId不能为空"));
        } else if (DBApi.getInstance().isValueEmpty(request.getmRoleName())) {
            callback.internalDone(new GameException("RoleName不能为空"));
        } else if (DBApi.getInstance().isValueEmpty(request.getmRoleLevel())) {
            callback.internalDone(new GameException("RoleLevel不能为空"));
        } else if (DBApi.getInstance().isValueEmpty(request.getmServerId())) {
            callback.internalDone(new GameException("ServerId不能为空"));
        } else {
            GameApi.getInstance().reportData(request, callback);
        }
    }
}
