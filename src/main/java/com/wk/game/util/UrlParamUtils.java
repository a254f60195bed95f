/*
 * Parses request strings of the form ...p=<payload>&c=<callback name> and URL-decodes parameters.
 * getPParam, isParamUndefined and getJsonParam share the same p= extraction, while getCParam takes
 * everything after the last c=.
 */
package com.wk.game.util;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * url参数类。
 */

public class UrlParamUtils {
    /**
     * 解码字符串参数。
     *
     * @param param 字符串参数。
     */
    public static String decodeUrl(String param) {
        // Returns null for null or empty input, and also when UTF-8 decoding is unsupported.
        String result = null;
        try {
            if (!TextUtils.isEmpty(param)) {
                result = URLDecoder.decode(param, "UTF-8");
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 是否包含指定字符串
     */
    public static boolean containsParam(String param, String str) {
        // param must not be null.
        return param.indexOf(str) != -1;
    }

    /**
     * 获取body里面的json对应的value
     */
    public static String getJsonParam(String param, String key) {
        String json = "";
        String result = "";
        if (containsParam(param, "p=") && containsParam(param, "&c=")) {
            // Takes the text from just after the first p= up to the character before the last c=,
            // which drops the &. For example, p={"uid":"7"}&c=onDone gives substring(2, 13), the
            // 11-character JSON.
            json = param.substring(param.indexOf("p=") + 2, param.lastIndexOf("c=") - 1);
        } else if (containsParam(param, "p=") & !containsParam(param, "&c=")) {
            json = param.substring(param.indexOf("p=") + 2);
        }
        // result stays "" when JsonUtils does not judge the payload to be JSON, or when the key is
        // absent.
        boolean isJson = new JsonUtils().isJson(json);
        if (isJson) {
            try {
                JSONObject jsStr = new JSONObject(json);
                if (jsStr.has(key)) {
                    result = jsStr.getString(key);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 参数是否为null,undefined,或者""
     */
    public static boolean isParamUndefined(String param) {
        String p = "";
        if (containsParam(param, "p=") && containsParam(param, "&c=")) {
            p = param.substring(param.indexOf("p=") + 2, param.lastIndexOf("c=") - 1);
        } else if (containsParam(param, "p=") & !containsParam(param, "&c=")) {
            p = param.substring(param.indexOf("p=") + 2);
        }
        // A missing p= leaves p empty, so that case also counts as undefined.
        return p.equals("undefined") || p.equals("null") || p.equals("");
    }

    /**
     * 获取xxx?p=
     */
    public static String getPParam(String param) {
        String p = "";
        if (containsParam(param, "p=") && containsParam(param, "&c=")) {
            p = param.substring(param.indexOf("p=") + 2, param.lastIndexOf("c=") - 1);
        } else if (containsParam(param, "p=") & !containsParam(param, "&c=")) {
            p = param.substring(param.indexOf("p=") + 2);
        }
        return p;
    }

    /**
     * 获取xxx?c=
     */
    public static String getCParam(String param) {
        String c = "";
        if (containsParam(param, "c=")) {
            // For the example above, lastIndexOf("c=") is 14, so c is onDone. With no c= the
            // result is "".
            c = param.substring(param.lastIndexOf("c=") + 2);
        }
        return c;
    }


}
