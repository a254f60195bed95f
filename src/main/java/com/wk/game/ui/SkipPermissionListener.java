/*
 * Handler for skipping the permission: dismisses the dialog, finishes the launch screen through
 * the static instance, then opens the notice window.
 */
package com.wk.game.ui;

import android.content.DialogInterface;

/**
 * 跳过权限时点击跳过的监听器。
 */
class SkipPermissionListener implements DialogInterface.OnClickListener {

	private final InitActivity activity;

	SkipPermissionListener(InitActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		InitActivity.instance.finish();
		activity.openNoticeWindow();
	}
}
