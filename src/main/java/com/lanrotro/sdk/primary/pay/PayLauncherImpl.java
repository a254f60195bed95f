/*
 * Starts a payment by running PayParamsValidator and, only if that passes, handing the Activity
 * and parameters to the plugin from PluginLoader. The instance is a singleton created on the first
 * getInstance call, which reads the channel from SilasSDK.
 */
package com.lanrotro.sdk.primary.pay;

import android.app.Activity;

import com.lanrotro.sdk.primary.PluginLoader;
import com.lanrotro.sdk.primary.SilasSDK;

public class PayLauncherImpl implements PayLauncher {

    private final String channel;
    private static PayLauncherImpl instance = null;

    /**
     * Gets instance.
     *
     * @return the instance
     */
    public static PayLauncherImpl getInstance() {
        if (instance == null) {
            instance = new PayLauncherImpl();
        }
        return instance;
    }

    private PayLauncherImpl() {
        channel = SilasSDK.getInstance().getChannel();
    }

    @Override
    public void pay(Activity activity, PayParams payParams) {
        // Invalid parameters end the call silently here. The only feedback is the message the
        // validator logged, and nothing is returned or reported to the caller.
        if (!PayParamsValidator.isInvalid(payParams)) {
            PluginLoader.getInstance().getPlugin().pay(activity, payParams);
        }
    }
}
