package com.lanrotro.sdk.base;

/**
 * Result of an asynchronous call.
 */
public interface Callback<T> {
    void onSuccess(T data);

    void onFail(String msg);
}
