/*
 * Robolectric tests that drive the plug-in as a host app does: build it, log in through the web
 * page, pay, report roles, log out and switch account, against the stub server started in setUp.
 * Every SQResultListener answer is recorded as a string in answers. awaitAnswer consumes the
 * answers in order through taken, so each test reads them strictly in sequence. A page is
 * simulated by starting the DialogWebActivity the SDK asked for and giving its WebViewClient a
 * jsbridge URL, which is how the page's answer reaches the SDK.
 */
package com.belvazo.msdk.api.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebView;

import com.belvazo.msdk.api.InitBean;
import com.belvazo.msdk.api.SQResultListener;
import com.lanrotro.sdk.demo.R;
import com.lanrotro.sdk.primary.SilasSDK;
import com.lanrotro.sdk.primary.extradata.OnSubmitExtraDataListener;
import com.lanrotro.sdk.primary.lifecycle2.UserInfoBean;
import com.wk.game.api.WkPage;
import com.wk.game.ui.DialogWebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.security.Permission;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import stubserver.StubServer;
import testsupport.Sdk;

/** The BelvaZo plug-in on this build's channel (10002, Wk), driven as the host drives it. */
@RunWith(RobolectricTestRunner.class)
public class QuanonorQingshanTest {

    /**
     * Answers in arrival order. Assertions on the whole list also see answers that awaitAnswer has
     * already taken.
     */
    private final List<String> answers = new ArrayList<>();
    /**
     * How many answers awaitAnswer has consumed so far.
     */
    private int taken;
    private Activity activity;
    private QuanonorQingshan plugin;

    @Before
    public void setUp() {
        // Before each test: start the stub server, select channel 10002, prepare device ids, then
        // build a host activity through its full setup lifecycle.
        StubServer.ensureStarted();
        Sdk.useChannel("10002");
        WkPage.deviceIds();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Records "call ok [puid]" or "call code msg". */
    private SQResultListener answer(final String call) {
        return new SQResultListener() {
            @Override
            public void onSuccess(Bundle bundle) {
                // puid is added only when the bundle has one, for example "login ok 8123_10002".
                answers.add(call + " ok" + (bundle.containsKey("puid") ? " " + bundle.getString("puid") : ""));
            }

            @Override
            public void onFailture(int code, String msg) {
                answers.add(call + " " + code + " " + msg);
            }
        };
    }

    private static boolean logged(String msg) {
        return ShadowLog.getLogs().stream().anyMatch(log -> msg.equals(log.msg));
    }

    /** The next answer not yet taken, waiting for it if need be. */
    private String awaitAnswer() {
        // Blocks through Sdk.await until answers holds more entries than taken, then returns the
        // next one and advances taken.
        Sdk.await(() -> answers.size() > taken);
        return answers.get(taken++);
    }

    private void start() {
        plugin = new QuanonorQingshan(activity, new InitBean(), answer("init"));
        plugin.setBackToGameLoginListener(answer("back"));
        // The init answer arrives at once, but the channel's own init log comes later, so start
        // waits for that log as well.
        assertEquals("init ok", awaitAnswer());
        Sdk.await(() -> logged("青山初始化成功"));
    }

    /** The next Wk page started so far, or null. */
    private Intent startedPage() {
        // Drains the started-activity stack and skips other activities, so each call consumes
        // everything it examined.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (DialogWebActivity.class.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        return null;
    }

    /** The Wk page the SDK opened, with the page's answer (a jsbridge:// URL) sent to it. */
    private WebView page(String bridgeUrl) {
        // Builds the page from the intent the SDK started, then delivers bridgeUrl as a
        // navigation. With null, the bridge URL is derived from the URL the page loaded.
        DialogWebActivity page = Robolectric.buildActivity(DialogWebActivity.class,
                WkPage.nextStarted(activity, DialogWebActivity.class)).setup().get();
        WebView web = page.findViewById(R.id.dialog_web);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                bridgeUrl == null ? WkPage.bridgeOf(shadowOf(web).getLastLoadedUrl()) : bridgeUrl);
        return web;
    }

    private void login(String account, SQResultListener listener) throws Exception {
        // Gets token info from the stub server. A null listener skips the login call, for cases
        // where the SDK already opened the login page itself.
        String tokenInfo = WkPage.signIn(account, "pw");
        if (listener != null) {
            plugin.login(activity, listener);
        }
        page(WkPage.tokenUrl(tokenInfo));
    }

