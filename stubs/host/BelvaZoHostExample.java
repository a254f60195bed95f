import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebView;

import com.belvazo.msdk.api.InitBean;
import com.belvazo.msdk.api.SQResultListener;
import com.belvazo.msdk.api.SQSdkInterface;
import com.belvazo.msdk.api.sdk.QuanonorQingshan;
import com.belvazo.msdk.api.sdk.SharedPrefreceUtil;
import com.lanrotro.sdk.demo.R;
import com.wk.game.api.WkPage;
import com.wk.game.ui.DialogWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.security.Permission;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;

import stubserver.StubServer;

/**
 * Stand-in for the BelvaZo host (not part of this project): the host's part only. It starts the
 * stand-in servers, creates an Activity and the plug-in QuanonorQingshan on it, and drives init,
 * login, pay, the role calls, change account and logout, printing each listener answer and the
 * plug-in's log. The Wk pages' part (sign in at the Wk stand-in and send jsbridge://setTokenInfo;
 * load the pay page and follow its jsbridge://resultPayInfo) is played here, as a WebView runs no
 * page under Robolectric.
 */
@RunWith(RobolectricTestRunner.class)
public class BelvaZoHostExample {

    private int logs;

    @Test
    public void run() throws Exception {
        StubServer.ensureStarted();
        WkPage.deviceIds();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        System.out.println("== init");
        SQSdkInterface plugin = new QuanonorQingshan(activity, new InitBean(), answer("init"));
        plugin.setBackToGameLoginListener(answer("back to game"));
        watch(3000);

        System.out.println("== login");
        plugin.login(activity, answer("login"));
        signInOnLoginPage(activity, "player1");
        watch(3000);

        System.out.println("== pay");
        plugin.pay(activity, "order-1", "60元宝", "BelvaZo", "s1", "一服", "", "r1", "小明", 1, 6.0f, 10,
                "cp-1", "{\"pay_callback\":\"https://game.example/notify\"}", answer("pay"));
        playPayPage(activity);
        watch(3000);

        HashMap<String, String> role = new HashMap<>();
        role.put("serverId", "s1");
        role.put("serverName", "一服");
        role.put("roleName", "小明");
        role.put("roleId", "r1");
        role.put("roleLevel", "1");
        role.put("vipLevel", "0");
        role.put("partyName", "无");
        role.put("balance", "100");
        role.put("roleCTime", String.valueOf(System.currentTimeMillis()));
        System.out.println("== create role (type 2)");
        plugin.creatRoleInfo(role);
        printLevelUpTime(activity);
        watch(2000);
        System.out.println("== enter game (type 3)");
        plugin.submitRoleInfo(role);
        printLevelUpTime(activity);
        watch(2000);
        System.out.println("== upgrade role (type 4)");
        role.put("roleLevel", "2");
        plugin.upgradeRoleInfo(role);
        printLevelUpTime(activity);
        watch(2000);

        System.out.println("== change account");
        plugin.changeAccount(activity, answer("change account"));
        watch(3000);
        signInOnLoginPage(activity, "player2");
        watch(3000);

        System.out.println("== logout (type 5, then the exit flow)");
        plugin.logout(activity, answer("logout"));
        watch(2000);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("[dialog] " + shadowOf(dialog).getTitle());
        // Confirming ends the process (System.exit(0)); that is stopped here so the run can finish.
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("System.exit(" + status + ")");
            }
        });
        try {
            System.out.println("[press] 确定");
            dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        } catch (SecurityException e) {
            System.out.println("[process would end] " + e.getMessage() + ", activity finishing: " + activity.isFinishing());
        } finally {
            System.setSecurityManager(previous);
        }
        watch(500);
    }

    private static void printLevelUpTime(Activity activity) {
        System.out.println("[level-up time kept] " + SharedPrefreceUtil.getRoleLevelUpTime(activity, "小明"));
    }

    private static SQResultListener answer(final String call) {
        return new SQResultListener() {
            @Override
            public void onSuccess(Bundle bundle) {
                System.out.println("[" + call + " answer] onSuccess " + bundle);
            }

            @Override
            public void onFailture(int code, String msg) {
                System.out.println("[" + call + " answer] onFailture " + code + " " + msg);
            }
        };
    }

    /** The login page: signs in at the Wk stand-in, then hands the token to the SDK. */
    private void signInOnLoginPage(Activity activity, String account) throws Exception {
        WebView page = openedPage(activity);
        String tokenInfo = WkPage.signIn(account, "secret");
        System.out.println("[login page] signed in as " + account);
        bridge(page, WkPage.tokenUrl(tokenInfo));
    }

    /** The pay page: loads from the Wk stand-in and goes on to the jsbridge:// answer it links. */
    private void playPayPage(Activity activity) {
        WebView page = openedPage(activity);
        bridge(page, WkPage.bridgeOf(shadowOf(page).getLastLoadedUrl()));
    }

    private static void bridge(WebView page, String url) {
        System.out.println("[page] " + url);
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, url);
    }

    /** Does the system's part for the Wk page the SDK started, and gives its WebView. */
    private WebView openedPage(Activity activity) {
        watch(500);
        DialogWebActivity page = Robolectric.buildActivity(DialogWebActivity.class,
                WkPage.nextStarted(activity, DialogWebActivity.class)).setup().get();
        return page.findViewById(R.id.dialog_web);
    }

    /** Lets the plug-in run for a while, printing its log lines. */
    private void watch(long millis) {
        for (long waited = 0; waited < millis; waited += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            List<ShadowLog.LogItem> lines = ShadowLog.getLogsForTag("BelvaZo");
            for (; logs < lines.size(); logs++) {
                System.out.println("[plug-in log] " + lines.get(logs).msg);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
