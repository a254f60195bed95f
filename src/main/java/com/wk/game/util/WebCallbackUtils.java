/*
 * Sends results back to a page in a WebView by calling the JS function named in the c= part of the
 * request string. Each public method builds or fetches a CallBackBean and serializes it with Gson.
 * It then hands the JSON to callJs, which calls that function with the JSON as its argument.
 */
package com.wk.game.util;

import android.content.Context;
import android.os.Build;
import android.text.ClipboardManager;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.wk.game.bean.CallBackBean;

/**
 * WebView中JS回调工具类。
 */
public class WebCallbackUtils {

    /**
     * 有数据返回的回调,CallBackHolder中
     */
    public static void callbackWithData(WebView webView, String c) {
        String jsName = UrlParamUtils.getCParam(c);
        Gson gson = new Gson();
        // Sends whatever bean CallBackHolder currently holds, so the holder must be filled, for
        // example through CallBackUtils, before this is called.
        callJs(jsName, gson.toJson(CallBackHolder.getInstance().getCallBack()), webView);
    }

    /**
     * 复制的回调
     */
    public static void callbackClipboard(WebView webView, String c, Context context) {
        String jsName = UrlParamUtils.getCParam(c);
        Gson gson = new Gson();
        CallBackBean callBack = new CallBackBean();
        CallBackBean.DataEntity dataEntity = new CallBackBean.DataEntity();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Clipboard text is sent with code 1; an empty clipboard gives code 0 with an explanatory
        // message as the result.
        if (clipboard.hasText()) {
            String text = clipboard.getText().toString();
            callBack.setCode(1);
            dataEntity.setResult(text);
            callBack.setMsg("成功");
            callBack.setData(dataEntity);
        } else {
            callBack.setCode(0);
            dataEntity.setResult("剪切板中无内容");
            callBack.setMsg("失败");
            callBack.setData(dataEntity);
        }
        callJs(jsName, gson.toJson(callBack), webView);
    }

    /**
     * 回调，res的result为传过来的值
     */
    public static void callbackResult(WebView webView, String c, String res) {
        String jsName = UrlParamUtils.getCParam(c);
        Gson gson = new Gson();
        CallBackBean callBack = new CallBackBean();
        CallBackBean.DataEntity dataEntity = new CallBackBean.DataEntity();
        callBack.setCode(1);
        dataEntity.setResult(res);
        callBack.setMsg("成功");
        callBack.setData(dataEntity);
        callJs(jsName, gson.toJson(callBack), webView);
    }

    /**
     * 调用JS 回调
     *
     * @param fun   JS函数名
     * @param param 参数
     */
    private static void callJs(String fun, String param, WebView webView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Builds a call expression: fun onDone with param {"x":1} becomes onDone({"x":1}).
            // From KitKat on, evaluateJavascript runs it and JsValueCallback discards the return
            // value; older versions fall back to a javascript: URL.
            webView.evaluateJavascript(fun + "(" + param + ")", new JsValueCallback());
        } else {
            webView.loadUrl("javascript:" + fun + "(" + param + ")");
        }
    }

}
