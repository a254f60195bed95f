/*
 * Single-method callback receiving a status code, a message and a User.
 */
package com.peltatix.sdk.listener;

import com.peltatix.sdk.model.User;

public interface MenleLoginListener {
     void callback(int code, String msg, User userModel);
}
