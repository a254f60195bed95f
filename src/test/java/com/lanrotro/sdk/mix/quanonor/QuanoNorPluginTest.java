/*
 * Drives the QuanoNor channel (10004) through SilasSDK against StubServer's account server,
 * checking init, login, logout, role submission, the pay picker, back handling and result-code
 * translation. setUp clears the static instances of SGSDK, QuanoNorPlatform and QuanoNorUser so
 * that no test inherits a token or server address. A single listener writes each callback into
 * events and keeps the last login's UserInfoBean in user. init and initAndLogin wait for those
 * callbacks, so each test starts after they have fully arrived. Outcomes that reach the game as no
 * callback are checked by counting messages in the QuanoNorUser log.
 */
package com.lanrotro.sdk.mix.quanonor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrotro.sdk.demo.MainActivity;
import com.lanrotro.sdk.primary.SilasSDK;
import com.lanrotro.sdk.primary.activity.SilasInitListener;
import com.lanrotro.sdk.primary.extradata.UserExtraData;
import com.lanrotro.sdk.primary.lifecycle2.UserInfoBean;
import com.lanrotro.sdk.primary.pay.PayParams;
import com.quanonor.sdk.SGSDK;
import com.quanonor.sdk.impl.ShowDialog;
import com.quanonor.sdk.impl.ShowWebViewActivity;
import com.quanonor.sdk.verify.UToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import testsupport.Sdk;

