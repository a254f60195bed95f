import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.lanrotro.sdk.demo.MainActivity;
import com.wk.game.api.WkPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.StubServer;

/**
 * Host of the demo app here (stand-in for a device): starts the stand-in servers, launches the
 * manifest's launcher activity under Robolectric and prints what its screen shows, the toasts,
 * dialogs and started activities as they come, playing the part of the pages they open.
 * -Ddemo.press=login,pay,... presses buttons in turn (back presses Back).
 */
@RunWith(RobolectricTestRunner.class)
public class DemoApp {

    private int toasts;
    private Object dialog;

    @Test
    public void run() {
        StubServer.ensureStarted();
        WkPage.deviceIds();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        System.out.println("== screen of " + launch.getComponent().getClassName());
        print(activity.getWindow().getDecorView());
        watch(activity, 3000);
        for (String name : System.getProperty("demo.press", "").split(",")) {
            if (name.isEmpty()) {
                continue;
            }
            System.out.println("== press " + name);
            if ("back".equals(name)) {
                activity.onBackPressed();
            } else {
                activity.findViewById(activity.getResources().getIdentifier("btn_" + name, "id",
                        activity.getPackageName())).performClick();
            }
            watch(activity, 3000);
        }
    }

    private static void print(View view) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            System.out.println((view instanceof android.widget.Button ? "[button] " : "[text] ")
                    + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** Does the system's part: the started activity runs, and its screen is printed. */
    private static void launch(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity shown = Robolectric.buildActivity(type, intent).setup().get();
            print(shown.getWindow().getDecorView());
            View web = shown.findViewById(shown.getResources().getIdentifier("dialog_web", "id", shown.getPackageName()));
            if (web instanceof WebView) {
                playPage((WebView) web);
            }
        } catch (Exception e) {
            System.out.println("[failed] " + e);
        }
    }

    /**
     * A WebView runs no page here, so the page's part is played: the login page signs in at the
     * stand-in server, a server page is fetched; each answers through the jsbridge:// URL it would
     * navigate to.
     */
    private static void playPage(WebView web) throws Exception {
        String url = shadowOf(web).getLastLoadedUrl();
        String bridge = url.contains("#/login") ? WkPage.tokenUrl(WkPage.signIn("player1", "secret"))
                : url.startsWith("http") ? WkPage.bridgeOf(url) : null;
        System.out.println("[page] " + url + (bridge == null ? "" : " -> " + bridge));
        if (bridge != null) {
            shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, bridge);
        }
    }

    /** Lets the app run for a while, printing what it shows. */
    private void watch(Activity activity, long millis) {
        for (long waited = 0; waited < millis; waited += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (ShadowToast.shownToastCount() > toasts) {
                toasts = ShadowToast.shownToastCount();
                System.out.println("[toast] " + ShadowToast.getTextOfLatestToast());
            }
            AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
            if (latest != null && latest != dialog && latest.isShowing()) {
                dialog = latest;
                System.out.println("[dialog] " + shadowOf(latest).getTitle() + " / " + shadowOf(latest).getMessage());
            }
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (started != null && started.getComponent() != null) {
                System.out.println("[started] " + started.getComponent().getClassName());
                launch(started);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
