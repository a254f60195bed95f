/*
 * Lazily created single instance that reads the stored login and exit page URLs. Its static
 * buildUrl adds the stored query parameters and the current token to a page URL.
 */
package com.wk.game.util;

import android.content.Context;
import android.net.Uri;

import com.wk.game.api.DBApi;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 4.4 以下的网页URL：直接打开初始化下发的登录页、退出页，参数拼在 query 上。
 */
public class LegacyWebUrlUtils {
    private static LegacyWebUrlUtils instance;

    public static LegacyWebUrlUtils getInstance() {
        if (instance == null) {
            instance = new LegacyWebUrlUtils();
        }
        return instance;
    }

    public String getLoginUrl(Context context) {
        return DBApi.getInstance().readLoginUrl(context);
    }

    public String getQuitUrl(Context context) {
        return DBApi.getInstance().readExitUrl(context);
    }

    /**
     * 拼上初始化下发的 url 参数和当前 token
     */
    public static String buildUrl(Context context, String url) {
        // clearSpOverDue runs before the token is read, so the token read below reflects its
        // result.
        DBApi.getInstance().clearSpOverDue(context);
        Uri.Builder builder = Uri.parse(url).buildUpon();
        try {
            // If the stored params are not valid JSON, the exception is printed and only the token
            // is added.
            JSONObject params = new JSONObject(DBApi.getInstance().readUrlParam(context));
            Iterator<String> keys = params.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // A stored parameter named token is skipped, so the URL carries a single token:
                // the current one, appended last.
                if (!"token".equals(key)) {
                    builder.appendQueryParameter(key, params.getString(key));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String token = DBApi.getInstance().readToken(context);
        // A missing token is sent as an empty token= parameter rather than left out.
        builder.appendQueryParameter("token", token == null ? "" : token);
        return builder.build().toString();
    }
}
