/*
 * Drives the Peltatix channel (10003) through SilasSDK with a bare Activity as the game and
 * StubServer behind it. setUp clears PeltatixSdk's static instance, hands Robolectric the binder
 * of a FloatViewService, keeps that service's float view, and calls init with a listener that
 * writes each callback as a string into events. Tests then act as the web pages by calling the
 * JavaScript interface objects each activity registers on its WebView, and check events, started
 * intents, loaded URLs and float-view visibility. openLogin and openPay call SilasSDK, then build
 * the activity from the intent it started, so every page sees exactly the extras the adapter
 * supplied.
 */
package com.lanrotro.sdk.mix.peltatix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lanrotro.sdk.primary.SilasSDK;
import com.lanrotro.sdk.primary.activity.SilasInitListener;
import com.lanrotro.sdk.primary.extradata.UserExtraData;
import com.lanrotro.sdk.primary.lifecycle2.UserInfoBean;
import com.lanrotro.sdk.primary.pay.PayParams;
import com.peltatix.sdk.activity.H5WebActivity;
import com.peltatix.sdk.activity.LoginActivity;
import com.peltatix.sdk.activity.MessageActivity;
import com.peltatix.sdk.activity.PayActivity;
import com.peltatix.sdk.js.H5WebAppInterface;
import com.peltatix.sdk.js.LoginWebAppInterface;
import com.peltatix.sdk.js.PayWebAppInterface;
import com.peltatix.sdk.model.Goods;
import com.peltatix.sdk.model.User;
import com.peltatix.sdk.service.FloatViewService;
import com.peltatix.sdk.tools.PeltatixSdk;
import com.peltatix.sdk.tools.ResTool;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;
import testsupport.Sdk;

/**
 * The Peltatix channel (10003) driven through SilasSDK as the game does; the web pages' part is
 * played by calling the JavaScript interface objects the activities register.
 */
@RunWith(RobolectricTestRunner.class)
public class PeltatixAdapterTest {

    /**
     * Reads and appends go through one lock, since the test polls this list with Sdk.await while
     * callbacks add to it.
     */
    private final List<String> events = Collections.synchronizedList(new ArrayList<>());
    private Application app;
    private Activity game;
    private View floatView;

    @Before
    public void setUp() throws Exception {
        StubServer.ensureStarted();
        Sdk.useChannel("10003");
        // Clearing the static instance gives each test a new PeltatixSdk instead of one still
        // holding the previous test's user.
        Field sdk = PeltatixSdk.class.getDeclaredField("instance");
        sdk.setAccessible(true);
        sdk.set(null, null);
        app = RuntimeEnvironment.getApplication();
        // Robolectric binds nothing by itself: hand it the float view service's binder.
        FloatViewService service = Robolectric.setupService(FloatViewService.class);
        // Without this binding, bindService to FloatViewService would connect to nothing under
        // Robolectric.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FloatViewService.class), service.onBind(null));
        // The float view is read from the service's private field so tests can watch its
        // visibility.
        floatView = (View) get(service, "mFloatView");
        game = Robolectric.buildActivity(Activity.class).setup().get();
        // Init runs in setUp, so each test starts with a call made but its result possibly still
        // pending.
        SilasSDK.getInstance().init(game, new SilasInitListener() {
            public void onInitResult(int code, String msg) { events.add("init " + code + " " + msg); }
            public void onLoginResult(int code, UserInfoBean u) {
                // Only code 3 (success) appends the user's ID, name, token and game ID; every
                // other code records just the number.
                events.add("login " + code + (code == 3 ? " " + u.getUserID() + " " + u.getUserName() + " " + u.getToken() + " " + u.getGameId() : ""));
            }
            public void onLogout() { events.add("logout"); }
            public void onSwitchAccount(UserInfoBean u) { events.add("switch"); }
            public void onPayResult(int code, String msg) { events.add("pay " + code + " " + msg); }
            public void onExtensionListener(Object error, Object content) { }
        });
    }

