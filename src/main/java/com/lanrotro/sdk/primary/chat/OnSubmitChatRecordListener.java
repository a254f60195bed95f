package com.lanrotro.sdk.primary.chat;

/**
 *      The interface On submit chat record listener.

 */

public interface OnSubmitChatRecordListener {
    /**
     * On fail.

     * @param msg the msg
     */
    void onFail(String msg);

    /**
     * On success.

     * @param msg the msg
     */
    void onSuccess(String msg);
}
