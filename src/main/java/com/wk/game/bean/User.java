/*
 * Holds a login result. Gson binds the expires and token fields from JSON keys of the same names.
 * verifyUrl has no accessor that returns it.
 */
package com.wk.game.bean;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.wk.game.api.DBApi;
import com.wk.game.util.SystemUtils;

public class User {
    /**
     * expires is a primitive long, so it reads 0 when the key is missing.
     */
    @SerializedName("expires")
    private long expires;
    @SerializedName("token")
    private String token;
    private String verifyUrl;

    public long getExpires() {
        return this.expires;
    }

    public String getToken() {
        return this.token;
    }

    public String getVerifyUrl(Context context) {
        DBApi.getInstance().readToken(context);
        SystemUtils.getAPPId(context);
        return null;
    }
}
