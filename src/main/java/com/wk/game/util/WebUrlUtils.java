package com.wk.game.util;

import android.content.Context;
import android.text.TextUtils;

import com.wk.game.api.DBApi;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * 网页URL工具类。
 */

public class WebUrlUtils {

    /**
     * 获取登录页
     *
     * @return 登录页
     */
    public static String getLoginUrl(Context context) {
        String url = DBApi.getInstance().readUrlParam(context);
        // clearSpOverDue runs before the token is read, so the token used is whatever that call
        // leaves stored; a null token becomes "".
        DBApi.getInstance().clearSpOverDue(context);
        String token = DBApi.getInstance().readToken(context);
        if (token == null) {
            token = "";
        }
        try {
            Map<String, String> urlMap = parseJsonToMap(url);
            // Adding the token keeps the map non-empty, which mapToQuery relies on to strip its
            // leading &. Invalid or missing JSON throws, and the query part then becomes "",
            // leaving the URL ending in ?.
            urlMap.put("token", token);
            url = mapToQuery(urlMap);
        } catch (Exception e) {
            e.printStackTrace();
            url = "";
        }
        String path = "file://" + DirUtils.FilesDir.getFilesDirPath(context) + "/index.html#/login/?";
        StringBuffer sb = new StringBuffer(path);
        sb.append(url);
        return sb.toString();
    }

    /**
     * 添加token到url最后
     */
    private static String appendToken(String url, String token) {
        // Appends only when both are non-empty and url contains "token" nowhere, so an existing
        // token is never duplicated or changed.
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(token) && !UrlParamUtils.containsParam(url, "token")) {
            StringBuffer sb = new StringBuffer(url);
            sb.append("&token=").append(token);
            url = sb.toString();
        }
        return url;
    }

    /**
     * 替换url中的参数
     */
    public static String replaceParam(String url, String param, String value) {
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(value)) {
            // Replaces the value of the first param= up to the next &: x?token=old&y=2 with value
            // new becomes x?token=new&y=2. With no & after it, nothing follows the new value. An
            // empty value or a missing param leaves url unchanged.
            int index = url.indexOf(param + "=");
            if (index != -1) {
                StringBuilder sb = new StringBuilder();
                String prefix = url.substring(0, index);
                sb.append(prefix).append(param + "=").append(value);
                int index1 = url.indexOf("&", index);
                if (index1 != -1) {
                    String suffix = url.substring(index1);
                    sb.append(suffix);
                }
                url = sb.toString();
            }
        }
        return url;
    }

    /**
     * map to query
     */
    private static String mapToQuery(Map<String, String> urlMap) {
        StringBuffer sb = new StringBuffer();
        sb.append("");
        for (Map.Entry<String, String> entry : urlMap.entrySet()) {
            // Keys and values are appended as they are, without URL encoding. substring(1) then
            // removes the leading &, which needs at least one entry.
            sb.append("&").append(entry.getKey()).append("=").append(entry.getValue());
        }
        return sb.toString().substring(1, sb.toString().length());
    }

    /**
     * parse json to map
     */
    private static Map parseJsonToMap(String param) throws Exception {
        JSONObject o = new JSONObject(param);
        Iterator it = o.keys();
        Map<String, Object> map = new HashMap<String, Object>();
        while (it.hasNext()) {
            String k = it.next() + "";
            // Every value is read with getString, so numbers and nested objects become their
            // string forms.
            map.put(k, o.getString(k));
        }
        return map;
    }

    /**
     * 获取退出页
     *
     * @return 退出页
     */
    public static String getQuitUrl(Context context) {
        String url = DBApi.getInstance().readUrlParam(context);
        DBApi.getInstance().clearSpOverDue(context);
        String token = DBApi.getInstance().readToken(context);
        if (token == null) {
            token = "";
        }
        try {
            Map<String, String> urlMap = parseJsonToMap(url);
            urlMap.put("token", token);
            url = mapToQuery(urlMap);
        } catch (Exception e) {
            e.printStackTrace();
            url = "";
        }
        // Follows the same steps as getLoginUrl but routes to #/quit/.
        String path = "file://" + DirUtils.FilesDir.getFilesDirPath(context) + "/index.html#/quit/?";
        StringBuffer sb = new StringBuffer(path);
        sb.append(url);
        return sb.toString();
    }

    /**
     * 获取注销url
     *
     * @return 注销url
     */
    public static String getLogoutUrl(Context context) {
        String url = DBApi.getInstance().readLoginoutUrl(context);
        String token = DBApi.getInstance().readToken(context);
        return appendToken(url, token);
    }

    /**
     * 获取个人中心url
     *
     * @return 个人中心url
     */
    public static String getMenuUrl(Context context) {
        String url = DBApi.getInstance().readMenuUrl(context);
        String token = DBApi.getInstance().readToken(context);
        // Unlike getLogoutUrl, this overwrites an existing token value rather than appending one.
        return replaceParam(url, "token", token);
    }

}
