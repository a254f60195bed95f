package com.wk.game.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.text.SpannableString;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.lanrotro.sdk.demo.R;
import com.wk.game.bean.PayRequest;
import com.wk.game.bean.PayResult;
import com.wk.game.bean.ReportDataRequest;
import com.wk.game.bean.ReportDataResult;
import com.wk.game.bean.TokenInfo;
import com.wk.game.bean.User;
import com.wk.game.exception.GameException;
import com.wk.game.listener.OnCheckLoginListener;
import com.wk.game.listener.OnGetTokenInfoListener;
import com.wk.game.listener.OnInitListener;
import com.wk.game.listener.OnLoginListener;
import com.wk.game.listener.OnPayListener;
import com.wk.game.listener.OnQuitListener;
import com.wk.game.listener.OnReportDataListener;
import com.wk.game.service.FloatWindowService;
import com.wk.game.ui.CustomWebActivity;
import com.wk.game.ui.DialogWebActivity;
import com.wk.game.ui.InitActivity;
import com.wk.game.util.FileUtils;
import com.wk.game.util.InitUrlBuilder;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.Sdk;

/** The Wk SDK's public calls, its JS bridge, float window and splash, against the Wk stand-in servers. */
@RunWith(RobolectricTestRunner.class)
public class GameSdkTest {
    /**
     * Built with setup(), so it is a started activity that can launch the SDK's activities and
     * services.
     */
    private Activity game;
    private final List<String> results = new ArrayList<>();

    @Before
    public void setUp() {
        // The server is made ready before any test calls init, whose answer the tests wait for.
        stubserver.StubServer.ensureStarted();
        // Puts the Android id a1b2c3d4e5f60718 into Settings, the value initSendsTheDeviceOwnId
        // expects in the init URL.
        WkPage.deviceIds();
        game = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Builds a config for the given appid with the login window's close button on; setConfig
     * installs it and returns the GameSdk the listeners are set on.
     */
    private GameSdk config(String appid) {
        GameInitConfig config = new GameInitConfig.Builder(game).commit();
        config.setAppid(appid);
        config.LoginWindowCloseBtn(true);
        return GameSdk.setConfig(config);
    }

    private void init(String appid) {
        // Notes the size before init, because the answer arrives later; without the wait, last()
        // would read an older entry.
        int before = results.size();
        config(appid).setOnInitListener(new OnInitListener() {
            public void onInitSuccess(String msg) { results.add("init:" + msg); }
            public void onInitFailure(int code, GameException ex) { results.add("init fail:" + ex.getErrorMessage()); }
        });
        Sdk.await(() -> results.size() > before);
    }

    private String last() {
        return results.get(results.size() - 1);
    }

    /** The dialog page the SDK opened, with the URL it loaded. */
    private WebView page() {
        // Skips started activities of other types, so the page is the SDK's latest
        // DialogWebActivity, built with the intent that carries its URL.
        DialogWebActivity page = Robolectric.buildActivity(DialogWebActivity.class, WkPage.nextStarted(game, DialogWebActivity.class)).setup().get();
        return page.findViewById(R.id.dialog_web);
    }

    private static void send(WebView web, String bridgeUrl) {
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, bridgeUrl);
    }

    private void checkLogin() {
        GameSdk.getInstace().checkLogin(new OnCheckLoginListener() {
            public void onCheckLoginSuccess(boolean isLogin) { results.add("logged in:" + isLogin); }
            public void onCheckLoginFailure(int code, GameException ex) { results.add("check fail:" + ex.getMessage()); }
        });
    }

    private void tokenInfo() {
        GameSdk.getInstace().getTokenInfo(new OnGetTokenInfoListener<TokenInfo>() {
            public void onGetSuccess(TokenInfo data) { results.add("token:" + data.getToken()); }
            public void onGetFailure(int code, GameException ex) { results.add("token fail:" + ex.getMessage()); }
        });
    }

