/*
 * Plain holder of a server reply's status code and message.
 */
package com.peltatix.sdk.model;

/**
 * 服务端返回 {"status":0,"msg":"..."}
 */
public class SdkResponse {
    public int status;
    public String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
