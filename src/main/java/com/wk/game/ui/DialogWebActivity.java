/*
 * Shows a web page in a transparent, title-less activity for the login flow, the quit flow or any
 * URL, chosen by the "action" extra that the static starters set. The layout is inflated hidden
 * and the WebView configured, then the URL picked by the action is loaded. The dialog view becomes
 * visible the first time page progress reaches 100, and a progress dialog shows while loading.
 * Every navigation the page attempts is handed to JsBridge with the static pay listener instead of
 * being loaded, and a load error closes the activity.
 */
package com.wk.game.ui;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.wk.game.api.GameSdk;
import com.wk.game.bean.PayResult;
import com.wk.game.listener.OnPayListener;
import com.wk.game.util.FtnnRes;
import com.wk.game.util.JsBridge;
import com.wk.game.util.LegacyWebUrlUtils;
import com.wk.game.util.ProgressDialogManager;
import com.wk.game.util.WebUrlUtils;

@SuppressLint("NewApi")
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class DialogWebActivity extends Activity implements View.OnClickListener {
    public static final String ACTION_LOGIN = "ACTION_LOGIN";
    public static final String ACTION_EXIT = "ACTION_EXIT";
    public static final String LOAD_URL = "LOAD_URL";

    /**
     * Resets the static login flag to false and starts the activity with the exit action, which
     * initWeb routes to loadExit.
     */
    public static void exit(final Context context) {
        DialogWebActivity.mIsLoginStatus = false;
        Intent dialogIntent = new Intent(context, DialogWebActivity.class);
        dialogIntent.putExtra("action", ACTION_EXIT);
        context.startActivity(dialogIntent);
    }

    /**
     * Sets the static login flag and starts the activity with the login action, which initWeb
     * routes to login().
     */
    public static void login(final Context context) {
        DialogWebActivity.mIsLoginStatus = true;
        Intent dialogIntent = new Intent(context, DialogWebActivity.class);
        dialogIntent.putExtra("action", ACTION_LOGIN);
        context.startActivity(dialogIntent);
    }

    /**
     * Starts the activity with LOAD_URL and the target in the "url" extra; initWeb passes that
     * value unchanged to the WebView.
     */
    public static void loadUrl(final Context context, String url) {
        Intent dialogIntent = new Intent(context, DialogWebActivity.class);
        dialogIntent.putExtra("action", LOAD_URL);
        dialogIntent.putExtra("url", url);
        context.startActivity(dialogIntent);
    }

    private View mBtnClose;
    private WebView mWebview;
    private RelativeLayout mWebviewBg;
    View mDialogView;
    /**
     * Static listener handed to JsBridge for every intercepted URL; the last assigned value
     * applies to every instance, and it stays null unless some caller sets it.
     */
    public static OnPayListener<PayResult> mPayListener;
    public static boolean mIsLoginStatus = false;

    /**
     * Most recently created instance, assigned in initView.
     */
    public static DialogWebActivity instance;

    ProgressDialogManager mDialogManager;

    /**
     * Left empty so the back key cannot dismiss the page; it closes only through the close button,
     * a load error or a finish call.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Looks up views by resource name through FtnnRes and makes the window background transparent
     * so only the layout's content shows. The close button gets its click listener only when
     * GameSdk enables it.
     */
    private void initView() {
        mDialogManager = ProgressDialogManager.newInstance(this);
        mDialogView = getLayoutInflater().inflate(FtnnRes.RLayout("wk_activity_dialog_web"), null);
        mWebview = (WebView) mDialogView.findViewById(FtnnRes.RId("dialog_web"));
        mWebviewBg = (RelativeLayout) mDialogView.findViewById(FtnnRes.RId("dialog_bg"));
        mBtnClose = mDialogView.findViewById(FtnnRes.RId("btn_close"));
        instance = this;
        setContentView(mDialogView);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        if (GameSdk.getInstace().isOpenLoginWindowCloseBtn()) {
            mBtnClose.setVisibility(View.VISIBLE);
            mBtnClose.setOnClickListener(this);
        }
    }

    /**
     * mWebview must have been set by initView and still have a parent, or the cast and removal
     * fail.
     */
    @Override
    protected void onDestroy() {
        ((ViewGroup) mWebview.getParent()).removeView(mWebview);
        mWebview.destroy();
        super.onDestroy();
    }

    /**
     * Runs only for changes the activity handles itself; re-requests layout so the dialog view
     * fits the new configuration.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mDialogView != null) {
            mDialogView.requestLayout();
        }
    }

    /**
     * Guards the one-time reveal of the dialog view at the first 100% progress; later loads leave
     * its visibility alone.
     */
    boolean isFirstLogined;

    @SuppressWarnings("deprecation")
    private void initWeb() {

        // Enables JavaScript, DOM and database storage and fits wide pages to the screen with zoom
        // disabled.
        WebSettings settings = mWebview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setLightTouchEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        mWebview.setHapticFeedbackEnabled(false);
        settings.setSavePassword(true);
        // Appends "WkSdk/<version>" right after the default agent with no separator, e.g.
        // "...Safari/537.36WkSdk/1.0" when getSdkVersion returns "1.0".
        String old = settings.getUserAgentString();
        String sdk = "WkSdk/" + GameSdk.getInstace().getSdkVersion();
        settings.setUserAgentString(old + sdk);
        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(true);
        settings.setAppCacheEnabled(true);
        // File URLs can still load, but their scripts cannot read other file or web origins; these
        // setters exist from API 16.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            settings.setAllowFileAccessFromFileURLs(false);
            settings.setAllowUniversalAccessFromFileURLs(false);
        }
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        mWebview.setHapticFeedbackEnabled(false);
        mWebview.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // On the first callback at 100 the hidden dialog view is shown; each callback
                // below 100 shows the progress dialog and each at 100 dismisses it.
                if (newProgress >= 100 && !isFirstLogined) {
                    //首次登陆显示
                    isFirstLogined = true;
                    show();

                }
                if (newProgress < 100) {
                    if (mDialogManager != null)
                        mDialogManager.show();
                } else {
                    if (mDialogManager != null)
                        mDialogManager.dismiss();
                }
            }

            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);

            }

            private void show() {
                mDialogView.setVisibility(View.VISIBLE);

            }
        });
        mWebview.setWebViewClient(new WebViewClient() {

            // Any error reported through this callback closes the whole activity rather than
            // showing an error page.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                finish();
            }

            // Returning true stops the WebView from navigating itself; JsBridge decides what each
            // URL does, using this activity and the static pay listener.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                JsBridge.handleUrl(url, view, DialogWebActivity.this, mPayListener);
                return true;
            }
        });
        // Kept invisible until the first page finishes, so an empty dialog is never shown.
        mDialogView.setVisibility(View.INVISIBLE);
        // An unknown or missing action loads nothing, and the view then stays invisible.
        String action = getIntent().getStringExtra("action");
        if (ACTION_EXIT.equals(action)) {
            loadExit();
        } else if (ACTION_LOGIN.equals(action)) {
            login();
        } else if (LOAD_URL.equals(action)) {
            loadUrl(getIntent().getStringExtra("url"));
        }
    }

    /**
     * Below Android 4.4 the quit URL comes from LegacyWebUrlUtils and then goes through its
     * buildUrl; from 4.4 the WebUrlUtils result is used as returned.
     */
    private void loadExit() {
        String url;
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            url = LegacyWebUrlUtils.getInstance().getQuitUrl(this);
            url = LegacyWebUrlUtils.buildUrl(this, url);
        } else {//>=4.4
            url = WebUrlUtils.getQuitUrl(this);
        }
        loadUrl(url);
    }

    /**
     * Same version split as loadExit, but for the login URL.
     */
    private void login() {
        String url;
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            url = LegacyWebUrlUtils.getInstance().getLoginUrl(this);
            url = LegacyWebUrlUtils.buildUrl(this, url);
        } else {//>=4.4
            url = WebUrlUtils.getLoginUrl(this);
        }
        loadUrl(url);
    }

    /**
     * Must be called after initView has set mWebview.
     */
    public void loadUrl(String url) {
        mWebview.loadUrl(url);
    }

    /**
     * requestWindowFeature must run before initView sets the content view, and initView must
     * precede initWeb because initWeb uses the WebView and dialog view it creates.
     */
    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        initView();
        initWeb();
    }

    /**
     * Only the close button is registered with this listener, and only when it is enabled.
     */
    @Override
    public void onClick(View v) {
        if (v == mBtnClose) {
            finish();
        }
    }
}
