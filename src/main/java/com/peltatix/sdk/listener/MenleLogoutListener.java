/*
 * Single-method callback receiving a status code and message, no user.
 */
package com.peltatix.sdk.listener;

public interface MenleLogoutListener {
    void callback(int code, String msg);
}
