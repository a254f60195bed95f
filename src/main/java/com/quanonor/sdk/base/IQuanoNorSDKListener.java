/*
 * Receives SDK outcomes: numeric result codes with a message, login tokens, and logout.
 */
package com.quanonor.sdk.base;

import com.quanonor.sdk.verify.UToken;

/**
 * SDK回调：结果码、登录认证、注销
 */
public interface IQuanoNorSDKListener {
    void onResult(int code, String msg);

    void onAuthResult(UToken token);

    void onLogout();
}
