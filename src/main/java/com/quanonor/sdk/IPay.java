/*
 * Payment hook taking order parameters, plus a per-method support query.
 */
package com.quanonor.sdk;

/**
 * 支付接口
 */
public interface IPay {
    void pay(PayParams payParams);

    boolean isSupportMethod(String methodName);
}