    @Test
    public void initLoginTokenNoticeAndQuit() throws Exception {
        init("YOUR_APP_ID");
        assertEquals("init:init success", last());
        // Init also starts the splash InitActivity with the appid as an extra.
        assertEquals("YOUR_APP_ID", WkPage.nextStarted(game, InitActivity.class).getStringExtra("appid"));
        checkLogin();
        assertEquals("logged in:false", last());

        GameSdk.getInstace().setOnLoginListener(new OnLoginListener<User>() {
            public void onLoginSuccess(User user) { results.add("user:" + user.getToken()); }
            public void onLoginFailure(int code, GameException ex) { results.add("login fail"); }
            public void onLoginCancel() { results.add("cancel"); }
        });
        // Setting a login listener after init opens the dialog page that holds the login form.
        WebView login = page();
        // The login form is the local index.html, routed by its hash to /login/ with the appid in
        // the query.
        assertTrue(shadowOf(login).getLastLoadedUrl().matches("file://.*/index.html#/login/\\?.*appid=YOUR_APP_ID.*"));
        // the local page's scripts read no other local file, and other origins only as those allow
        assertFalse(login.getSettings().getAllowFileAccessFromFileURLs());
        assertFalse(login.getSettings().getAllowUniversalAccessFromFileURLs());
        // The JSON of token and expiry that the login page would hand the SDK, URL-encoded into
        // the setTokenInfo bridge call.
        String tokenInfo = WkPage.signIn("sdkplayer", "pw");
        String token = new org.json.JSONObject(tokenInfo).getString("token");
        send(login, WkPage.tokenUrl(tokenInfo));
        assertEquals("user:" + token, last());
        checkLogin();
        assertEquals("logged in:true", last());
        tokenInfo();
        assertEquals("token:" + token, last());

        // an expiry passed: logged out, and the token is dropped
        DBApi.getInstance().saveExPires(game, System.currentTimeMillis() / 1000 - 1);
        checkLogin();
        assertEquals("logged in:false", last());
        tokenInfo();
        assertEquals("token fail:请先登录", last());

        GameSdk.getInstace().notice();
        assertEquals("https://game-sdk.example/m/sdk/notice/?appid=YOUR_APP_ID",
                WkPage.nextStarted(game, DialogWebActivity.class).getStringExtra("url"));

        GameSdk.getInstace().setOnQuitListener(new OnQuitListener() {
            public void onQuitSucess(String msg) { results.add("quit:" + msg); }
            public void onQuitFailure(int code, GameException ex) { results.add("quit fail"); }
        });
        // Setting the quit listener opens the quit route of the same local page.
        WebView quit = page();
        assertTrue(shadowOf(quit).getLastLoadedUrl().contains("/index.html#/quit/?"));
        send(quit, "jsbridge://quit");
        assertEquals("quit:退出游戏", last());
        // The quit bridge reports success and also finishes the dialog activity.
        assertTrue(DialogWebActivity.instance.isFinishing());
    }

    @Test
    public void notInitedRefusedInitAndFieldChecks() {
        config("YOUR_APP_ID").setOnLoginListener(new OnLoginListener<User>() {
            public void onLoginSuccess(User user) { results.add("user"); }
            public void onLoginFailure(int code, GameException ex) { results.add("login fail:" + ex.getMessage()); }
            public void onLoginCancel() { }
        });
        // No await is needed: before init, the failure is delivered during setOnLoginListener
        // itself.
        assertEquals("login fail:SDK未初始化", last());

        // An appid the server does not know ends in an init failure whose message is recorded.
        init("NOT_A_GAME");
        assertEquals("init fail:appid无效", last());

        init("YOUR_APP_ID");
        OnPayListener<PayResult> pay = new OnPayListener<PayResult>() {
            public void onPaySuccess(PayResult data) { results.add("paid"); }
            public void onPayFailure(int code, GameException ex) { results.add("pay fail:" + ex.getMessage()); }
        };
        // The field checks run inside the call, so last() can be read right away. An empty uid
        // fails, and so does a goods name never set; each message names the field.
        GameSdk.getInstace().setOnPayListener(new PayRequest.CreateReq().setUid("").setGoodsName("g").setCpOrderId("o").setMoney("1").setServerId("s").commit(), pay);
        assertEquals("pay fail:Uid不能为空", last());
        GameSdk.getInstace().setOnPayListener(new PayRequest.CreateReq().setUid("u").setCpOrderId("o").setMoney("1").setServerId("s").commit(), pay);
        assertEquals("pay fail:商品名称不能为空", last());
        // The report request leaves out the role level, and that is the field the failure names.
        GameSdk.getInstace().setOnReportDataListener(new ReportDataRequest.CreateReq().setUid("u").setRoleId("r").setRoleName("n").setServerId("s").commit(),
                new OnReportDataListener<ReportDataResult>() {
                    public void onReportDataSuccess(ReportDataResult data) { results.add("reported"); }
                    public void onReportDataFailure(int code, GameException ex) { results.add("report fail:" + ex.getMessage()); }
                });
        assertEquals("report fail:RoleLevel不能为空", last());
    }