    @Test
    public void initBindsTheFloatViewServiceThenReportsSuccess() {
        // Right after init the float view service was started and no event had arrived yet, so
        // success is reported only later, asynchronously.
        assertEquals(FloatViewService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertTrue(events.isEmpty());
        Sdk.await(() -> events.contains("init 1 init success"));
        // Init alone leaves the float view hidden; it appears only after a login.
        assertEquals(View.GONE, floatView.getVisibility());
    }

    @Test
    public void loginPageSuccessSavesTheUserAndReportsUidWithChannel() {
        LoginActivity page = openLogin();
        Intent intent = page.getIntent();
        // The login page receives the cid and game_id extras as its intent extras.
        assertEquals("0_0_0_0_0_0", intent.getStringExtra("cid"));
        assertEquals("YOUR_GAME_ID", intent.getStringExtra("game_id"));
        // The page answers with the JSON from user("42", "neo"), so the game gets ID 42_10003,
        // name neo and token t42.
        loginPage(page).loginSucess(user("42", "neo"));
        assertTrue(page.isFinishing());
        assertTrue(events.contains("login 3 42_10003 neo t42 YOUR_GAME_ID"));
        assertEquals("neo", PeltatixUserHelper.getCachedUser().getUsername());
        // The float view shows only after the login, and not at once, hence the wait.
        Sdk.await(() -> floatView.getVisibility() == View.VISIBLE);
        // The next login page is handed the saved user.
        assertEquals("42", ((User) openLogin().getIntent().getSerializableExtra("user")).getUser_id());
    }

    @Test
    public void loginPageCancelFailAndCloseMapTo5And4() {
        // Cancel maps to 5, while fail and closing the page both map to 4; each call opens a fresh
        // page.
        loginPage(openLogin()).loginCancel("");
        loginPage(openLogin()).loginFail("");
        loginPage(openLogin()).closeWin();
        assertEquals(Arrays.asList("login 5", "login 4", "login 4"), events.subList(events.size() - 3, events.size()));
        // None of these outcomes caches a user, and the float view stays hidden.
        assertNull(PeltatixUserHelper.getCachedUser());
        Sdk.await(() -> events.contains("init 1 init success"));
        assertEquals(View.GONE, floatView.getVisibility());
    }

    @Test
    public void payPageResultsMapTo6To8() {
        // Login first, since the pay page is handed the logged-in user.
        login("50", "pay");
        PayActivity page = openPay();
        Goods goods = (Goods) page.getIntent().getSerializableExtra("goods");
        // The goods mirror the PayParams from openPay: cp order o-1, server s1, money "600" from
        // price 600, and the extension as cpExt.
        assertEquals(Arrays.asList("o-1", "YOUR_GAME_ID", "s1", "600", "60 gems & 1 #gift"),
                Arrays.asList(goods.getCp_out_trade_no(), goods.getGame_id(), goods.getGame_server_id(), goods.getMoney(), goods.getCpExt()));
        assertEquals("50", ((User) page.getIntent().getSerializableExtra("user")).getUser_id());
        // The page is fetched over TLS, and the goods reach it whole.
        Uri loaded = Uri.parse(shadowOf(page.webView).getLastLoadedUrl());
        assertEquals("https", loaded.getScheme());
        // The goods travel as their Gson JSON in one query parameter, so the & and # in the
        // extension come back intact.
        assertEquals(new Gson().toJson(goods), loaded.getQueryParameter("goods"));
        payPage(page).paySucess("ok");
        assertTrue(page.isFinishing());
        payPage(openPay()).payFail("no");
        payPage(openPay()).payCancel("no");
        // Back with no result from the page closes it as a cancel.
        openPay().onBackPressed();
        // Success is 6, fail 7 and cancel 8; the cancel message text is compared as the code
        // reports it.
        assertEquals(Arrays.asList("pay 6 pay success", "pay 7 pay fail", "pay 8 pan cancel", "pay 8 pan cancel"),
                events.subList(events.size() - 4, events.size()));
    }

    @Test
    public void alipayOrderIsAnsweredUnpaidAndReportedAsFailure() {
        login("51", "ali");
        PayActivity page = openPay();
        // The order is sent to the server; the unpaid answer is reported to the game as fail and
        // pushed to the page as JavaScript, while the page stays open.
        payPage(page).sdkAlipay("order=1");
        Sdk.await(() -> events.contains("pay 7 pay fail"));
        assertEquals("javascript:androidSetPayFail()", shadowOf(page.webView).getLastLoadedUrl());
        assertFalse(page.isFinishing());
    }

    @Test
    public void logoutIsReportedOnlyWhenThePassportAcceptsTheUser() throws Exception {
        login("43", "trinity");
        // Logout is accepted for a logged-in user: the game hears it, the float view goes away and
        // the cached user ID is emptied.
        SilasSDK.getInstance().logout(game);
        Sdk.await(() -> events.contains("logout"));
        assertEquals(View.GONE, floatView.getVisibility());
        assertEquals("", PeltatixSdk.getInstance().getLoginUser().getUser_id());

        // No user is logged in now: the passport refuses, nothing reaches the game.
        PeltatixSdk.getInstance().showFloatingView();
        SilasSDK.getInstance().logout(game);
        Sdk.await(() -> floatView.getVisibility() == View.GONE);
        // Still exactly one logout event: the refused second logout reached the game not at all.
        assertEquals(1, Collections.frequency(events, "logout"));

        // An error page instead of an answer: the float view goes all the same, nothing reaches the game.
        Map<String, HttpHandler> routes = (Map<String, HttpHandler>) get(null, StubServer.class, "ROUTES");
        HttpHandler passport = routes.get("passport.gamesdk.example/index.php");
        // Every passport request now gets a 502 HTML page instead of an answer, including the
        // login below.
        StubServer.route("passport.gamesdk.example", "/index.php", exchange -> StubServer.send(exchange, 502, "text/html", "<html>Bad Gateway</html>"));
        try {
            login("43", "trinity");
            Sdk.await(() -> floatView.getVisibility() == View.VISIBLE);
            SilasSDK.getInstance().logout(game);
            Sdk.await(() -> floatView.getVisibility() == View.GONE);
        } finally {
            // Restored in finally so a failing assertion doesn't leave the 502 route in place for
            // later tests.
            routes.put("passport.gamesdk.example/index.php", passport);
        }
        assertEquals(1, Collections.frequency(events, "logout"));
    }

    @Test
    public void onlyRoleDataOfType2IsPosted() throws Exception {
        login("44", "morpheus");
        // System.out is swapped for a buffer so the adapter's printed result can be read, and
        // restored in finally.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            // Type 3 is sent first and must print nothing; only the type 2 submission prints
            // "userinfo success".
            SilasSDK.getInstance().submitExtraData(role(3, "s-enter"));
            SilasSDK.getInstance().submitExtraData(role(2, "s-create"));
            Sdk.await(() -> printed.toString().contains("userinfo success"));
            // Gives a late print time to show up, so the exact comparison below also proves
            // nothing else was printed.
            Thread.sleep(500);
        } finally {
            System.setOut(out);
        }
        assertEquals("userinfo success", printed.toString("UTF-8").trim());
    }

