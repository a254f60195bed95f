/*
 * Gives empty bodies for the result, auth, login, logout and both switch-account callbacks, so a
 * subclass overrides only the events it needs.
 */
package com.quanonor.sdk.base;

import com.quanonor.sdk.verify.UToken;

public class DefaultQuanoNorSDKListener implements IQuanoNorSDKListener {

    public void onResult(int code, String msg) {
    }

    public void onAuthResult(UToken token) {
    }

    public void onLoginResult(String res) {
    }

    public void onLogout() {
    }

    public void onSwitchAccount() {
    }

    public void onSwitchAccount(String arg0) {
    }

}
