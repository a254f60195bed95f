/*
 * Launch screen that stores the appid, checks for an app update and, when none is due, closes
 * itself after a delay and opens the notice window. Update state comes from DBApi: if the stored
 * version is newer than the installed one, an update dialog is shown, with a different last
 * argument to DialogUtils.showDialog when force is 1, and its listeners either download or finish.
 * On first run the files directory is cleared and FirstRunThread copies and unzips the bundled
 * HTML package; on later runs the local and server HTML versions are compared and a newer zip is
 * downloaded. A double tap on the version text cancels the timeout and shows a diagnostic dialog.
 */
package com.wk.game.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.wk.game.api.DBApi;
import com.wk.game.api.GameInitConfig;
import com.wk.game.api.GameSdk;
import com.wk.game.listener.OnDoubleClickListener;
import com.wk.game.util.AppUpdater;
import com.wk.game.util.DialogUtils;
import com.wk.game.util.DirUtils;
import com.wk.game.util.DownloadUtil;
import com.wk.game.util.FileUtils;
import com.wk.game.util.FtnnRes;
import com.wk.game.util.NetworkUtils;
import com.wk.game.util.SystemUtils;

import java.io.File;
import java.io.IOException;

public class InitActivity extends Activity {

	private TextView tvVersionCode;
	private ImageView ivPoint;
	private ImageView ivInit;
	TextView tvInitText;
	/**
	 * Intent extra keys; loadInit fills only cid and appid, so url is null when started through
	 * it.
	 */
	private static final String INIT_URL = "init_url";//启动页 url
	private static final String CODE_CID = "cid";
	private static final String CODE_APPID = "appid";
	/**
	 * Delay in milliseconds before InitTimeoutTask closes the screen when no update is due, 3000
	 * ms = 3 s.
	 */
	private static long initInterval = 3000;
	private String url;//启动页 url
	private String cid;
	private String appid;
	/**
	 * Refreshed from DBApi on each openNoticeWindow call; only the value 1 opens the notice.
	 */
	private int noticeStatus;
	/**
	 * Preferences file "share" opened in initView; onCreate reads it afterwards, so initView must
	 * run first.
	 */
	private SharedPreferences sharedPreferences;
	private SharedPreferences.Editor editor;

	private DialogUtils.DialogCallback onConfirmUpdateListener = new DownloadConfirmListener(this);

	private DialogUtils.DialogCallback onCancelUpdateListener = new CancelUpdateListener(this);
	/**
	 * Created on the main thread, so work posted to it by FirstRunThread runs there.
	 */
	Handler myHandler = new Handler();
	/**
	 * Latest created activity; the dialog listeners and the timeout task finish the screen through
	 * it.
	 */
	public static InitActivity instance;

	private Handler handler = new Handler();
	/**
	 * One shared instance, so removeCallbacks in onDestroy, doubleClickShow and openAuthorizePage
	 * cancels the exact task that was posted.
	 */
	private Runnable runnable = new InitTimeoutTask(InitActivity.this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
			WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Must come before setContentView, or Android throws.
		requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
		setContentView(FtnnRes.RLayout("wk_activity_init"));
		url = getIntent().getStringExtra(INIT_URL);
		cid = getIntent().getStringExtra(CODE_CID);
		appid = getIntent().getStringExtra(CODE_APPID);
		DBApi.getInstance().saveAppId(InitActivity.this, appid);
		instance = this;
		// initView must precede the update check, which writes tvInitText, and the first-run
		// check, which reads the preferences it opens.
		initView();
		updataVersionRequest();

		// Defaults to true when the key is absent, so a fresh install takes this branch once; the
		// flag is committed synchronously before any file work.
		boolean isFirstRun = sharedPreferences.getBoolean("isFirstRun", true);
		if (isFirstRun) {
			editor.putBoolean("isFirstRun", false);
			editor.commit();
			// Clears the files directory first so the dist.zip check in copyFileToSDCard finds
			// nothing and extracts the bundled copy.
			FileUtils.deleteRecursive(new File(DirUtils.FilesDir.getFilesDirPath(InitActivity.this)));
			new FirstRunThread(this).start();

		} else {
			initHtmlUpData();
		}
	}