    @Test
    public void initSendsTheDeviceOwnId() {
        // Android 6 or newer without the phone-state right: the Android id, not the MAC all phones answer
        config("YOUR_APP_ID");
        // The ampersands on both sides make the match require the whole id as the value of that
        // parameter.
        assertTrue(new InitUrlBuilder(GameSdk.getConfig()).buildUrl().contains("&device_android_deviceid=a1b2c3d4e5f60718&"));
    }

    @Test
    public void bridgeActions() {
        init("YOUR_APP_ID");
        // Setting the quit listener opens a dialog page, used here as the page that sends bridge
        // actions.
        GameSdk.getInstace().setOnQuitListener(new OnQuitListener() {
            public void onQuitSucess(String msg) { }
            public void onQuitFailure(int code, GameException ex) { }
        });
        WebView web = page();
        send(web, "jsbridge://toast?p={\"text\":\"你好\"}");
        assertEquals("你好", ShadowToast.getTextOfLatestToast());
        // a p that is no JSON object is passed over
        send(web, "jsbridge://toast?p=undefined");
        assertEquals("你好", ShadowToast.getTextOfLatestToast());
        // styled text on the clipboard
        ((ClipboardManager) game.getSystemService(Context.CLIPBOARD_SERVICE)).setText(new SpannableString("加油"));
        send(web, "jsbridge://getClipboard?c=paste");
        // The text is read as a plain string from the styled clip. The reply goes to the JS
        // function named by c, wrapped as code, data and msg.
        assertEquals("paste({\"code\":1,\"data\":{\"result\":\"加油\"},\"msg\":\"成功\"})", shadowOf(web).getLastEvaluatedJavascript());
        send(web, "jsbridge://checkLogin");
        // With no login in this test, the bridge's checkLogin answer is shown as the toast
        // "false".
        assertEquals("false", ShadowToast.getTextOfLatestToast());
        send(web, "jsbridge://openCustomView?p={\"url\":\"https://game-sdk.example/m/sdk/menu/\"}");
        // CustomWebActivity is started from the dialog page's activity rather than the game, so
        // its started list is searched.
        Intent custom = WkPage.nextStarted((Activity) web.getContext(), CustomWebActivity.class);
        WebView customWeb = Robolectric.buildActivity(CustomWebActivity.class, custom).setup().get().findViewById(R.id.webView);
        assertEquals("https://game-sdk.example/m/sdk/menu/", shadowOf(customWeb).getLastLoadedUrl());
        // Enable "1" starts FloatWindowService with action 0, the same extra the float test uses
        // to show the icon; action 1 hides it.
        send(web, "jsbridge://setFloatMenu?p={\"enable\":\"1\"}");
        Intent service = shadowOf(game.getApplication()).getNextStartedService();
        assertEquals(FloatWindowService.class.getName(), service.getComponent().getClassName());
        assertEquals(0, service.getIntExtra("action", -1));
        send(web, "jsbridge://closeView");
        // closeView finishes the dialog page's activity.
        assertTrue(((Activity) web.getContext()).isFinishing());
    }

