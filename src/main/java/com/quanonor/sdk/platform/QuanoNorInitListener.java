package com.quanonor.sdk.platform;

import com.quanonor.sdk.verify.UToken;

/**
 * 平台回调。初始化 1 成功 2 失败；登录 4 成功 5 失败；支付 10 成功 11 失败 33 取消 34 未知错误
 */
public interface QuanoNorInitListener {
    void onInitResult(int result, String msg);

    void onSwitchAccount(UToken token);

    void onPayResult(int result, String msg);

    void onLogout();

    void onLoginResult(int result, UToken token);
}
