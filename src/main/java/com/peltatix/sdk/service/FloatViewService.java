/*
 * Bound service that owns one overlay window. onCreate inflates the float layout, wires the icon
 * and menu clicks, and adds the view to the WindowManager hidden. Clients bind to reach the
 * service through FloatViewServiceBinder and call showFloat or hideFloat. Menu items close the
 * menu, then call into PeltatixSdk. onDestroy removes the same view that createFloatView added.
 */
package com.peltatix.sdk.service;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.peltatix.sdk.tools.PeltatixSdk;
import com.peltatix.sdk.tools.ResTool;

/**
 * 悬浮窗服务：图标点开菜单（账号、礼包、客服、隐藏），登录后显示，注销后隐藏
 */
public class FloatViewService extends Service {

	private WindowManager mWindowManager;
	private View mFloatView;
	/**
	 * The menu is a child of mFloatView. hideFloat still collapses it, so the float view reappears
	 * with the menu closed.
	 */
	private View mMenu;

	public class FloatViewServiceBinder extends Binder {
		public FloatViewService getService() {
			return FloatViewService.this;
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();
		createFloatView();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return new FloatViewServiceBinder();
	}

	private void createFloatView() {
		mWindowManager = (WindowManager) getApplicationContext().getSystemService(WINDOW_SERVICE);
		// Android O and later require TYPE_APPLICATION_OVERLAY for app overlay windows; older
		// versions use TYPE_PHONE. FLAG_NOT_FOCUSABLE keeps key input going to the game's window.
		WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
				Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
		// With no x or y set, LEFT|TOP places the window at the top-left corner.
		wmParams.gravity = Gravity.LEFT | Gravity.TOP;
		// ResTool returns 0 for a name the app lacks, so every layout and id name looked up here
		// must exist in the package, or the inflate and click wiring fail.
		mFloatView = LayoutInflater.from(this).inflate(ResTool.getLayoutId(this, "binghesdk_widget_float_view"), null);
		mMenu = mFloatView.findViewById(ResTool.getResId(this, "ll_menu"));
		// 点图标展开/收起菜单
		mFloatView.findViewById(ResTool.getResId(this, "binghesdk_float_view_icon_imageView")).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mMenu.setVisibility(mMenu.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
			}
		});
		mFloatView.findViewById(ResTool.getResId(this, "tv_binghesdk_menu_account")).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mMenu.setVisibility(View.GONE);
				PeltatixSdk.getInstance().openUserCenter();
			}
		});
		mFloatView.findViewById(ResTool.getResId(this, "tv_binghesdk_menu_gift")).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mMenu.setVisibility(View.GONE);
				PeltatixSdk.getInstance().openGift();
			}
		});
		mFloatView.findViewById(ResTool.getResId(this, "tv_binghesdk_menu_chat")).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mMenu.setVisibility(View.GONE);
				PeltatixSdk.getInstance().openChat();
			}
		});
		mFloatView.findViewById(ResTool.getResId(this, "tv_binghesdk_menu_hide")).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				hideFloat();
			}
		});
		// 登录成功后才显示
		mFloatView.setVisibility(View.GONE);
		mWindowManager.addView(mFloatView, wmParams);
	}

	public void showFloat() {
		mFloatView.setVisibility(View.VISIBLE);
	}

	public void hideFloat() {
		mMenu.setVisibility(View.GONE);
		mFloatView.setVisibility(View.GONE);
	}

	@Override
	public void onDestroy() {
		mWindowManager.removeView(mFloatView);
		super.onDestroy();
	}
}
