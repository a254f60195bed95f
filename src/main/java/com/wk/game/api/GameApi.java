/*
 * Implements the SDK's main flows as one process-wide instance whose Context must be set through
 * init or setContext before any call, since every request, page and stored value uses it. Init,
 * logout and report go to the server through RequestHelper with a ResponseListener and treat a
 * JSON code of 1 as success. Any other code, a parse error or a transport error reaches the
 * caller's listener as a GameException. Login, pay and exit open DialogWebActivity pages and keep
 * the caller's listener. The page answers later through logined, the static pay listener or
 * exitClicked. Init and login results are stored through DBApi for later requests and URLs.
 */
package com.wk.game.api;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.wk.game.bean.InitBean;
import com.wk.game.bean.PayResult;
import com.wk.game.bean.ReportDataRequest;
import com.wk.game.bean.ReportDataResult;
import com.wk.game.bean.User;
import com.wk.game.exception.GameException;
import com.wk.game.listener.OnInitListener;
import com.wk.game.listener.OnLoginListener;
import com.wk.game.listener.OnLogoutListener;
import com.wk.game.listener.OnPayListener;
import com.wk.game.listener.OnQuitListener;
import com.wk.game.listener.OnReportDataListener;
import com.wk.game.ui.CustomWebActivity;
import com.wk.game.ui.DialogWebActivity;
import com.wk.game.ui.InitActivity;
import com.wk.game.util.RequestHelper;
import com.wk.game.util.WebUrlUtils;
import com.wk.game.volley.ResponseListener;

import org.json.JSONObject;

/**
 * SDK 的业务实现：初始化、登录、注销、支付、退出、角色上报。接口应答为 {code, msg, data}，code 为 1 表示成功。
 */
public class GameApi {
    /**
     * Created when the class loads, so getInstance never returns null, but mContext stays null
     * until init or setContext runs.
     */
    private static GameApi api = new GameApi();
    private Context mContext;
    /**
     * Set by login and read by logined. It is never cleared here, so a page answer that arrives
     * without a new login call goes to the last listener.
     */
    private OnLoginListener<User> mLoginListener;
    /**
     * Extra logout listener set through setOnLoginoutListener. A successful logout also tells it,
     * unless it is the very object passed to logout, so one listener never hears the same success
     * twice.
     */
    private OnLogoutListener mLogoutListener;
    /**
     * Set by exit and called by exitClicked when the exit page reports that the player chose to
     * quit.
     */
    private OnQuitListener mQuitListener;

    private GameApi() {
    }

    public static GameApi getInstance() {
        return api;
    }

