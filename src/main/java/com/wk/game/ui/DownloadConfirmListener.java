/*
 * Dialog callback for accepting an update; it calls InitActivity.downLoad, which checks the
 * network before downloading.
 */
package com.wk.game.ui;

import com.wk.game.util.DialogUtils;

/**
 * 确认更新的监听器。
 */
class DownloadConfirmListener implements DialogUtils.DialogCallback {

	private final InitActivity activity;

	DownloadConfirmListener(InitActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAction() {
		activity.downLoad();
	}
}
