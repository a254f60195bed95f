/*
 * Callback taking an integer code and a message string only.
 */
package com.peltatix.sdk.listener;

public interface MenlePayListener {
    void callback(int code, String msg);
}
