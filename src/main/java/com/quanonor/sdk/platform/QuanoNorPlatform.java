/*
 * Game-facing singleton over SGSDK and QuanoNorUser. init installs an SDK listener that turns SDK
 * outcomes into QuanoNorInitListener callbacks, then starts the server handshake. login and logout
 * go to the user plugin, and pay builds a pay-page URL shown in a dialog. login depends on the
 * context that init stores.
 */
package com.quanonor.sdk.platform;

import android.app.Activity;
import android.net.Uri;

import com.quanonor.sdk.PayParams;
import com.quanonor.sdk.SGSDK;
import com.quanonor.sdk.base.DefaultQuanoNorSDKListener;
import com.quanonor.sdk.impl.ShowDialog;
import com.quanonor.sdk.plugin.QuanoNorUser;
import com.quanonor.sdk.verify.UToken;

/**
 * 蜀果平台入口：初始化、登录、注销、支付
 */
public class QuanoNorPlatform {
    private static QuanoNorPlatform instance;

    public static QuanoNorPlatform getInstance() {
        if (instance == null) {
            instance = new QuanoNorPlatform();
        }
        return instance;
    }

    /**
     * SDK的结果码按类别交给平台回调：1、2为初始化，10、11、33、34为支付；登录认证成功为4，失败为5
     */
    public void init(Activity activity, final QuanoNorInitListener callback) {
        SGSDK.getInstance().setSDKListener(new DefaultQuanoNorSDKListener() {
            @Override
            public void onResult(int code, String msg) {
                // Codes outside both groups, e.g. 4 or 5, are ignored here; login outcomes arrive
                // through onAuthResult instead.
                switch (code) {
                    case 1:
                    case 2:
                        callback.onInitResult(code, msg);
                        break;
                    case 10:
                    case 11:
                    case 33:
                    case 34:
                        callback.onPayResult(code, msg);
                        break;
                }
            }

            @Override
            public void onAuthResult(UToken token) {
                // The token is passed on in both cases, so on failure the game receives the
                // unauthenticated token too.
                callback.onLoginResult(token.isSuc() ? 4 : 5, token);
            }

            @Override
            public void onLogout() {
                callback.onLogout();
            }
        });
        SGSDK.getInstance().init(activity);
    }

    /**
     * login runs on the context SGSDK.init saved, so init must come before it.
     */
    public void login(Activity activity) {
        QuanoNorUser.getInstance().login();
    }

    public void logout() {
        QuanoNorUser.getInstance().logout();
    }

    /**
     * 先交给SDK的支付接口(IPay)，再弹出支付方式选择框，支付页地址带上登录token与订单参数
     */
    public void pay(Activity activity, PayParams params) {
        SGSDK.getInstance().getPay().pay(params);
        // With no login yet, token is null and the URL carries an empty token value.
        UToken token = QuanoNorUser.getInstance().getToken();
        // Uri.Builder percent-encodes each pair: productName a b becomes productName=a%20b, while
        // price 600 and buyNum 1 go in as 600 and 1.
        String payUrl = Uri.parse(SGSDK.getInstance().getServer() + "/pay").buildUpon()
                .appendQueryParameter("token", token == null ? "" : token.getToken())
                .appendQueryParameter("cpOrderID", params.getCpOrderID())
                .appendQueryParameter("productId", params.getProductId())
                .appendQueryParameter("productName", params.getProductName())
                .appendQueryParameter("price", String.valueOf(params.getPrice()))
                .appendQueryParameter("buyNum", String.valueOf(params.getBuyNum()))
                .appendQueryParameter("roleId", params.getRoleId())
                .appendQueryParameter("serverId", params.getServerId())
                .appendQueryParameter("extension", params.getExtension())
                .appendQueryParameter("notifyUrl", params.getPayNotifyUrl())
                .build().toString();
        new ShowDialog(activity, payUrl, params).show();
    }
}
