/*
 * Stores one user in the private preferences file api_user under five keys, reads it back or
 * removes it. Writes use commit, and getUser returns a User even when nothing was saved, filling
 * absent keys with empty strings and 0. Every method reads mContext, so instances need the Context
 * constructor.
 */
package com.peltatix.sdk.model;

import android.content.Context;
import android.content.SharedPreferences;

public class ShareSharedPreferencesHelper {

    private Context mContext;

    public ShareSharedPreferencesHelper(){}
    public ShareSharedPreferencesHelper(Context context){
        this.mContext = context;
    }

    public void clearUser(){
        SharedPreferences sp = mContext.getSharedPreferences("api_user",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove("userid");
        editor.remove("username");
        editor.remove("nickname");
        editor.remove("expire_at");
        editor.remove("access_token");
        editor.commit();
    }

    public User getUser(){
        SharedPreferences sp = mContext.getSharedPreferences("api_user",Context.MODE_PRIVATE);
        User mUser = new User();
        mUser.setUser_id(sp.getString("userid",""));
        mUser.setUsername(sp.getString("username",""));
        mUser.setNickname(sp.getString("nickname",""));
        // The key must hold an int as saveUser writes it; another type stored here makes getInt
        // throw ClassCastException.
        mUser.setExpire_at(sp.getInt("expire_at",0));
        mUser.setAccess_token(sp.getString("access_token",""));
        return mUser;
    }

    public void saveUser(User mUser){
        SharedPreferences sp = mContext.getSharedPreferences("api_user",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // A null value removes the key instead of storing it, so getUser then returns an empty
        // string for it.
        editor.putString("userid", mUser.getUser_id());
        editor.putString("username", mUser.getUsername());
        editor.putString("nickname", mUser.getNickname());
        editor.putInt("expire_at", mUser.getExpire_at());
        editor.putString("access_token", mUser.getAccess_token());
        editor.commit();
    }
}
