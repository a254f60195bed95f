/*
 * Callback pair for one request; the request calls exactly one of the two.
 */
package com.wk.game.volley;

/**
 * 请求结果回调，成功与失败都在主线程回调。
 */
public interface ResponseListener {

    void onResponse(String response);

    void onErrorResponse(String error);
}
