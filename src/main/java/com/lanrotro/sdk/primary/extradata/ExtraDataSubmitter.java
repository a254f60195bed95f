/*
 * Lazily created singleton that forwards role-event reports to the channel plugin PluginLoader
 * holds at call time, after ExtraDataValidator has accepted them. A rejected record is dropped
 * with only the validator's log message; the caller gets no return value, exception or listener
 * call.
 */
package com.lanrotro.sdk.primary.extradata;

import com.lanrotro.sdk.primary.PluginLoader;
import com.lanrotro.sdk.primary.SilasSDK;

public class ExtraDataSubmitter implements ExtraDataCallback {
    private final String channel;
    private static ExtraDataSubmitter instance;

    private ExtraDataSubmitter() {
        this.channel = SilasSDK.getInstance().getChannel();
    }

    public static ExtraDataSubmitter getInstance() {
        if (instance == null) {
            instance = new ExtraDataSubmitter();
        }
        return instance;
    }

    // 参数校验通过后，将用户上报的角色扩展数据交给渠道插件
    @Override
    public void submitExtraData(UserExtraData data) {
        if (ExtraDataValidator.isInvalid(data)) return;
        PluginLoader.getInstance().getPlugin().submitExtraData(data);
    }
}
