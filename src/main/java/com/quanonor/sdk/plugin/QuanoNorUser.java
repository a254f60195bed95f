/*
 * Singleton user plugin that talks to the account server through SGSDK.post and keeps the current
 * login token in memory. login sends a device id saved in SharedPreferences, stores the token on
 * success, and reports the outcome through SGSDK.onAuthResult. logout clears the token.
 * submitExtraData only logs the server's answer.
 */
package com.quanonor.sdk.plugin;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.quanonor.sdk.SGSDK;
import com.quanonor.sdk.UserExtraData;
import com.quanonor.sdk.verify.UToken;

import org.json.JSONObject;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * 蜀果用户插件：以设备号登录账号服务器，注销，提交角色数据。不提供退出和账号中心
 */
public class QuanoNorUser {
    private static final String TAG = "QuanoNorUser";
    /**
     * isSupport matches these names exactly and case-sensitively: login gives true, while Login or
     * exit gives false.
     */
    private static final String[] SUPPORTED = {"login", "logout", "submitExtraData"};
    private static QuanoNorUser instance;

    /**
     * Null before the first successful login and after logout; requests that need it then send an
     * empty token.
     */
    private UToken token;

    public static QuanoNorUser getInstance() {
        if (instance == null) {
            instance = new QuanoNorUser();
        }
        return instance;
    }

    public UToken getToken() {
        return token;
    }

    /**
     * 账号服务器按设备号发放用户和token；失败时回调一个未认证的UToken
     */
    public void login() {
        Map<String, String> params = new HashMap<>();
        params.put("device", deviceId());
        SGSDK.getInstance().post("/login", params, new SGSDK.Answer() {
            @Override
            public void onAnswer(JSONObject answer) {
                JSONObject data = answer == null ? null : answer.optJSONObject("data");
                // Success needs an answer, state 1 and a data object. Missing fields inside data
                // fall back to optInt's 0 and optString's empty string.
                if (answer != null && answer.optInt("state") == 1 && data != null) {
                    token = new UToken(data.optInt("userID"), data.optString("username"), data.optString("token"));
                    SGSDK.getInstance().onAuthResult(token);
                } else {
                    Log.e(TAG, "登录失败: " + (answer == null ? "网络错误" : answer.optString("msg")));
                    SGSDK.getInstance().onAuthResult(new UToken());
                }
            }
        });
    }

    /**
     * 通知账号服务器作废token，随后回调注销
     */
    public void logout() {
        Map<String, String> params = new HashMap<>();
        params.put("token", token == null ? "" : token.getToken());
        SGSDK.getInstance().post("/logout", params, new SGSDK.Answer() {
            @Override
            public void onAnswer(JSONObject answer) {
                // The answer is not checked: the token is cleared and onLogout fires even when the
                // request failed and answer is null.
                token = null;
                SGSDK.getInstance().onLogout();
            }
        });
    }

    /**
     * 角色数据交给账号服务器记录
     */
    public void submitExtraData(UserExtraData data) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token == null ? "" : token.getToken());
        params.put("dataType", String.valueOf(data.getDataType()));
        params.put("moneyNum", String.valueOf(data.getMoneyNum()));
        params.put("roleCreateTime", String.valueOf(data.getRoleCreateTime()));
        params.put("roleID", data.getRoleID());
        params.put("roleName", data.getRoleName());
        params.put("roleLevel", data.getRoleLevel());
        params.put("roleLevelUpTime", String.valueOf(data.getRoleLevelUpTime()));
        params.put("serverID", String.valueOf(data.getServerID()));
        params.put("serverName", data.getServerName());
        SGSDK.getInstance().post("/role", params, new SGSDK.Answer() {
            @Override
            public void onAnswer(JSONObject answer) {
                // The outcome only goes to Logcat; the game gets no callback for role submission.
                if (answer != null && answer.optInt("state") == 1) {
                    Log.d(TAG, "角色数据已提交");
                } else {
                    Log.e(TAG, "角色数据提交失败: " + (answer == null ? "网络错误" : answer.optString("msg")));
                }
            }
        });
    }

    public void exit() {
        Log.d(TAG, "不支持退出");
    }

    public void showAccountCenter() {
        Log.d(TAG, "不支持账号中心");
    }

    public boolean isSupport(String method) {
        return Arrays.asList(SUPPORTED).contains(method);
    }

    /** 首次登录时生成并保存的设备号 */
    private String deviceId() {
        // Needs SGSDK.init to have run first; before then getContext is null and this line throws
        // NullPointerException.
        SharedPreferences sp = SGSDK.getInstance().getContext().getSharedPreferences("quanonor_sdk", Context.MODE_PRIVATE);
        String device = sp.getString("device", null);
        if (device == null) {
            device = UUID.randomUUID().toString();
            // apply updates the in-memory preferences at once, so later calls return the same id
            // until app data is cleared.
            sp.edit().putString("device", device).apply();
        }
        return device;
    }
}
