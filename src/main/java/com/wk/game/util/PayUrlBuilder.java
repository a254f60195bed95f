/*
 * Builds a payment page URL by appending the app id and a PayRequest's order fields, each
 * URL-encoded, to a pay URL stored through DBApi.
 */
package com.wk.game.util;

import android.content.Context;

import com.wk.game.api.DBApi;
import com.wk.game.api.GameInitConfig;
import com.wk.game.bean.PayRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class PayUrlBuilder {
    /**
     * A HashMap gives no fixed order, so the order of parameters in the URL is unspecified.
     */
    HashMap<String, String> params = new HashMap();

    public PayUrlBuilder(GameInitConfig gameInitConfig, PayRequest payRequest) {
        params.put("appid", encode(gameInitConfig.getAppid()));
        params.put("uid",encode( payRequest.getUid()));
        params.put("goodsid", encode( payRequest.getGoodsId()));
        params.put("goodsname",encode(payRequest.getGoodsName()));
        params.put("money", encode(payRequest.getMoney()));
        params.put("cporderid",encode(payRequest.getCpOrderId()));
        params.put("cpcustom",encode(payRequest.getCpCustom()));
        params.put("roleid",encode(payRequest.getRole()));
        params.put("serverid",encode(payRequest.getServerNo()));
    }

    public String buildUrl(Context context) {
        StringBuffer finalUrl = new StringBuffer();
        // The base URL is read on each call, so it reflects whatever value is stored at that
        // moment.
        StringBuffer put = finalUrl.append(DBApi.getInstance().readPayUrl(context));
        Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
        while(iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            // Every pair is prefixed with '&', so the stored pay URL must already contain '?' for
            // the result to be a valid query string.
            put.append("&").append(entry.getKey()).append("=").append(entry.getValue());
        }
        return finalUrl.toString();
    }


    /**
     * Uses the same UTF-8 form encoding as InitUrlBuilder.encode; a null field is not accepted.
     */
    public String encode(String str) {
        String s = "";
        try {
            s =  URLEncoder.encode(str, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            s = str.replace("#", "");
        }
        return s;
    }

}
