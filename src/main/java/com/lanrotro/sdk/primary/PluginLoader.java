/*
 * Picks the active channel plugin from SilasSDK's channel code once, in the constructor, and
 * creates it later by reflection. The channel switch records the adapter's class name and, for
 * channel "10004" only, the name of an application listener class. loadPlugin must run before
 * getPlugin returns anything but null, and it builds at most one plugin.
 */
package com.lanrotro.sdk.primary;

import android.text.TextUtils;
import android.util.Log;

import com.lanrotro.sdk.mix.peltatix.PeltatixAdapter;
import com.lanrotro.sdk.mix.demo.DemoAdapter;
import com.lanrotro.sdk.mix.wk.WkAdapter;
import com.lanrotro.sdk.mix.quanonor.QuanoNorPlugin;
import com.lanrotro.sdk.plugin.SilasPlugin;
import com.lanrotro.sdk.primary.application.IApplicationListener;

/**
 * 插件加载类
 */
public class PluginLoader {
    private static PluginLoader sInstance;
    private SilasPlugin plugin;
    private String pluginClassName;
    private String listenerClassName;
    private final String channel;

    public static PluginLoader getInstance(){
        if(sInstance==null){
            sInstance = new PluginLoader();
        }
        return sInstance;
    }
    /**
     * Reading the channel here creates SilasSDK if it does not exist yet. With the "10002" that
     * SilasSDK holds, pluginClassName becomes WkAdapter's name; a channel that matches no case
     * leaves both names empty.
     */
    private PluginLoader() {
        pluginClassName = "";
        listenerClassName = "";
        channel = SilasSDK.getInstance().getChannel();
        switch (channel){
            case "10001":
                // Each case calls the adapter's getInstance just to read its class name, and this
                // also creates that adapter's singleton.
                pluginClassName = DemoAdapter.getInstance().getClass().getName();
                listenerClassName = "";
                break;
            case "10002":
                pluginClassName = WkAdapter.getInstance().getClass().getName();
                listenerClassName = "";
                break;
            case "10003":
                pluginClassName = PeltatixAdapter.getInstance().getClass().getName();
                listenerClassName = "";
                break;
            case "10004":
                pluginClassName = QuanoNorPlugin.getInstance().getClass().getName();
                listenerClassName = "com.lanrotro.sdk.mix.quanonor.QuanoNorProxyApplication";
                break;
        }
    }
    public void loadPlugin(){
        try {
            // For an empty name, Class.forName throws ClassNotFoundException, which is logged and
            // leaves plugin null. newInstance needs an accessible no-argument constructor;
            // otherwise InstantiationException or IllegalAccessException is logged the same way.
            Class clazz = Class.forName(pluginClassName);
            if(clazz!=null&&plugin==null){
                plugin = (SilasPlugin) clazz.newInstance();
            }

        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            Log.e("SDKPlug:", e.toString() + "");
        } catch (InstantiationException e) {
            e.printStackTrace();
            Log.e("SDKPlug:", e.toString() + "");
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            Log.e("SDKPlug:", e.toString() + "");
        }
    }

    public SilasPlugin getPlugin(){
        return plugin;
    }

    public IApplicationListener getApplicationListener(){
        // With no listener name there is no listener. Otherwise a new instance is created on each
        // call, and any reflection failure also returns null.
        if(TextUtils.isEmpty(listenerClassName)){
            return null;
        }
        IApplicationListener listener = null;
        try {
            Class clazz = Class.forName(listenerClassName);
            if(clazz==null)return null;
            listener = (IApplicationListener) clazz.newInstance();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return listener;
    }
}
