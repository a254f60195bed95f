/*
 * Runs the demo MainActivity, and in one test a bare Activity, under Robolectric with channel
 * 10001 selected, and checks the results as toasts, log lines and init-listener callbacks. setUp
 * picks the channel before any activity exists. Each step then hands Sdk.await a condition to wait
 * for, so results that arrive after the click are still caught. Toast checks read only the latest
 * toast, so every step must see its own toast before the next click.
 */
package com.lanrotro.sdk.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.TextView;

import com.lanrotro.sdk.primary.SilasSDK;
import com.lanrotro.sdk.primary.activity.SilasInitListener;
import com.lanrotro.sdk.primary.lifecycle2.UserInfoBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import testsupport.Sdk;

/** The demo app on the Demo channel (10001), whose adapter answers every call itself. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityDemoChannelTest {

    @Before
    public void setUp() {
        // Must run before MainActivity is built, because building it already runs SDK init, which
        // the channel steers.
        Sdk.useChannel("10001");
    }

    private static void expectToast(String text) {
        // Only the latest toast is compared, so an earlier one is lost as soon as another replaces
        // it.
        Sdk.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void everyButtonIsAnsweredByTheDemoAdapter() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("v1.1.9", ((TextView) activity.findViewById(R.id.tv_version)).getText().toString());
        // No click here: the init toast comes from building the activity alone.
        expectToast("初始化成功init success");

        activity.findViewById(R.id.btn_login).performClick();
        expectToast("登录成功");
        activity.findViewById(R.id.btn_pay).performClick();
        expectToast("充值成功");
        activity.findViewById(R.id.btn_extra_data_submit).performClick();
        expectToast("submit success");
        activity.findViewById(R.id.btn_report_chat_record).performClick();
        expectToast("submit chat record success");
        activity.findViewById(R.id.btn_logout).performClick();
        expectToast("账号注销");
        activity.findViewById(R.id.btn_show_user_center).performClick();
        // Opening the user center shows no toast, so its result is looked for among the logged
        // messages.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> "个人中心页面调用成功".equals(log.msg)));
    }

    @Test
    @Config(application = Application.class)
    public void anotherApplicationClassIsReportedWithCode2() {
        // Collects each onInitResult as "code:msg", in arrival order.
        List<String> results = new ArrayList<>();
        SilasSDK.getInstance().init(Robolectric.buildActivity(android.app.Activity.class).setup().get(), new SilasInitListener() {
            public void onInitResult(int code, String msg) { results.add(code + ":" + msg); }
            public void onLoginResult(int code, UserInfoBean userInfoBean) { }
            public void onLogout() { }
            public void onSwitchAccount(UserInfoBean userInfoBean) { }
            public void onPayResult(int code, String msg) { }
            public void onExtensionListener(Object error, Object content) { }
        });
        // Init reports twice here, once for the application class and once more, so both results
        // must be waited for.
        Sdk.await(() -> results.size() == 2);
        // The actual message is passed as the assertion text, so any mismatch shows the full
        // failure detail.
        assertTrue(results.get(0), results.get(0).startsWith("2:init fail:ApplicationErrorException:android.app.Application"));
        // The failure over the application class does not end init: success still follows as the
        // second result.
        assertEquals("1:init success", results.get(1));
    }
}
