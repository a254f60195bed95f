/*
 * Checks whether a string parses as a JSON object. Null, empty, array and malformed text all give
 * false.
 */
package com.wk.game.util;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {

    /**
     * 是否为 json 对象字符串
     */
    public boolean isJson(String content) {
        if (TextUtils.isEmpty(content)) {
            return false;
        }
        try {
            new JSONObject(content);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }
}
