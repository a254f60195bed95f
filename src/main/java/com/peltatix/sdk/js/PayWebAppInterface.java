/*
 * Relays payment-page events from JavaScript to PeltatixSdk.payCallback, tagging the page's info
 * string with a PayStatus code for one of two order-creation kinds, success, cancel or failure.
 * The info string is passed on unchanged in every case.
 */
package com.peltatix.sdk.js;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.peltatix.sdk.config.PayStatus;
import com.peltatix.sdk.tools.PeltatixSdk;

/**
     * App中的js接口
     */
public class PayWebAppInterface {
        /**
         * Passed back to the SDK with every callback.
         */
        Activity payActivity;
        private static final String TAG = "PayWebAppInterface";

        /** Instantiate the interface and set the context */
        public PayWebAppInterface(Activity a) {
            payActivity = a;
        }
        @JavascriptInterface
        public void sdkAlipay(String info){
            PeltatixSdk.getInstance().payCallback(payActivity,PayStatus.STATUS_PAY_CREATE_ORDER,info);

        }
        @JavascriptInterface
        public void sdkWeiXinpay(String info,String weixinAppid){
            // Written onto the shared SDK instance before payCallback so the page-supplied app id
            // is already in place when the callback runs; each call overwrites the last value.
            PeltatixSdk.getInstance().weixinAppid=weixinAppid;
            PeltatixSdk.getInstance().payCallback(payActivity,PayStatus.STATUS_WEI_XIN_PAY_CREATE_ORDER,info);

        }

        @JavascriptInterface
        public void paySucess(String info){
            PeltatixSdk.getInstance().payCallback(payActivity,PayStatus.STATUS_PAY_SUCCESS,info);

        }
        @JavascriptInterface
        public void payCancel(String info){
            PeltatixSdk.getInstance().payCallback(payActivity,PayStatus.STATUS_PAY_CANCEL,info);
        }

        @JavascriptInterface
        public void payFail(String info) {
            PeltatixSdk.getInstance().payCallback(payActivity,PayStatus.STATUS_PAY_FAIL,info);
        }

    }
