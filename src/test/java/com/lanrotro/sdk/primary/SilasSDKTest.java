/*
 * Drives the SilasSDK singleton under channel 10001 and checks which calls reach the channel
 * plugin. recordPluginCalls puts a dynamic proxy into PluginLoader in place of its plugin, so each
 * forwarded call lands in calls by method name. The pay, role-data and chat tests first send
 * records with one bad field and expect no plugin call, then send a full record and expect exactly
 * one. The back-press test loads the real plugin instead and reads the log, while the exit
 * listener from setUp fills exits.
 */
package com.lanrotro.sdk.primary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.lanrotro.sdk.plugin.SilasPlugin;
import com.lanrotro.sdk.primary.chat.ChatRecordBean;
import com.lanrotro.sdk.primary.extradata.UserExtraData;
import com.lanrotro.sdk.primary.lifecycle2.SilasExitListener;
import com.lanrotro.sdk.primary.pay.PayParams;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import testsupport.Sdk;

/** SilasSDK's calls as MainActivity makes them, reaching the loaded plugin (or not). */
@RunWith(RobolectricTestRunner.class)
public class SilasSDKTest {

    /**
     * Names of the SilasPlugin methods the proxy received, in call order; JUnit builds a new test
     * instance per test, so each test starts with it empty.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * Gets "sdk" or "game" from the exit listener registered in setUp, so a test can tell which
     * exit path, if any, ran.
     */
    private final List<String> exits = new ArrayList<>();
    private SilasSDK sdk;

    @Before
    public void setUp() {
        Sdk.useChannel("10001");
        sdk = SilasSDK.getInstance();
        // Registered before every test, so the back-press test can check that neither listener
        // callback fired.
        sdk.exitSDK(new SilasExitListener() {
            public void onSDKExit() { exits.add("sdk"); }
            public void onGameExit() { exits.add("game"); }
        });
    }

    /** Puts a plugin into PluginLoader that records each call by name. */
    private void recordPluginCalls() {
        SilasPlugin plugin = (SilasPlugin) Proxy.newProxyInstance(SilasPlugin.class.getClassLoader(),
                new Class<?>[]{SilasPlugin.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    // A proxy that returned null for a primitive boolean would throw on unboxing,
                    // so boolean methods such as isSupportShowUserCenter answer false; other
                    // return types get null.
                    return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
                });
        // Replaces whatever plugin the loader singleton held, so SilasSDK's forwarding reaches the
        // recorder instead of a channel plugin.
        Sdk.set(PluginLoader.getInstance(), "plugin", plugin);
    }

    /**
     * Every pay field is filled, so a test can blank exactly one and see that the record is
     * refused for that field.
     */
    private static PayParams.Builder pay() {
        return new PayParams.Builder().setProductId("productId").setProductName("productName")
                .setProductDescribe("productDescribe").setPrice(1).setBuyNum(1).setCpOrderId("cpOrderId")
                .setNotifyUrl("notifyUrl").setRoleId("roleId").setRoleName("roleName").setServerId("serverId")
                .setServerName("serverName").setRoleLevel("1").setVip("0");
    }

    /**
     * All role fields are filled, and the create and level-up times are nonzero, so only the field
     * a test changes can cause a refusal.
     */
    private static UserExtraData.Builder role(int type) {
        return new UserExtraData.Builder(type).setRoleID("roleId").setRoleName("roleName").setRoleLevel("1")
                .setServerID("serverId").setServerName("serverName").setVip("1").setMoneyNum(0)
                .setRoleCreateTime(1).setRoleLevelUpTime(1);
    }

    private static ChatRecordBean.Builder chat() {
        return new ChatRecordBean.Builder().setInfo("hi").setRoleID("roleId").setRoleName("roleName")
                .setRoleLevel("1").setServerID("serverId").setServerName("serverName").setVip("1")
                .setTime(1).setType("1");
    }

    @Test
    public void payWithAnEmptyFieldIsRefusedBeforeThePlugin() {
        recordPluginCalls();
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // An empty notify URL and an empty role level are each enough to stop the pay, so calls is
        // still empty after both.
        sdk.pay(activity, pay().setNotifyUrl("").build());
        sdk.pay(activity, pay().setRoleLevel("").build());
        assertEquals(Arrays.asList(), calls);
        sdk.pay(activity, pay().build());
        assertEquals(Arrays.asList("pay"), calls);
    }

    @Test
    public void roleDataIsCheckedByTypeBeforeThePlugin() {
        recordPluginCalls();
        // Type 6 is refused even with every field set, and types 2 and 3 are refused for an empty
        // vip and a zero level-up time.
        sdk.submitExtraData(role(6).build());
        sdk.submitExtraData(role(2).setVip("").build());
        sdk.submitExtraData(role(3).setRoleLevelUpTime(0).build());
        assertEquals(Arrays.asList(), calls);
        // A type 1 record passes with only the server id and name, so this type asks for nothing
        // else.
        sdk.submitExtraData(new UserExtraData.Builder(1).setServerID("serverId").setServerName("serverName").build());
        sdk.submitExtraData(role(2).build());
        assertEquals(Arrays.asList("submitExtraData", "submitExtraData"), calls);
    }

    @Test
    public void chatRecordWithAnEmptyFieldIsRefusedBeforeThePlugin() {
        recordPluginCalls();
        sdk.submitChatRecord(chat().setType("").build());
        sdk.submitChatRecord(chat().setInfo("").build());
        assertEquals(Arrays.asList(), calls);
        sdk.submitChatRecord(chat().build());
        assertEquals(Arrays.asList("submitChatRecord"), calls);
    }

    @Test
    public void accountCallsAndLifecycleReachThePlugin() {
        recordPluginCalls();
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        sdk.login(activity);
        sdk.logout(activity);
        sdk.isSupportShowUserCenter();
        sdk.showUserCenter(activity);
        // SilasSDK's exit reaches the plugin as release, which is why the expected list has
        // "release" fifth.
        sdk.exit();
        sdk.onStart();
        sdk.onResume();
        sdk.onPause();
        sdk.onStop();
        sdk.onRestart();
        sdk.onDestroy();
        sdk.onNewIntent(new Intent());
        sdk.onActivityResult(1, 2, null);
        sdk.onRequestPermissionsResult(1, new String[0], new int[0]);
        sdk.onConfigurationChanged(new Configuration());
        sdk.onSaveInstanceState(new Bundle());
        sdk.onRestoreInstanceState(new Bundle());
        assertEquals(Arrays.asList("login", "logout", "isSupportShowUserCenter", "showUserCenter", "release",
                "onStart", "onResume", "onPause", "onStop", "onRestart", "onDestroy", "onNewIntent",
                "onActivityResult", "onRequestPermissionsResult", "onConfigurationChanged",
                "onSaveInstanceState", "onRestoreInstanceState"), calls);
    }

    @Test
    public void backTakesTheChannelExitWhenThePluginHasOne() {
        // Loads the channel's real plugin, which replaces any proxy a test on the same singleton
        // put in.
        PluginLoader.getInstance().loadPlugin();
        sdk.onBackPressed();
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> "exit调用成功".equals(log.msg)));
        // The back press ends in the plugin's own exit, logged above, so neither SDK exit callback
        // ran.
        assertEquals(Arrays.asList(), exits);
    }
}
