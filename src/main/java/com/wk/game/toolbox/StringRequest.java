/*
 * Request object that holds a URL and two callbacks. The queue calls deliverResponse or
 * deliverError, which forward the result to onResponse on the first listener or to onErrorResponse
 * on the second.
 */
package com.wk.game.toolbox;

import com.wk.game.volley.ResponseListener;

/**
 * 字符串请求(GET)。
 */
public class StringRequest {
    private final String mUrl;
    private final ResponseListener mListener;
    private final ResponseListener mErrorListener;

    public StringRequest(int method, String url, ResponseListener listener, ResponseListener errorListener) {
        this.mUrl = url;
        this.mListener = listener;
        this.mErrorListener = errorListener;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setTag(Object tag) {
    }

    public void deliverResponse(String response) {
        mListener.onResponse(response);
    }

    public void deliverError(String error) {
        mErrorListener.onErrorResponse(error);
    }
}
