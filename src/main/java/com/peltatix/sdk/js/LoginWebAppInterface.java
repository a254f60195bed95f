/*
 * Receives login-page events from JavaScript and turns each into PeltatixSdk.loginCallback with a
 * LoginStatus code, a fixed message and a User. Only loginSucess fills that User, by parsing the
 * page's JSON with Gson; close, cancel and fail send a blank one. Other methods forward agreement,
 * article and screenshot requests to the SDK or copy text to the clipboard.
 */
package com.peltatix.sdk.js;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.peltatix.sdk.config.LoginStatus;
import com.peltatix.sdk.model.User;
import com.peltatix.sdk.tools.PeltatixSdk;
import com.google.gson.Gson;

/**
     * App中的js接口
     */
public class LoginWebAppInterface {
        Activity loginActivity;
        private static final String TAG = "WebAppInterface";

        /** Instantiate the interface and set the context */
        public LoginWebAppInterface(Activity a) {
            loginActivity = a;
        }

        @JavascriptInterface
        public void showToast(String toast) {
        }

        @JavascriptInterface
        public void closeWin() {
            // A blank User, every field null or 0, so the listener still gets a non-null model.
            User user=new User();
            PeltatixSdk.getInstance().loginCallback(loginActivity,LoginStatus.STATUS_LOGIN_WEBWIN_CLOSE,"取消登录",user);
        }



        @JavascriptInterface
        public void loginSucess(String data) {

            Gson gson = new Gson();
            // Gson matches JSON keys to User's field names, e.g. {"user_id":"42","expire_at":3600}
            // yields getUser_id() of "42" and expire_at 3600; expire_at must be an integer.
            User user = gson.fromJson(data, User.class);
            Log.d(TAG, "loginSucess");
            Log.d(TAG, "loginSucess: "+user.getUser_id());
            PeltatixSdk.getInstance().loginCallback(loginActivity,LoginStatus.STATUS_LOGIN_SUCCESS,"登录成功",user);

        }

        @JavascriptInterface
        public void loginCancel(String cancel) {
            User user=new User();
            // The argument is ignored; closeWin sends the same message, so only the status code
            // tells the two apart.
            PeltatixSdk.getInstance().loginCallback(loginActivity,LoginStatus.STATUS_LOGIN_CANCEL,"取消登录",user);
        }

        @JavascriptInterface
        public void loginFail(String fail) {
            User user=new User();
            PeltatixSdk.getInstance().loginCallback(loginActivity,LoginStatus.STATUS_LOGIN_FAIL,"登录失败",user);
        }
        @JavascriptInterface
        public void showUserAgreement() {
            PeltatixSdk.getInstance().showUserAgreement(loginActivity,0,"用户协议");
        }
        @JavascriptInterface
        public void showArticle(String url) {
            // The page's URL is forwarded unchanged.
            PeltatixSdk.getInstance().showArticle(loginActivity,0,url);
        }
        @JavascriptInterface
        public void screenShoot(String url) {
            PeltatixSdk.getInstance().screenShoot(url);
        }


        @JavascriptInterface
        public void copyText(String s) {
            ClipboardManager mClipboardManager = (ClipboardManager) loginActivity.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
            mClipboardManager.setText(s);
        }
    }
