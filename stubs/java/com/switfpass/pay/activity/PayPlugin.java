package com.switfpass.pay.activity;

import android.app.Activity;
import android.util.Log;

import com.switfpass.pay.bean.RequestMsg;

/**
 * Stand-in for SwiftPass's PayPlugin (com.switfpass.pay): not the real library. It opens no
 * WeChat payment: the order stays unpaid.
 */
public class PayPlugin {

    public static void unifiedAppPay(Activity activity, RequestMsg msg) {
        Log.i("PayPlugin", "unpaid (stand-in), token_id=" + msg.getTokenId());
    }
}
