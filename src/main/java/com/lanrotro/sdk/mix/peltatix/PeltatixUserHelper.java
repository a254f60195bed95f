/*
 * Persists the Peltatix User as Gson JSON in ActivityTracker, so later calls can read it back. It
 * also builds a JSON object from a create-role report and passes it to
 * PeltatixSdk.collectUserGameInfo. getCachedUser yields null until saveUser has stored a user.
 */
package com.lanrotro.sdk.mix.peltatix;

import android.text.TextUtils;

import com.peltatix.sdk.model.User;
import com.peltatix.sdk.tools.PeltatixSdk;
import com.google.gson.Gson;
import com.lanrotro.sdk.primary.extradata.UserExtraData;
import com.lanrotro.sdk.util.ActivityTracker;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the Peltatix User as JSON under "BING_HE_SDK_USER" in ActivityTracker, so pay and role
 * reporting can reach it after login.
 */
public class PeltatixUserHelper {

    public static User getCachedUser() {
        String json = (String) ActivityTracker.getValue("BING_HE_SDK_USER", "");
        // An empty or missing value means no saved login and yields null. Each call parses a fresh
        // User object.
        if (!TextUtils.isEmpty(json)) {
            Gson gson = new Gson();
            return gson.fromJson(json, User.class);
        }
        return null;
    }

    public static void saveUser(User user) {
        Gson gson = new Gson();
        String json = gson.toJson(user);
        ActivityTracker.putValue("BING_HE_SDK_USER", json);
    }

    public static void reportExtraData(UserExtraData extraData) {
        // Any other data type returns without calling PeltatixSdk or any host listener. All four
        // fields are sent as strings.
        if (extraData.getDataType() == UserExtraData.TYPE_CREATE_ROLE) {
            User user = PeltatixUserHelper.getCachedUser();
            JSONObject roleInfo = new JSONObject();
            try {
                roleInfo.put("user_id", String.valueOf(user.getUser_id()));
                roleInfo.put("game_id", String.valueOf(PeltatixAdapter.getInstance().getGameId()));
                roleInfo.put("game_server_id", String.valueOf(extraData.getServerID()));
                roleInfo.put("game_server_name", String.valueOf(extraData.getServerName()));
            } catch (JSONException e) {
                // On a JSONException nothing is sent.
                return;
            }
            PeltatixSdk.getInstance().collectUserGameInfo(roleInfo.toString());
        }
    }
}
