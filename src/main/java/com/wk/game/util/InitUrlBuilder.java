/*
 * Builds the SDK start-up request URL. The constructor gathers app, token and device details from
 * a GameInitConfig into an ordered map of URL-encoded values. buildUrl then joins them onto a
 * fixed endpoint as a query string. Before the token is read, overdue stored values are cleared
 * through DBApi.
 */
package com.wk.game.util;

import com.wk.game.api.DBApi;
import com.wk.game.api.GameInitConfig;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class InitUrlBuilder {
    /**
     * Insertion order is kept, so parameters appear in the URL in the order they are put below.
     */
    LinkedHashMap<String, String> params = new LinkedHashMap();
    /**
     * first is never reset, so only the first buildUrl call on an instance opens the query with
     * "?"; use a new instance for each URL.
     */
    private boolean first = true;

    public InitUrlBuilder(GameInitConfig gameInitConfig) {
        DBApi.getInstance().clearSpOverDue(gameInitConfig.getAppContext());
        String token = DBApi.getInstance().readToken(gameInitConfig.getAppContext());
        // An empty stored token is still sent, as an empty value, rather than being left out.
        token =  DBApi.getInstance().isValueEmpty(token) ?  "" : token;
        params.put("appid", encode(gameInitConfig.getAppid()));
        params.put("token", encode(token));
        params.put("cid",encode( gameInitConfig.getCid()));
        params.put("sdk_version", encode(gameInitConfig.getSdkVersion()));
        params.put("app_version", encode(String.valueOf(gameInitConfig.getAppCode())));
        params.put("app_package_name", encode(gameInitConfig.getAppPackageName()));
        params.put("device_android_id",encode(gameInitConfig.getmAndroidId()));
        params.put("device_android_deviceid", encode(gameInitConfig.getDeviceId()));
        params.put("device_android_aaid", "");
        params.put("device_android_imei", encode(gameInitConfig.getImei()));
        params.put("device_android_imsi", encode(gameInitConfig.getImsi()));
        params.put("device_android_meid", encode(gameInitConfig.getImei()));
        params.put("device_mac",encode( gameInitConfig.getDeviceMac()));
        // For example, 1080 by 1920 gives "1080*1920", which stays the same after encoding because
        // URLEncoder keeps '*'.
        String resolution = gameInitConfig.getDeviceWidth() + "*" + gameInitConfig.getDeviceHeight();
        params.put("device_resolution", encode(resolution));
        params.put("device_carrier", encode(gameInitConfig.getPhoneCarrier()));
        params.put("device_network", encode(gameInitConfig.getNetworkType()));
        params.put("device_name", encode(gameInitConfig.getDeviceName()));
        params.put("os_name", encode(gameInitConfig.getSystemName()));
        params.put("os_version", encode(String.valueOf(gameInitConfig.getSystemVersion())));
    }

    public String buildUrl() {
        StringBuffer finalUrl = new StringBuffer();
        StringBuffer put = finalUrl.append("https://game-sdk.example/m/sdk/index/init/");
        Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();

        while(iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            if (this.first) {
                this.first = false;
                put.append("?").append(entry.getKey()).append("=").append(entry.getValue());
            } else {
                put.append("&").append(entry.getKey()).append("=").append(entry.getValue());
            }
        }
        return finalUrl.toString();
    }


    /**
     * Encodes as UTF-8 form data, so "a b#" becomes "a+b%23". The '#'-stripping fallback runs only
     * if UTF-8 were unsupported. A null argument is not accepted.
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