    @Test
    public void floatMenuOpensUserCenterGiftAndChatAndHides() {
        // A name with space, # and + tests that the user JSON survives URL encoding in each page
        // URL.
        login("45", "oracle #1+");
        Sdk.await(() -> floatView.getVisibility() == View.VISIBLE);
        View menu = floatView.findViewById(ResTool.getResId(app, "ll_menu"));
        String[] items = {"tv_binghesdk_menu_account", "tv_binghesdk_menu_gift", "tv_binghesdk_menu_chat"};
        String[] pages = {"m=user&a=index&user=", "m=gift&a=index&user=", "m=user&a=chat&user="};
        // Per item: tapping the icon opens the menu, tapping the item closes it and starts an
        // H5WebActivity at that item's passport page.
        for (int i = 0; i < items.length; i++) {
            click("binghesdk_float_view_icon_imageView");
            assertEquals(View.VISIBLE, menu.getVisibility());
            click(items[i]);
            assertEquals(View.GONE, menu.getVisibility());
            Intent intent = shadowOf(app).getNextStartedActivity();
            assertEquals(H5WebActivity.class.getName(), intent.getComponent().getClassName());
            String url = intent.getStringExtra("url");
            assertTrue(url, url.startsWith("https://passport.gamesdk.example/index.php?" + pages[i]) && url.endsWith("&game_id=YOUR_GAME_ID"));
            // The user parameter decodes back to a User with the exact name, so encoding loses
            // nothing.
            assertEquals("oracle #1+", new Gson().fromJson(Uri.parse(url).getQueryParameter("user"), User.class).getUsername());
        }
        click("binghesdk_float_view_icon_imageView");
        // Hide removes the whole float view, not just the menu.
        click("tv_binghesdk_menu_hide");
        assertEquals(View.GONE, floatView.getVisibility());
    }

