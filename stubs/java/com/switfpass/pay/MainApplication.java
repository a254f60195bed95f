package com.switfpass.pay;

/** Stand-in for SwiftPass's MainApplication (com.switfpass.pay): not the real library. */
public class MainApplication {
    /** Trade type of a WeChat in-app payment. */
    public static final String WX_APP_TYPE = "pay.weixin.app";
}
