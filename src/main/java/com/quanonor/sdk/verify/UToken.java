/*
 * Holds the result of an account-server login check. The no-argument constructor leaves suc false
 * with null fields, and the three-argument constructor sets suc to true and stores the user ID,
 * name and token.
 */
package com.quanonor.sdk.verify;

/**
 * 账号服务器登录认证结果。无参构造的为认证失败
 */
public class UToken {
    private boolean suc;
    private int userID;
    private String username;
    private String token;

    public UToken() {
    }

    public UToken(int userID, String username, String token) {
        this.suc = true;
        this.userID = userID;
        this.username = username;
        this.token = token;
    }

    public boolean isSuc() {
        return suc;
    }

    public int getUserID() {
        return userID;
    }

    public String getUsername() {
        return username;
    }

    public String getToken() {
        return token;
    }
}
