/*
 * Positive-button handler for the non-Wi-Fi download warning: starts the app update through
 * AppUpdater, then finishes the activity, as the Wi-Fi path in downLoad does.
 */
package com.wk.game.ui;

import android.content.DialogInterface;

import com.wk.game.util.AppUpdater;

/**
 * 非wifi网络下确认下载的点击监听器。
 */
class DownloadClickListener implements DialogInterface.OnClickListener {

	private final InitActivity activity;

	DownloadClickListener(InitActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		AppUpdater updater = new AppUpdater();
		updater.update(activity);
		activity.finish();
	}
}
