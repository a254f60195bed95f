package com.belvazo.msdk.api;

/**
 * Stand-in for the BelvaZo host SDK's request callback: not the real library.
 */
public interface MRequestCallBack {

    void onRequestSuccess(String content);

    void onRequestError(String errorMsg);
}
