package com.wk.game.toolbox;

import com.wk.game.volley.ResponseListener;

/**
 * 字符串请求：method 0 为 GET。
 */
public class StringRequest {
    private final int mMethod;
    private final String mUrl;
    private final ResponseListener mListener;
    private final ResponseListener mErrorListener;
    private Object mTag;

    public StringRequest(int method, String url, ResponseListener listener, ResponseListener errorListener) {
        this.mMethod = method;
        this.mUrl = url;
        this.mListener = listener;
        this.mErrorListener = errorListener;
    }

    public int getMethod() {
        return mMethod;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setTag(Object tag) {
        this.mTag = tag;
    }

    public void deliverResponse(String response) {
        if (mListener != null) {
            mListener.onResponse(response);
        }
    }

    public void deliverError(String error) {
        if (mErrorListener != null) {
            mErrorListener.onErrorResponse(error);
        }
    }
}
