package com.lanrotro.sdk.primary.extradata;

/**
 * Result of an extra-data submission. Success carries a code and a message, failure only a
 * message.
 */
public interface OnSubmitExtraDataListener {

    void onSuccess(int code, String msg);

    void onFail(String msg);
}
