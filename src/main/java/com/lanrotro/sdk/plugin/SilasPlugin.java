/*
 * Contract of the channel plugin: one object gets the Activity lifecycle calls inherited from
 * ILifeCycle plus the SDK calls. The base package's SilasPlugin extends it and supplies
 * user-center, exit-support and release defaults from its own narrower methods.
 */
package com.lanrotro.sdk.plugin;

import android.app.Activity;

import com.lanrotro.sdk.primary.chat.ChatRecordBean;
import com.lanrotro.sdk.primary.extradata.UserExtraData;
import com.lanrotro.sdk.primary.lifecycle.ILifeCycle;
import com.lanrotro.sdk.primary.pay.PayParams;

/**
 * The channel plugin PluginLoader loads: the Activity lifecycle plus the SDK calls.
 */
public interface SilasPlugin extends ILifeCycle {
    void init(Activity activity);

    void login(Activity activity);

    void logout(Activity activity);

    void pay(Activity activity, PayParams params);

    void submitExtraData(UserExtraData data);

    void submitChatRecord(ChatRecordBean bean);

    void showUserCenter(Activity activity);

    boolean isSupportShowUserCenter();

    boolean isSupportExitGame();

    void exit();

    void release();
}
