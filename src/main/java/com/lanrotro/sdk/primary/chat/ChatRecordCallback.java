package com.lanrotro.sdk.primary.chat;

/**
 * @see ChatRecordBean 提交上渠道的聊天记录实体
 *
 *      The interface Chat record callback.

 */

public interface ChatRecordCallback {
    /**
     * Chat records.

     * @param chatRecordBean the chat record bean
     */
    void chatRecords(ChatRecordBean chatRecordBean);
}