    /**
     * Role fields in the map form that the plug-in's role calls take.
     */
    private static HashMap<String, String> role(String name) {
        HashMap<String, String> infos = new HashMap<>();
        infos.put("serverId", "s1");
        infos.put("serverName", "一服");
        infos.put("roleName", name);
        infos.put("roleId", "r1");
        infos.put("roleLevel", "1");
        infos.put("vipLevel", "0");
        infos.put("partyName", "无");
        infos.put("balance", "100");
        infos.put("roleCTime", "1700000000000");
        return infos;
    }

    @Test
    public void initAnswersAtOnceAndTheChannelInitFollows() {
        // The init answer is already in the list when the constructor returns, while the channel
        // init log only appears afterwards.
        plugin = new QuanonorQingshan(activity, new InitBean(), answer("init"));
        assertEquals("[init ok]", answers.toString());
        assertFalse(logged("青山初始化成功"));
        Sdk.await(() -> logged("青山初始化成功"));
    }

    @Test
    public void loginIsVerifiedByTheHostServer() throws Exception {
        start();
        login("bz-login", answer("login"));
        // Success carries a puid of 8 plus digits and the suffix _10002.
        assertTrue(awaitAnswer().matches("login ok 8\\d+_10002"));
    }

    @Test
    public void aCancelledOrRefusedChannelLoginAndARefusedVerificationFailWith203() throws Exception {
        start();
        plugin.login(activity, answer("login"));
        // A p=undefined answer is the page's cancel and maps to code 203.
        page("jsbridge://setTokenInfo?p=undefined");
        assertEquals("login 203 登录取消", awaitAnswer());

        plugin.login(activity, answer("login"));
        // A well-formed token the server does not accept fails verification, also with 203.
        page(WkPage.tokenUrl("{\"token\":\"0123abcd\",\"expires\":4102444800}"));
        assertEquals("login 203 登录失败", awaitAnswer());

        // The channel reports a live token with a puid that is not its account's: the host refuses it.
        String token = new org.json.JSONObject(WkPage.signIn("bz-other", "pw")).getString("token");
        // Calls the channel's login callback directly with status 3, bypassing the page.
        SilasSDK.getInstance().mSilasInitListener.onLoginResult(3,
                new UserInfoBean("1_10002", "", token, "YOUR_APP_ID", ""));
        assertTrue(awaitAnswer().startsWith("login 203 "));
    }

