/*
 * Dialog callback that closes the given InitActivity when the user declines an update, ending the
 * launch screen.
 */
package com.wk.game.ui;

import com.wk.game.util.DialogUtils;

/**
 * 取消更新的监听器。
 */
class CancelUpdateListener implements DialogUtils.DialogCallback {

	private final InitActivity activity;

	CancelUpdateListener(InitActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAction() {
		activity.finish();
	}
}