	@Override
	protected void onDestroy() {
		// Cancels a pending timeout so it cannot finish the screen and open the notice after
		// destruction.
		handler.removeCallbacks(runnable);
		super.onDestroy();
	}

	/**
	 * Skips everything if dist.zip is already in the files directory; otherwise copies the asset
	 * there and unzips the asset into the same directory. An IOException while unzipping is only
	 * printed, leaving the copied zip in place.
	 */
	final void copyFileToSDCard() {
		if (!FileUtils.fileExists(DirUtils.FilesDir.getFilesDirPath(InitActivity.this) + "/dist.zip")) {

			FileUtils.copyAssetFile(InitActivity.this, "dist.zip", DirUtils.FilesDir.getFilesDirPath(InitActivity.this),
					"dist.zip");
			try {
				FileUtils.unzipAsset(InitActivity.this, "dist.zip", DirUtils.FilesDir.getFilesDirPath(InitActivity.this), true);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	final void doubleClickShow() {
		// Cancels the timeout so the screen stays open; the dialog is not cancelable, so only its
		// button closes it, which finishes the screen and opens the notice.
		handler.removeCallbacks(runnable);
		AlertDialog.Builder builder1 = new AlertDialog.Builder(InitActivity.this);

		// One line per value: appid, cid, stored token, SDK, app and HTML5 versions; a null value
		// prints as "null".
		builder1.setMessage("appid=" + appid + "\n" + "cid=" + cid + "\n" + "token=" + DBApi.getInstance().readToken(InitActivity.this) + "\n" + "sdk_version=" + SystemUtils.getSdkVersion() + "\n" + "app_version="
			+ SystemUtils.getVersionName(InitActivity.this) + "\n" + "html5_version=" + SystemUtils.getHtml5Version(InitActivity.this)

		);
		builder1.setPositiveButton("确定", new ExitDialogClickListener(InitActivity.this));
		builder1.setCancelable(false);
		AlertDialog alert1 = builder1.create();
		alert1.show();
	}

	final void downLoad() {
		// On Wi-Fi the update starts at once and the screen finishes; otherwise a warning asks
		// first, and its cancel button only closes the dialog, leaving the screen open with no
		// timeout.
		boolean wifi = NetworkUtils.isWifi(getApplicationContext());
		if (!wifi) {
			new AlertDialog.Builder(InitActivity.this).setTitle("提醒").setMessage("当前不是在wifi网络下,确定继续下载吗？").setPositiveButton("确定", new DownloadClickListener(InitActivity.this)).setNegativeButton("取消",
				null).show();
		} else {
			AppUpdater updater = new AppUpdater();
			updater.update(InitActivity.this);
			finish();
		}
	}

	final void initHtmlUpData() {
		// Does nothing unless version.txt exists. Both versions are trimmed and compared by
		// AppUpdater.parseVersion; only a strictly newer server version downloads dist.zip from
		// the stored URL into the files directory.
		if (FileUtils.fileExists(DirUtils.FilesDir.getFilesDirPath(InitActivity.this) + "/version.txt")) {
			String localVer = FileUtils.readFile(DirUtils.FilesDir.getFilesDirPath(InitActivity.this) + "/version.txt").trim();
			// DBApi must return a non-null version here, since trim is called on it.
			String serverVer = DBApi.getInstance().readHtmlVersion(InitActivity.this).trim();
			if (AppUpdater.parseVersion(localVer) < AppUpdater.parseVersion(serverVer)) {
				DownloadUtil.download(InitActivity.this, DBApi.getInstance().readZipDownloadUrl(InitActivity.this), DirUtils.FilesDir.getFilesDirPath(InitActivity.this), "dist.zip");
			}
		}

	}

	/**
	 * The dot animation requires ivPoint's background to be an AnimationDrawable; the logo is
	 * chosen from the current orientation, and the double-tap listener is attached to the version
	 * text.
	 */
	private void initView() {
		tvVersionCode = (TextView) findViewById(FtnnRes.RId("tv_version"));
		tvVersionCode.setText(SystemUtils.getSdkVersion());
		ivPoint = (ImageView) findViewById(FtnnRes.RId("iv_point"));
		ivInit = (ImageView) findViewById(FtnnRes.RId("iv_init"));
		tvInitText = (TextView) findViewById(FtnnRes.RId("tv_init_text"));
		// 加载加载动画
		((AnimationDrawable) ivPoint.getBackground()).start();
		// 设置启动页logo
		int screenOrientation = getResources().getConfiguration().orientation;
		// 竖屏
		if (screenOrientation == Configuration.ORIENTATION_PORTRAIT) {
			ivInit.setImageResource(FtnnRes.RDrawable("wk_init_vertical_logo"));
		} else {
			ivInit.setImageResource(FtnnRes.RDrawable("wk_init_traverse_logo"));

		}
		sharedPreferences = getSharedPreferences("share", MODE_PRIVATE);
		editor = sharedPreferences.edit();
		tvVersionCode.setOnTouchListener(new OnDoubleClickListener(new DoubleClickCallback(InitActivity.this)));
	}

	/**
	 * 打开启动活动，传入参数
	 */
	public static void loadInit(Context context, GameInitConfig config) {
		// No init_url extra is added; the context must be able to start an activity.
		Intent intent = new Intent(context, InitActivity.class);
		intent.putExtra(CODE_CID, config.getCid());
		intent.putExtra(CODE_APPID, config.getAppid());
		context.startActivity(intent);
	}

	private void openAuthorizePage() {
		// Cancels the timeout and asks about the floating-ball permission; both buttons finish the
		// screen and open the notice window, and the dialog cannot be cancelled otherwise.
		handler.removeCallbacks(runnable);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("悬浮球权限未获取");
		builder.setMessage("你的手机暂未开启悬浮球权限，建议开启悬浮球领取游戏礼包!");
		builder.setPositiveButton("开启悬浮球", new PermissionGrantListener(InitActivity.this));
		builder.setNegativeButton("跳过", new SkipPermissionListener(InitActivity.this));
		builder.setCancelable(false);
		AlertDialog alert = builder.create();
		alert.show();
	}

	final void openNoticeWindow() {
		noticeStatus = DBApi.getInstance().readNoticeStatus(this);
		if (noticeStatus == 1) {
			GameSdk.getInstace().notice();
		}
	}

	private void showAlert() {

		DialogUtils.showDialog(this, "发现新版本，是否更新！", "", "确定更新", "取消", onConfirmUpdateListener, onCancelUpdateListener, true);

	}

	/**
	 * Same text and listeners as showAlert; only the final argument to DialogUtils.showDialog
	 * differs, false here.
	 */
	private void showForceUpdateAlert() {

		DialogUtils.showDialog(this, "发现新版本，是否更新！", "", "确定更新", "取消", onConfirmUpdateListener, onCancelUpdateListener, false);

	}

	private void updataVersionRequest() {
		// Compares the stored server version with the installed versionName through
		// AppUpdater.parseVersion. If the stored one is strictly greater, an update dialog shows
		// and no timeout is posted, so the screen waits for the user; equal or lower posts the 3 s
		// timeout.
		String versionName = DBApi.getInstance().readVersion(getApplicationContext());
		int force = DBApi.getInstance().readForce(getApplicationContext());

		if (AppUpdater.parseVersion(versionName) > AppUpdater.parseVersion(SystemUtils.getPkgInfo(getApplicationContext()).versionName)) {

			// force 1 selects the forced dialog; any other value selects the normal one.
			if (force == 1) {
				showForceUpdateAlert();
				tvInitText.setText("正在检查更新...");
			} else {
				showAlert();
				tvInitText.setText("正在检查更新...");
			}

		} else {
			handler.postDelayed(runnable, initInterval);
		}
	}
}
