package com.wk.game.util;

import android.content.Context;
import android.text.ClipboardManager;
import android.webkit.WebView;

import com.wk.game.api.GameApi;
import com.wk.game.api.GameMethod;
import com.wk.game.bean.PayResult;
import com.wk.game.exception.GameException;
import com.wk.game.listener.OnPayListener;

import org.json.JSONException;
import org.json.JSONObject;

public class JsBridge {
    public static void copyToClipboard(WebView webView, String url, Context context) {
        if (url.indexOf("p={") != -1) {
            // Takes text from the first '{' to the first '}' in the URL, so the payload must be a
            // flat JSON object with no '}' inside its values. For setClipboard?p={"text":"hi"}
            // this gives {"text":"hi"}. JSON that cannot be parsed is only logged.
            String substring = url.substring(url.indexOf("{"), url.indexOf("}") + 1);
            try {
                JSONObject jsonObject = new JSONObject(substring);
                if (jsonObject.has("text")) {
                    String text = jsonObject.getString("text");
                    ClipboardManager clip = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    // Stores the text as plain clipboard text, then sends the copied text back to
                    // the page through WebCallbackUtils.
                    clip.setText(text);
                    WebCallbackUtils.callbackResult(webView, url, text);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * toast，显示 p 参数中的 text
     *
     * @param url
     */
    public static void showToast(String url) {
        // Shows the payload's "text" value through GameMethod's toast; if that key is absent,
        // nothing is shown.
        if (url.indexOf("p={") != -1) {
            String substring = url.substring(url.indexOf("{"), url.indexOf("}") + 1);
            try {
                JSONObject jsonObject = new JSONObject(substring);
                if (jsonObject.has("text")) {
                    String text = jsonObject.getString("text");
                    GameMethod.getInstance().toast(text);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public static void openCustomView(String url, Context context) {
        if (url.indexOf("p=") != -1) {
            // Unlike the other handlers, this one reads the url value through UrlParamUtils and
            // only needs "p=" to be present.
            String urlData = UrlParamUtils.getJsonParam(url, "url");
            GameMethod.getInstance().openCustomView(context, urlData);
        }
    }




    /**
     * 刷新页面
     *
     * @param url
     * @param webView
     */
    public static void refreshView(String url, WebView webView) {
        if (url.indexOf("p={") != -1) {
            String substring = url.substring(url.indexOf("{"), url.indexOf("}") + 1);
            try {
                JSONObject jsonObject = new JSONObject(substring);
                if (jsonObject.has("url")) {
                    String returnUrl = jsonObject.getString("url");
                    // Loads the address held under the payload's "url" key; if that key is absent,
                    // nothing happens.
                    webView.loadUrl(returnUrl);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 登录通知
     */
    public static void notifyLogin(String url, WebView webView, Context context) {
        String token = "";
        // An undefined p value gives an empty token, which is still passed on to GameApi.logined.
        if (UrlParamUtils.isParamUndefined(url)) {

        } else {
            token = UrlParamUtils.getPParam(url);
        }
        GameApi.getInstance().logined(token, webView, url);
    }

    public static void handleUrl(String url, WebView view, Context context,OnPayListener<PayResult> callback) {
        // The decoded form is used to detect and dispatch bridge calls, but URLs that are not
        // bridge calls are loaded as originally given.
        String decodeUrl = UrlParamUtils.decodeUrl(url);
        if (decodeUrl.startsWith("jsbridge://")) {
            // The pay listener is only used further down, for the resultPayInfo command.
            dispatch(decodeUrl, view, context,callback);
        } else {
            view.loadUrl(url);
        }
    }

    /**
     * 支付结果
     *
     * @param url
     */
    public static void handlePayResult(String url,OnPayListener<PayResult> callback) {
        // If the URL has no "p={", nothing happens and the listener is not called.
        if (url.indexOf("p={") != -1) {
            String substring = url.substring(url.indexOf("{"), url.indexOf("}") + 1);
            try {
                JSONObject jsonObject = new JSONObject(substring);
                PayResult resultPayInfo = new PayResult();
                // Both "msg" and "code" are required. A missing key or bad JSON goes to
                // internalDone with a GameException holding the raw payload. Any parsed code,
                // whether success or failure, goes to onPaySuccess, and the listener must judge
                // it.
                resultPayInfo.setPayResult(jsonObject.getString("msg"));
                resultPayInfo.setCode(jsonObject.getInt("code"));
                callback.onPaySuccess(resultPayInfo);
            } catch (JSONException e) {
                e.printStackTrace();
                callback.internalDone(new GameException("支付结果错误:" + substring));
            }
        }

    }

    /**
     * 设置浮窗开启状态
     *
     * @param url
     * @param context
     */
    public static void setFloatMenu(String url, Context context) {
        if (url.indexOf("p={") != -1) {
            String substring = url.substring(url.indexOf("{"), url.indexOf("}") + 1);
            try {
                JSONObject jsonObject = new JSONObject(substring);
                if (jsonObject.has("enable")) {
                    String enable = jsonObject.getString("enable");
                    // Only the strings "1" and "0" change the state; any other value is ignored.
                    if (enable.equals("1")) {
                        GameMethod.getInstance().setFloatMenu(true, context);
                    } else if (enable.equals("0")) {
                        GameMethod.getInstance().setFloatMenu(false, context);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Branches are tested in order and only the first matching command runs, so the order matters
     * if a URL could match more than one name.
     */
    public static void dispatch(String url, WebView view, Context context,OnPayListener<PayResult> callBack) {
        if (UrlParamUtils.containsParam(url, "openCustomView")) {
            openCustomView(url, context);
        } else if (UrlParamUtils.containsParam(url, "openLoginView")) {
            /**
             * 打开登录页面
             */
            GameMethod.getInstance().openLoginView();

        } else if (UrlParamUtils.containsParam(url, "closeView")) {
            /**
             * 关闭
             */
            GameMethod.getInstance().closeView();

        } else if (UrlParamUtils.containsParam(url, "refreshView")) {
            refreshView(url, view);
        } else if (UrlParamUtils.containsParam(url, "refreshTitle")) {

        } else if (UrlParamUtils.containsParam(url, "toast")) {
            showToast(url);
        } else if (UrlParamUtils.containsParam(url, "quit")) {
            /**
             * 退出
             */
            GameMethod.getInstance().closeView();
            GameMethod.getInstance().quit();
        } else if (UrlParamUtils.containsParam(url, "getAppInfo")) {
            //获取应用版本信息
        } else if (UrlParamUtils.containsParam(url, "getSdkInfo")) {
            //获取sdk版本信息
            GameMethod.getInstance().getSdkVersion();
        } else if (UrlParamUtils.containsParam(url, "setFloatMenu")) {
            //设置浮窗开启状态
            setFloatMenu(url, context);

        } else if (UrlParamUtils.containsParam(url, "wechatLogin")) {

        } else if (UrlParamUtils.containsParam(url, "wechatPay")) {

        } else if (UrlParamUtils.containsParam(url, "alipayPay")) {

        } else if (UrlParamUtils.containsParam(url, "resultPayInfo")) {
            handlePayResult(url,callBack);
        } else if (UrlParamUtils.containsParam(url, "setTokenInfo")) {
            notifyLogin(url, view, context);
        } else if (UrlParamUtils.containsParam(url, "setScreen")) {

        } else if (UrlParamUtils.containsParam(url, "getScreen")) {

        } else if (UrlParamUtils.containsParam(url, "getDeviceInfo")) {

        } else if (UrlParamUtils.containsParam(url, "getNetworkInfo")) {

        } else if (UrlParamUtils.containsParam(url, "getCpuInfo")) {

        } else if (UrlParamUtils.containsParam(url, "getMemInfo")) {

        } else if (UrlParamUtils.containsParam(url, "checkLogin")) {
            GameMethod.getInstance().checkLogin(context);
        } else if (UrlParamUtils.containsParam(url, "setClipboard")) {
            copyToClipboard(view, url, context);
        } else if (UrlParamUtils.containsParam(url, "getClipboard")) {
            // The getClipboard reply is produced by WebCallbackUtils, which receives the view and
            // the URL it needs to answer the page.
            WebCallbackUtils.callbackClipboard(view, url, context);
        }

    }

}