    /**
     * Static form of setContext that acts on the single instance.
     */
    public static void init(Context context) {
        api.mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    public void setContext(Context context) {
        this.mContext = context;
    }

    /**
     * 请求初始化接口，保存下发的配置，打开启动页后回调。
     */
    public void initByUrl(String url, final OnInitListener listener, final GameInitConfig config) {
        // The response is handled on the main thread, as ResponseListener promises, so opening
        // InitActivity from here is allowed.
        RequestHelper.getInstance().requestString(url, new ResponseListener() {
            @Override
            public void onResponse(String response) {
                InitBean bean;
                try {
                    bean = new Gson().fromJson(response, InitBean.class);
                } catch (RuntimeException e) {
                    listener.internalDone(new GameException("初始化失败:" + response));
                    return;
                }
                // A bean with a code other than 1 or with no data fails with its own code and msg.
                // A null bean, as Gson gives for an empty body, fails with code 0.
                if (bean == null || bean.getCode() != 1 || bean.getData() == null) {
                    listener.internalDone(new GameException(bean == null ? 0 : bean.getCode(), bean == null ? "初始化失败" : bean.getMsg()));
                    return;
                }
                // Saving runs before InitActivity.loadInit and the success callback, so the stored
                // URLs already exist when either of them runs.
                saveInitData(bean.getData(), response);
                InitActivity.loadInit(mContext, config);
                listener.internalDone(bean.getMsg());
            }

            @Override
            public void onErrorResponse(String error) {
                listener.internalDone(new GameException(error));
            }
        });
    }

    /**
     * Copies the init data into DBApi. The five endpoint URLs are written with no null check. Each
     * optional section is written only when present, so an absent section leaves the values stored
     * by an earlier init in place.
     */
    private void saveInitData(InitBean.DataEntity data, String response) {
        DBApi db = DBApi.getInstance();
        db.saveLoginUrl(mContext, data.getLoginUrl());
        db.saveLoginoutUrl(mContext, data.getLogoutUrl());
        db.savePayUrl(mContext, data.getPayUrl());
        db.saveExitUrl(mContext, data.getQuitUrl());
        db.saveReportDataUrl(mContext, data.getReportDataUrl());
        if (data.getUrlParam() != null) {
            db.saveUrlParam(mContext, new Gson().toJson(data.getUrlParam()));
        }
        if (data.getNoticeConfig() != null) {
            db.saveNoticeStatus(mContext, data.getNoticeConfig().getDisplayStatus());
            db.saveNoticeUrl(mContext, data.getNoticeConfig().getNoticeUrl());
        }
        if (data.getHtml5Config() != null) {
            db.saveHtmlVersion(mContext, data.getHtml5Config().getVersion());
            db.saveZipDownloadUrl(mContext, data.getHtml5Config().getDownloadUrl());
        }
        if (data.getUpdateConfig() != null) {
            db.saveVersion(mContext, data.getUpdateConfig().getVersion());
            db.saveDownloadUrl(mContext, data.getUpdateConfig().getDownloadUrl());
            db.saveForce(mContext, data.getUpdateConfig().getForce());
        }
        if (data.getGameHallConfig() != null) {
            db.saveGameHallUrl(mContext, data.getGameHallConfig().getGameHallApkUrl());
        }
        if (data.getFloatMenuConfig() != null) {
            db.saveMenuUrl(mContext, data.getFloatMenuConfig().getMenuUrl());
            // 原样保存，菜单项(menuList)由 FloatMenuConfig 读取
            try {
                // Reads the section again from the raw response rather than from the bean, so the
                // stored JSON is exactly what the server sent. A parse failure is only printed,
                // and init still succeeds.
                db.saveFloatMenuInfo(mContext, new JSONObject(response).getJSONObject("data").getJSONObject("floatMenuConfig").toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The listener is stored before the page opens, because the result comes back later through
     * logined.
     */
    public void login(OnLoginListener<User> listener) {
        mLoginListener = listener;
        DialogWebActivity.login(mContext);
    }

    /**
     * 登录页回传 token 信息({token, expires})，为空表示取消登录。
     */
    public void logined(String tokenInfo, WebView webView, String url) {
        // The login dialog is closed first on every path, even when no listener is registered.
        if (DialogWebActivity.instance != null) {
            DialogWebActivity.instance.finish();
        }
        if (mLoginListener == null) {
            return;
        }
        // An empty or null tokenInfo is the cancel signal and leaves the stored token untouched.
        if (TextUtils.isEmpty(tokenInfo)) {
            mLoginListener.onLoginCancel();
            return;
        }
        User user;
        try {
            user = new Gson().fromJson(tokenInfo, User.class);
        } catch (RuntimeException e) {
            mLoginListener.internalDone(new GameException("登录信息错误:" + tokenInfo));
            return;
        }
        // Parsed input without a usable token fails in the same way as malformed input;
        // DBApi.isValueEmpty decides what counts as empty.
        if (user == null || DBApi.getInstance().isValueEmpty(user.getToken())) {
            mLoginListener.internalDone(new GameException("登录信息错误:" + tokenInfo));
            return;
        }
        // Token and expiry are stored before the listener runs, so code inside the callback
        // already sees the new session.
        DBApi.getInstance().saveToken(mContext, user.getToken());
        DBApi.getInstance().saveExPires(mContext, user.getExpires());
        mLoginListener.internalDone(user);
    }

    public void setOnLoginoutListener(OnLogoutListener listener) {
        mLogoutListener = listener;
    }

    /**
     * 请求注销接口，成功后清除本地 token。
     */
    public void logout(final OnLogoutListener listener) {
        RequestHelper.getInstance().requestString(WebUrlUtils.getLogoutUrl(mContext), new ResponseListener() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    // optInt gives 0 when code is missing. For example, {"code":0,"msg":"x"} and a
                    // body with no code both fail, the first as GameException(0, "x"), and both
                    // keep the stored token.
                    if (json.optInt("code") != 1) {
                        listener.internalDone(new GameException(json.optInt("code"), json.optString("msg")));
                        return;
                    }
                    // Token, uid and expiry are cleared before any listener runs. The call's own
                    // listener is told first, then the global one.
                    DBApi.getInstance().clearTokenAndUid(mContext);
                    DBApi.getInstance().saveExPires(mContext, 0);
                    listener.internalDone(json.optString("msg"));
                    if (mLogoutListener != null && mLogoutListener != listener) {
                        mLogoutListener.internalDone(json.optString("msg"));
                    }
                } catch (Exception e) {
                    // Reached when the response is not a JSON object.
                    listener.internalDone(new GameException("注销失败:" + response));
                }
            }

            @Override
            public void onErrorResponse(String error) {
                listener.internalDone(new GameException(error));
            }
        });
    }

    public void pay(String payUrl, OnPayListener<PayResult> listener) {
        // The pay listener lives in a static field of DialogWebActivity, so only the listener from
        // the latest pay call is kept.
        DialogWebActivity.mPayListener = listener;
        DialogWebActivity.loadUrl(mContext, payUrl);
    }

    public void exit(OnQuitListener listener) {
        mQuitListener = listener;
        DialogWebActivity.exit(mContext);
    }

    /**
     * 退出页点击了退出
     */
    public void exitClicked() {
        // Without an earlier exit call there is no listener, and the click is ignored.
        if (mQuitListener != null) {
            mQuitListener.internalDone("退出游戏");
        }
    }

    /**
     * 请求角色上报接口，回调接口的 msg。
     */
    public void reportData(ReportDataRequest request, final OnReportDataListener<ReportDataResult> listener) {
        // Builds the report URL from the stored base, the appid, the current token and the role
        // fields. appendQueryParameter encodes each value. On success the result carries only the
        // answer's msg.
        String url = Uri.parse(DBApi.getInstance().readReportDataUrl(mContext)).buildUpon()
                .appendQueryParameter("appid", GameSdk.getConfig().getAppid())
                .appendQueryParameter("token", DBApi.getInstance().readToken(mContext))
                .appendQueryParameter("uid", request.getmUid())
                .appendQueryParameter("roleid", request.getmRoleId())
                .appendQueryParameter("rolename", request.getmRoleName())
                .appendQueryParameter("rolelevel", request.getmRoleLevel())
                .appendQueryParameter("serverid", request.getmServerId())
                .build().toString();
        RequestHelper.getInstance().requestString(url, new ResponseListener() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    if (json.optInt("code") != 1) {
                        listener.internalDone(new GameException(json.optInt("code"), json.optString("msg")));
                        return;
                    }
                    ReportDataResult result = new ReportDataResult();
                    result.setReportDataResult(json.optString("msg"));
                    listener.internalDone(result);
                } catch (Exception e) {
                    listener.internalDone(new GameException("上报失败:" + response));
                }
            }

            @Override
            public void onErrorResponse(String error) {
                listener.internalDone(new GameException(error));
            }
        });
    }

    /**
     * type 0 用 CustomWebActivity 打开，1 用 DialogWebActivity 打开
     */
    public void loadUrlInActivity(String url, int type) {
        // A type other than 0 or 1 opens nothing.
        if (type == 0) {
            CustomWebActivity.loadUrl(mContext, url);
        } else if (type == 1) {
            DialogWebActivity.loadUrl(mContext, url);
        }
    }

    public void toast(String message) {
        // Uses mContext, so init must have run, and it must be called on a thread with a Looper,
        // normally the main thread.
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }
}
