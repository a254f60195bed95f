/*
 * Implements IPay without any payment: pay only shows a long toast on SGSDK's context about
 * filling PayParams, and isSupportMethod answers true for any name.
 */
package com.quanonor.sdk.impl;

import android.widget.Toast;

import com.quanonor.sdk.IPay;
import com.quanonor.sdk.PayParams;
import com.quanonor.sdk.SGSDK;

public class SimpleDefaultPay implements IPay {

    @Override
    public void pay(PayParams payParams) {
        Toast.makeText(SGSDK.getInstance().getContext(), "调用[支付接口]接口成功，PayParams中的参数，除了extension，其他的请都赋值，最后还需要经过打包工具来打出最终的渠道包", Toast.LENGTH_LONG).show();
    }

    @Override
    public boolean isSupportMethod(String methodName) {
        return true;
    }


}