    @Test
    public void payTakesTheNotifyUrlFromPayCallbackAndGetsTheUnpaidAnswer() throws Exception {
        start();
        login("bz-pay", answer("login"));
        awaitAnswer();
        // Amount 6.99 must show in the page URL as money=6, so only the whole part is sent. The
        // notify URL comes from pay_callback in the data JSON.
        plugin.pay(activity, "o1", "60元宝", "BelvaZo", "s1", "一服", "", "r1", "小明", 1, 6.99f, 10,
                "cp-1", "{\"pay_callback\":\"https://game.example/notify\"}", answer("pay"));
        WebView web = page(null);
        assertTrue(logged("notifyUrl=https://game.example/notify"));
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("money=6&"));
        // The stub answers the pay page as unpaid, which reaches the listener as 203.
        assertEquals("pay 203 支付失败", awaitAnswer());
    }

    @Test
    public void aMalformedDataJsonLeavesTheNotifyUrlEmptySoNothingIsPaid() throws Exception {
        start();
        login("bz-badpay", answer("login"));
        awaitAnswer();
        plugin.pay(activity, "o1", "60元宝", "BelvaZo", "s1", "一服", "", "r1", "小明", 1, 6f, 10,
                "cp-1", "pay_callback=https://game.example/notify", answer("pay"));
        // Runs queued main-thread work, so the refusal has happened before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logged("notifyUrl="));
        assertTrue(logged("请输入异步通知URL"));
        assertNull(startedPage());
        assertFalse(answers.toString().contains("pay"));
    }

    @Test
    public void roleCallsReportTypes2And3AndKeepTheLevelUpTime() throws Exception {
        start();
        login("bz-role", answer("login"));
        awaitAnswer();
        List<String> reports = new ArrayList<>();
        SilasSDK.getInstance().mOnSubmitExtraDataListener = new OnSubmitExtraDataListener() {
            public void onSuccess(int code, String msg) { reports.add(code + " " + msg); }
            public void onFail(String msg) { reports.add(msg); }
        };
        // Seeds a stored level-up time so the create call can be seen replacing it.
        SharedPrefreceUtil.setRoleLevelUpTime(activity, "小明", 1234L);

        // Create stores -1, which the submission replaces by the current time (-1 would be refused).
        long before = System.currentTimeMillis();
        // Create stores -1 and sends report type 2; the following submit sends type 3.
        plugin.creatRoleInfo(role("小明"));
        assertEquals(-1, SharedPrefreceUtil.getRoleLevelUpTime(activity, "小明"));
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.startsWith("角色升级时间mRoleLevelUpTime=")
                && Long.parseLong(log.msg.substring(log.msg.indexOf('=') + 1)) >= before));
        Sdk.await(() -> reports.size() == 1);
        plugin.submitRoleInfo(role("小明"));
        Sdk.await(() -> reports.size() == 2);
        assertEquals("[2 角色小明上报成功, 3 角色小明上报成功]", reports.toString());

        // Upgrade stores the current time, and the next submit logs that stored value.
        plugin.upgradeRoleInfo(role("小明"));
        long upgraded = SharedPrefreceUtil.getRoleLevelUpTime(activity, "小明");
        assertTrue(upgraded >= before);
        plugin.submitRoleInfo(role("小明"));
        assertTrue(logged("角色升级时间mRoleLevelUpTime=" + upgraded));
    }

    @Test
    public void logoutWithoutRoleSendsNothingAndCancelKeepsTheGame() {
        start();
        // With no role reported, logout uploads nothing and asks for confirmation. Its positive
        // button cancels here: the dialog closes, the game keeps running and no logout answer is
        // recorded.
        plugin.logout(activity, answer("logout"));
        assertTrue(logged("还没有角色信息,不必上传"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您确定退出游戏吗", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        assertEquals("[init ok]", answers.toString());
    }

    @Test
    public void logoutAfterARoleSendsType5AndConfirmEndsTheGame() throws Exception {
        start();
        plugin.submitRoleInfo(role("小红"));
        ShadowLog.clear();
        plugin.logout(activity, answer("logout"));
        assertFalse(logged("还没有角色信息,不必上传"));
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.startsWith("角色升级时间mRoleLevelUpTime=")));

        // Installs a SecurityManager that records each System.exit status and throws, so the exit
        // behind the neutral button does not end the test JVM. The previous manager is restored in
        // finally.
        SecurityManager previous = System.getSecurityManager();
        List<Integer> exits = new ArrayList<>();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                exits.add(status);
                throw new SecurityException("exit");
            }
        });
        try {
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        } catch (SecurityException expected) {
            // the process would end here
        } finally {
            System.setSecurityManager(previous);
        }
        // Confirming answers logout ok, finishes the host activity and exits with status 0.
        assertEquals("logout ok", awaitAnswer());
        assertTrue(activity.isFinishing());
        assertEquals("[0]", exits.toString());
    }

    @Test
    public void changeAccountLogsOutAtTheChannelThenLogsInAgain() throws Exception {
        start();
        login("bz-change1", answer("login"));
        awaitAnswer();
        // After a login, change account first logs out at the channel, then logs in again and
        // answers on the change listener.
        plugin.changeAccount(activity, answer("change"));
        Sdk.await(() -> logged("青山游戏内切换账号"));
        login("bz-change2", null);
        assertTrue(awaitAnswer().matches("change ok 8\\d+_10002"));
    }

    @Test
    public void afterTheSdksOwnLogoutChangeAccountGoesStraightToLogin() throws Exception {
        start();
        login("bz-float", answer("login"));
        awaitAnswer();
        // The channel's float window logs out on its own.
        SilasSDK.getInstance().logout(activity);
        assertEquals("back ok", awaitAnswer());

        // Right after such a logout, change account opens the login page directly, with no channel
        // logout.
        plugin.changeAccount(activity, answer("change"));
        login("bz-float2", null);
        assertTrue(awaitAnswer().matches("change ok 8\\d+_10002"));

        // Both flags are cleared: the next change account logs out at the channel first.
        plugin.changeAccount(activity, answer("change"));
        // This time no page opens at once; the channel logout comes first.
        assertNull(startedPage());
        Sdk.await(() -> logged("青山游戏内切换账号"));
    }
}
