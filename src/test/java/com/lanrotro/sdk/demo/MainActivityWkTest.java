/*
 * Drives the demo MainActivity on channel 10002 against StubServer and checks what login, pay,
 * role report, logout and back do. setUp starts the server, picks the channel, calls
 * WkPage.deviceIds, builds the activity and waits for its init toast, so each test starts from a
 * finished init. answerPage plays the web dialog's part: it clicks a button, builds the
 * DialogWebActivity that was started, and hands the page's WebViewClient the bridge URL the page
 * would navigate to. Results are read from toasts, logs, finishing state and the stored uid and
 * token.
 */
package com.lanrotro.sdk.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.WebView;

import com.lanrotro.sdk.mix.wk.WkUserManager;
import com.wk.game.api.DBApi;
import com.wk.game.api.WkPage;
import com.wk.game.ui.DialogWebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import testsupport.Sdk;

/** The demo app on the Wk channel (10002, this build's channel) against the Wk stand-in servers. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityWkTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        // The server has to be up before init, since the activity's setup already talks to it.
        stubserver.StubServer.ensureStarted();
        Sdk.useChannel("10002");
        WkPage.deviceIds();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        expectToast("初始化成功init success");
    }

    private static void expectToast(String text) {
        Sdk.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The page opened by the last button, with the bridge URL the page would navigate to sent to it. */
    private DialogWebActivity answerPage(int button, String bridgeUrl) throws Exception {
        activity.findViewById(button).performClick();
        // WkPage.nextStarted supplies the intent the click started, so the page is built exactly
        // as the app asked for it.
        DialogWebActivity page = Robolectric.buildActivity(DialogWebActivity.class,
                WkPage.nextStarted(activity, DialogWebActivity.class)).setup().get();
        WebView web = page.findViewById(R.id.dialog_web);
        // With a null bridgeUrl the answer is derived by WkPage.bridgeOf from the URL the page
        // last loaded, i.e. the page answers for itself.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, bridgeUrl == null ? WkPage.bridgeOf(shadowOf(web).getLastLoadedUrl()) : bridgeUrl);
        return page;
    }

    @Test
    public void loginPayReportAndLogoutGoThroughTheWkServers() throws Exception {
        // Gets token info for player1 from the server first; the login page is then answered with
        // it through WkPage.tokenUrl.
        String tokenInfo = WkPage.signIn("player1", "secret");
        DialogWebActivity login = answerPage(R.id.btn_login, WkPage.tokenUrl(tokenInfo));
        expectToast("登录成功");
        assertTrue(login.isFinishing());
        // The logged user ID must be an 8 followed by digits, suffixed with _10002.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.matches("UserInfoBean\\{userID='8\\d+_10002'.*")));

        // The pay page answers from its own loaded URL, and that answer is reported as a failed
        // payment.
        answerPage(R.id.btn_pay, null);
        expectToast("充值失败");

        activity.findViewById(R.id.btn_extra_data_submit).performClick();
        expectToast("角色roleName上报成功");

        // Neither of these clicks shows a toast on this channel, which is why the latest toast is
        // still the role report.
        activity.findViewById(R.id.btn_report_chat_record).performClick();
        activity.findViewById(R.id.btn_show_user_center).performClick();
        assertEquals("角色roleName上报成功", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.btn_logout).performClick();
        expectToast("账号注销");
        // After logout both the uid and the stored token read back as empty strings, not null.
        assertEquals("", new WkUserManager().getUid());
        assertEquals("", DBApi.getInstance().readToken(activity));
    }

    @Test
    public void aPageAnsweredWithoutTokenIsACancel() throws Exception {
        // A bridge call whose p is the text undefined carries no token and is taken as the page
        // being closed.
        answerPage(R.id.btn_login, "jsbridge://setTokenInfo?p=undefined");
        expectToast("登录页面关闭");
        assertEquals("", new WkUserManager().getUid());
    }

    @Test
    public void aTokenTheExchangeRefusesFailsTheLogin() throws Exception {
        // Well-formed token info that the server's exchange rejects ends in a login failure toast.
        answerPage(R.id.btn_login, WkPage.tokenUrl("{\"token\":\"0123abcd\",\"expires\":4102444800}"));
        expectToast("登录失败");
    }

    @Test
    public void payWithoutLoginIsRefusedBeforeAnyPage() throws Exception {
        activity.findViewById(R.id.btn_pay).performClick();
        expectToast("充值失败");
        Intent next;
        // Drains every intent the click started; none may target DialogWebActivity, so no page was
        // opened without a login.
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
            assertTrue(!DialogWebActivity.class.getName().equals(next.getComponent().getClassName()));
        }
    }

    @Test
    public void backOpensTheGamesExitDialog() {
        // Back does not simply finish: it shows the game's own exit confirmation dialog.
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("退出确认", shadowOf(dialog).getTitle().toString());
    }

}
