/*
 * Singleton chat-record sink that validates each record and forwards only valid ones to the loaded
 * plugin's submitChatRecord.
 */
package com.lanrotro.sdk.primary.chat;

import com.lanrotro.sdk.primary.PluginLoader;

public class ChatRecordManager implements ChatRecordCallback {
    private static ChatRecordManager instance;

    private ChatRecordManager() {
    }

    public static ChatRecordManager getInstance() {
        if (instance == null) {
            instance = new ChatRecordManager();
        }
        return instance;
    }

    // 参数校验通过后，将聊天记录交给渠道插件
    @Override
    public void chatRecords(ChatRecordBean chatRecordBean) {
        // An invalid record is dropped here with no callback and no log.
        if (ChatRecordValidator.isInvalid(chatRecordBean)) return;
        PluginLoader.getInstance().getPlugin().submitChatRecord(chatRecordBean);
    }
}
