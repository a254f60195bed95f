/*
 * Plain holder for one token string, which is null until set.
 */
package com.wk.game.bean;

public class TokenInfo {
    private String token;

    public String getToken() {
        return this.token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