    @Test
    public void userCenterSwitchUserIsReportedAsLogoutAndBackClosesThroughThePage() {
        login("46", "tank");
        PeltatixSdk.getInstance().openUserCenter();
        Intent intent = shadowOf(app).getNextStartedActivity();
        H5WebActivity center = Robolectric.buildActivity(H5WebActivity.class, intent).setup().get();
        // Back does not finish the page at once; it asks the page to close itself through
        // JavaScript.
        center.onBackPressed();
        assertEquals("javascript:androidCloseWin()", shadowOf(center.webView).getLastLoadedUrl());
        ((H5WebAppInterface) shadowOf(center.webView).getJavascriptInterface("SdkWebJS")).switchUser();
        assertTrue(center.isFinishing());
        assertEquals("logout", events.get(events.size() - 1));
    }

    @Test
    public void loginPageOpensUserAgreementAndArticles() {
        LoginActivity login = openLogin();
        String[] expected = {"https://passport.gamesdk.example/index.php?m=login&a=user_agreement", "https://passport.gamesdk.example/index.php?m=login&a=article&id=7"};
        // Pass 0 opens the user agreement, pass 1 article 7; each must start a MessageActivity
        // that loads the expected URL.
        for (int i = 0; i < 2; i++) {
            if (i == 0) {
                loginPage(login).showUserAgreement();
            } else {
                loginPage(login).showArticle("7");
            }
            Intent intent = shadowOf(login).getNextStartedActivity();
            assertEquals(MessageActivity.class.getName(), intent.getComponent().getClassName());
            MessageActivity message = Robolectric.buildActivity(MessageActivity.class, intent).setup().get();
            assertEquals(expected[i], shadowOf(message.webView).getLastLoadedUrl());
        }
    }

    private static String user(String id, String name) {
        // Page JSON for a user: the token is "t" plus the ID, so id 42 gives t42; username and
        // nickname are both the name.
        return "{\"access_token\":\"t" + id + "\",\"expire_at\":0,\"user_id\":\"" + id + "\",\"username\":\"" + name + "\",\"nickname\":\"" + name + "\"}";
    }

    private LoginActivity openLogin() {
        SilasSDK.getInstance().login(game);
        // getNextStartedActivity consumes the intent, so each call takes the page started by this
        // very login.
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    private static LoginWebAppInterface loginPage(LoginActivity page) {
        return (LoginWebAppInterface) shadowOf(page.webView).getJavascriptInterface("SdkLoginJS");
    }

    private void login(String id, String name) {
        loginPage(openLogin()).loginSucess(user(id, name));
        // Checks the login went through, with the ID suffixed by the channel.
        assertTrue(events.get(events.size() - 1).startsWith("login 3 " + id + "_10003"));
    }

    private PayActivity openPay() {
        // One fixed order: price 600 and an extension containing & and #, which the goods checks
        // depend on.
        SilasSDK.getInstance().pay(game, new PayParams.Builder().setProductId("p").setProductName("gem").setProductDescribe("60 gems")
                .setPrice(600).setBuyNum(1).setCpOrderId("o-1").setNotifyUrl("http://game.example/notify").setRoleId("r")
                .setRoleName("role").setServerId("s1").setServerName("one").setRoleLevel("1").setVip("0").setExtension("60 gems & 1 #gift").build());
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(PayActivity.class, intent).setup().get();
    }

    private static PayWebAppInterface payPage(PayActivity page) {
        return (PayWebAppInterface) shadowOf(page.webView).getJavascriptInterface("SdkPayJS");
    }

    private static UserExtraData role(int type, String serverId) {
        long now = System.currentTimeMillis() / 1000;
        return new UserExtraData.Builder(type).setMoneyNum(0).setRoleLevel("1").setRoleID("r").setRoleName("role")
                .setServerID(serverId).setServerName("青龙").setVip("0").setRoleCreateTime(now).setRoleLevelUpTime(now).build();
    }

    private void click(String id) {
        floatView.findViewById(ResTool.getResId(app, id)).performClick();
    }

    /**
     * Reads a private field declared on the target's own class only; inherited fields aren't
     * found.
     */
    private static Object get(Object target, String field) throws ReflectiveOperationException {
        return get(target, target.getClass(), field);
    }

    /**
     * Pass a null target with the declaring class to read a static field, as with StubServer's
     * ROUTES.
     */
    private static Object get(Object target, Class<?> type, String field) throws ReflectiveOperationException {
        Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        return f.get(target);
    }
}
