/*
 * Game-side callbacks for SDK results; ActivityHookManager calls onInitResult with STATE_INIT_FAIL
 * and a message when the Application check fails.
 */
package com.lanrotro.sdk.primary.activity;

import com.lanrotro.sdk.primary.lifecycle2.UserInfoBean;

public interface SilasInitListener {
    // 初始化结果回调
    void onInitResult(int code, String msg);

    // 登录结果回调
    void onLoginResult(int code, UserInfoBean userInfoBean);

    // 登出回调
    void onLogout();

    // 切换账号回调
    void onSwitchAccount(UserInfoBean userInfoBean);

    // 支付回调
    void onPayResult(int code, String msg);

    // 扩展字段回调
    void onExtensionListener(Object error, Object content);
}
