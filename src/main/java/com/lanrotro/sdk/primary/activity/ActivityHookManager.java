/*
 * Runs the SDK's per-Activity setup. It logs and tracks the activity, loads the plugin, checks the
 * Application class, then passes the activity to the plugin's init. initActivity fixes this order,
 * so loadPlugin always runs before getPlugin().init. The manager is a lazily created singleton
 * whose channel is read from SilasSDK once, on first use. A failed Application check does not stop
 * the flow: it logs, may report STATE_INIT_FAIL, and initActivity still goes on to plugin init.
 */
package com.lanrotro.sdk.primary.activity;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.lanrotro.sdk.constant.SilasState;
import com.lanrotro.sdk.util.ActivityLogger;
import com.lanrotro.sdk.util.ActivityTracker;
import com.lanrotro.sdk.primary.PluginLoader;
import com.lanrotro.sdk.primary.SilasSDK;

public class ActivityHookManager implements ActivityHook {
    private final String channel;
    private static ActivityHookManager instance;

    private ActivityHookManager() {
        // Captured once, so later channel changes in SilasSDK are not seen by this instance.
        this.channel = SilasSDK.getInstance().getChannel();
    }

    public static ActivityHookManager getInstance() {
        // First call creates the instance and later calls return the same one;
        // SilasSDK.getInstance() must be usable by then because the constructor reads from it.
        if (instance == null) {
            instance = new ActivityHookManager();
        }
        return instance;
    }

    @Override
    public void initActivity(Activity activity) {
        // 1. 核心功能初始化
        initCoreComponents(activity);
        // 2. 校验Application配置
        checkApplication(activity);
        // 3. 插件生命周期处理
        PluginLoader.getInstance().getPlugin().init(activity);
    }

    /**
     * 校验Application配置
     */
    public void checkApplication(Activity activity) {
        Application application = activity.getApplication();
        final String name = application.getClass().getName();
        // Matches the runtime class name as a substring rather than by type, so only an
        // Application whose own class name contains this text passes, e.g. a subclass with a
        // different name fails.
        if (!name.toString().contains("com.lanrotro.sdk.primary.SilasApplication")) {
            Log.e("ApplicationErrorException", name + ":" + "请使用com.silas.sdk.primary.SilasApplication作为项目的application，详情请见SDK文档");
            /* 回调初始化失败 */
            if (SilasSDK.getInstance().mSilasInitListener != null) {
                // Failure is reported only through the listener; nothing is thrown and no flag is
                // set, so the caller continues regardless.
                SilasSDK.getInstance().mSilasInitListener.onInitResult(SilasState.STATE_INIT_FAIL, "init fail:" + "ApplicationErrorException:" + name + ":" + "请使用com.silas.sdk.primary.SilasApplication作为项目的application，详情请见SDK文档");
            }
        }
    }

    /**
     * 核心组件初始化
     */
    public void initCoreComponents(Activity activity) {
        ActivityLogger.logActivity(activity);
        ActivityTracker.trackActivity(activity);
        // Must stay before any getPlugin() call, since initActivity uses the plugin right after
        // this method returns.
        PluginLoader.getInstance().loadPlugin();
    }
}