    @Test
    public void floatIconOpensTheMenuPageAndHides() throws Exception {
        init("YOUR_APP_ID");
        // The saved token is what the float menu URL carries below.
        DBApi.getInstance().saveToken(game, "abc123");
        // this app's process is the foreground one, as ForegroundChecker asks the system
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(game.getPackageName(), 1, null);
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        ActivityManager.RunningAppProcessInfo.class.getDeclaredField("processState").setInt(process, 2);
        shadowOf((ActivityManager) game.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
        Intent show = new Intent(game, FloatWindowService.class).putExtra("action", 0);
        // Creates the service, then delivers the show command with flags 0 and start id 1.
        ServiceController<FloatWindowService> controller = Robolectric.buildService(FloatWindowService.class, show).create().startCommand(0, 1);
        FloatWindowService service = controller.get();
        View icon = (View) field(service, "floatButton");
        // Runs pending main-looper work before the icon's window attachment is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(icon.isAttachedToWindow());
        icon.performClick();
        Intent menu = shadowOf(service).getNextStartedActivity();
        assertEquals(CustomWebActivity.class.getName(), menu.getComponent().getClassName());
        // The menu URL is the menu path with the appid and the saved token appended, passed as
        // extraUrl.
        assertEquals("https://game-sdk.example/m/sdk/menu/?appid=YOUR_APP_ID&token=abc123", menu.getStringExtra("extraUrl"));

        // a touch outside the icon folds back to it
        View layout = (View) icon.getParent();
        long now = SystemClock.uptimeMillis();
        // A press at (-50, -50) falls outside the icon; the folded state keeps the icon visible.
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, -50, -50, 0));
        assertEquals(View.VISIBLE, icon.getVisibility());

        // The same service instance gets the hide command, start id 2, which detaches the icon
        // from the window.
        controller.withIntent(new Intent(game, FloatWindowService.class).putExtra("action", 1)).startCommand(0, 2);
        assertFalse(icon.isAttachedToWindow());
    }

    @Test
    public void splashCopiesThePagesThenFetchesNewerOnes() throws Exception {
        init("YOUR_APP_ID");
        Intent splash = WkPage.nextStarted(game, InitActivity.class);
        String dir = game.getFilesDir().getAbsolutePath();
        Robolectric.buildActivity(InitActivity.class, splash).setup();
        // The first splash copies the pages into the files dir; the copy is done once version.txt
        // reads 1.0.1 and index.html exists.
        Sdk.await(() -> "1.0.1".equals(FileUtils.readFile(dir + "/version.txt")));
        assertTrue(FileUtils.fileExists(dir + "/index.html"));
        // versions compare part by part: 1.0.10 is older than 1.1.0
        Files.write(Paths.get(dir, "version.txt"), "1.0.10".getBytes("UTF-8"));
        DBApi.getInstance().saveHtmlVersion(game, "1.1.0");
        Robolectric.buildActivity(InitActivity.class, splash).setup();
        Sdk.await(() -> "1.0.1".equals(FileUtils.readFile(dir + "/version.txt")));
    }

    @Test
    public void splashOffersTheNewerApp() {
        init("YOUR_APP_ID");
        // An app version of 9.0.0 makes the splash show the update dialog. Meanwhile the pages are
        // still written, and version.txt ends up at 1.0.0.
        DBApi.getInstance().saveVersion(game, "9.0.0");
        DBApi.getInstance().saveHtmlVersion(game, "1.0.0");
        String dir = game.getFilesDir().getAbsolutePath();
        Robolectric.buildActivity(InitActivity.class, WkPage.nextStarted(game, InitActivity.class)).setup();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertEquals("发现新版本，是否更新！", shadowOf(dialog).getTitle().toString());
        Sdk.await(() -> FileUtils.fileExists(dir + "/version.txt"));
        assertEquals("1.0.0", FileUtils.readFile(dir + "/version.txt"));
    }

    private static Object field(Object target, String name) throws Exception {
        // getDeclaredField searches only the target's own class, so a field declared in a
        // superclass throws NoSuchFieldException.
        Field f = target.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target);
    }
}