/** Channel 10004: QuanoNorPlugin driven through SilasSDK, against the QuanoNor account server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class QuanoNorPluginTest {

    private final List<String> events = new ArrayList<>();
    /**
     * Set to null before each login so Sdk.await can wait for the next login callback.
     */
    private UserInfoBean user;

    @Before
    public void setUp() throws Exception {
        stubserver.StubServer.ensureStarted();
        Sdk.useChannel("10004");
        // All three singletons are cleared reflectively so each test builds fresh platform state.
        for (String name : new String[]{"com.quanonor.sdk.SGSDK", "com.quanonor.sdk.platform.QuanoNorPlatform",
                "com.quanonor.sdk.plugin.QuanoNorUser"}) {
            Field field = Class.forName(name).getDeclaredField("instance");
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    /** The game's listener, recording what it hears. */
    private final SilasInitListener listener = new SilasInitListener() {
        public void onInitResult(int code, String msg) { events.add("init " + code + " " + msg); }
        // The bean is read even on failure; a failed login gives a bean whose user ID is null,
        // recorded as "login 4 null".
        public void onLoginResult(int code, UserInfoBean bean) { user = bean; events.add("login " + code + " " + bean.getUserID()); }
        public void onLogout() { events.add("logout"); }
        public void onSwitchAccount(UserInfoBean bean) { }
        public void onPayResult(int code, String msg) { events.add("pay " + code + " " + msg); }
        public void onExtensionListener(Object error, Object content) { }
    };

    /** Inits the SDK on an activity, as MainActivity does. */
    private Activity init() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SilasSDK.getInstance().init(activity, listener);
        // Later calls need a finished init, so this blocks until success is heard.
        Sdk.await(() -> events.contains("init 1 init success"));
        return activity;
    }

    private Activity initAndLogin() {
        Activity activity = init();
        SilasSDK.getInstance().login(activity);
        Sdk.await(() -> user != null);
        return activity;
    }

    private static String last(List<String> list) {
        return list.get(list.size() - 1);
    }

    @Test
    public void startInitsThePlatformOnTheGamesActivityAndForwardsTheLifecycle() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Sdk.await(() -> "初始化成功init success".equals(ShadowToast.getTextOfLatestToast()));
        // The platform keeps the game's own activity as its context.
        assertSame(activity, SGSDK.getInstance().getContext());
        assertTrue(ShadowLog.getLogsForTag("QuanoNorSDK").stream().anyMatch(log -> "onResume".equals(log.msg)));

        // onAppCreate is forwarded to the proxy application, which logs onCreate under its tag.
        SilasSDK.getInstance().onAppCreate();
        assertTrue(ShadowLog.getLogsForTag("GameProxyApplication").stream().anyMatch(log -> "onCreate".equals(log.msg)));
    }

    @Test
    public void loginGivesTheServersUserWithTheChannelSuffixAndFailureGivesAnEmptyUser() {
        Activity activity = initAndLogin();
        UToken token = com.quanonor.sdk.plugin.QuanoNorUser.getInstance().getToken();
        // The game's ID is the platform token's user ID plus _10004; the name is "qn" plus that
        // ID.
        assertEquals("login 3 " + token.getUserID() + "_10004", last(events));
        assertEquals("qn" + token.getUserID(), user.getUserName());
        assertEquals(token.getToken(), user.getToken());

        // the same device signs in as the same user again
        user = null;
        SilasSDK.getInstance().login(activity);
        Sdk.await(() -> user != null);
        assertEquals("login 3 " + token.getUserID() + "_10004", last(events));

        // the account server cannot be reached
        Sdk.set(SGSDK.getInstance(), "server", "http://127.0.0.5:9");
        user = null;
        SilasSDK.getInstance().login(activity);
        Sdk.await(() -> user != null);
        assertEquals("login 4 null", last(events));
    }

    /**
     * Counts exact matches only, so one test can check both that a message appeared and how often.
     */
    private static long logged(String msg) {
        return ShadowLog.getLogsForTag("QuanoNorUser").stream().filter(log -> msg.equals(log.msg)).count();
    }

    private static void submitRole(String serverId) {
        SilasSDK.getInstance().submitExtraData(new UserExtraData.Builder(UserExtraData.TYPE_ENTER_GAME)
                .setRoleID("r1").setRoleName("将军").setRoleLevel("12").setServerID(serverId)
                .setServerName("server " + serverId).setMoneyNum(5).setPartyName("p").setVip("1")
                .setRoleCreateTime(100).setRoleLevelUpTime(200).build());
    }

    @Test
    public void logoutReportsOnLogoutAndLaterRoleDataIsRefused() {
        Activity activity = initAndLogin();
        SilasSDK.getInstance().logout(activity);
        Sdk.await(() -> events.contains("logout"));
        // Logout drops the platform token, so role data sent afterwards fails token validation.
        assertNull(com.quanonor.sdk.plugin.QuanoNorUser.getInstance().getToken());

        submitRole("7");
        Sdk.await(() -> logged("角色数据提交失败: token无效") == 1);
    }

    @Test
    public void roleDataIsSubmittedWithANumericServerIdAndWithANonNumericOne() {
        initAndLogin();
        submitRole("7");
        submitRole("s1");
        // The numeric and the non-numeric server ID must each be logged as submitted, two in all.
        Sdk.await(() -> logged("角色数据已提交") == 2);
    }

    private static PayParams order() {
        // Price 6, buy number 3 and 60 coins; the pay tests compare the URL and price label
        // against these.
        return new PayParams.Builder().setProductId("p6").setProductName("60元宝").setProductDescribe("元宝")
                .setPrice(6).setBuyNum(3).setCoinNum(60).setCpOrderId("cp-1").setNotifyUrl("https://game.example/notify")
                .setRoleId("r1").setRoleName("将军").setServerId("7").setServerName("server 7").setRoleLevel("12")
                .setVip("0").setExtension("ext").build();
    }

    /**
     * Walks the view tree depth-first and collects every ImageView that has a click listener: the
     * picker's pay-method icons.
     */
    private static List<ImageView> clickableImages(View view, List<ImageView> into) {
        if (view instanceof ImageView && view.hasOnClickListeners()) {
            into.add((ImageView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                clickableImages(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }

    @Test
    public void payGoesThroughIPayAndShowsThePickerForTheOrder() {
        Activity activity = initAndLogin();
        SilasSDK.getInstance().pay(activity, order());
        // The pay call toasts at once, so no wait is needed before reading the dialog.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("调用[支付接口]接口成功"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ShowDialog);
        assertTrue(dialog.isShowing());
        View price = dialog.getWindow().getDecorView().findViewById(2);
        // The price label shows the order price 6 as ¥6元.
        assertEquals("¥6元", ((TextView) price).getText().toString());

        List<ImageView> icons = clickableImages(dialog.getWindow().getDecorView(), new ArrayList<>());
        // Two clickable icons, each with a bitmap loaded; index 0 leads to alipay, index 1 to
        // wxpay.
        assertEquals(2, icons.size());
        for (ImageView icon : icons) {
            assertNotNull(((BitmapDrawable) icon.getDrawable()).getBitmap());
        }
        icons.get(0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowWebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("1", started.getStringExtra("showType"));
        String payUrl = started.getStringExtra("payUrl");
        // The pay URL starts with the logged-in token and cpOrderID cp-1, and carries price=6 and
        // buyNum=1.
        assertTrue(payUrl, payUrl.startsWith("https://account.quanonor.example/pay?token=" + user.getToken() + "&cpOrderID=cp-1"));
        assertTrue(payUrl, payUrl.contains("&price=6&buyNum=1&"));
        assertTrue(payUrl, payUrl.endsWith("&payType=alipay&mobileos=android"));
        // Choosing a method dismisses the picker and shows a starting toast.
        assertFalse(dialog.isShowing());
        assertEquals("正在启动支付", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void choosingWeChatStartsThePayPageWithWxpay() {
        Activity activity = initAndLogin();
        SilasSDK.getInstance().pay(activity, order());
        Dialog dialog = ShadowDialog.getLatestDialog();
        clickableImages(dialog.getWindow().getDecorView(), new ArrayList<>()).get(1).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        // The second icon starts the same pay page with showType 2 and wxpay.
        assertEquals("2", started.getStringExtra("showType"));
        assertTrue(started.getStringExtra("payUrl").endsWith("&payType=wxpay&mobileos=android"));
    }

    @Test
    public void backTakesTheGamesOwnExitDialog() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Sdk.await(() -> "初始化成功init success".equals(ShadowToast.getTextOfLatestToast()));
        // Back shows the game's exit dialog while the platform also logs that it received
        // onBackPressed.
        activity.onBackPressed();
        assertEquals("退出确认", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertTrue(ShadowLog.getLogsForTag("QuanoNorSDK").stream().anyMatch(log -> "onBackPressed".equals(log.msg)));
    }

    @Test
    public void platformCodesAreTranslatedForTheGame() {
        Activity activity = init();
        // Each platform code is fed straight into SGSDK.onResult, as if the platform had reported
        // it.
        for (int code : new int[]{10, 11, 33, 34, 12}) {
            SGSDK.getInstance().onResult(code, "platform message");
        }
        // init again while the account server cannot be reached
        Sdk.set(SGSDK.getInstance(), "server", "http://127.0.0.5:9");
        SilasSDK.getInstance().init(activity, listener);
        // Six events in all: the first init, the translated codes and the failed re-init, in the
        // order shown below.
        Sdk.await(() -> events.size() == 6);
        assertEquals("[init 1 init success, pay 6 pay success, pay 7 pay fail, pay 8 pay cancel, pay 9 pay unknow error, "
                + "init 2 init fail]", events.toString());
    }
}
