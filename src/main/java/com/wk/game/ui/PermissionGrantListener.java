/*
 * Handler for enabling the floating-ball permission: opens the notice window first, then the
 * permission screen through PermissionUtils, then dismisses the dialog and finishes the launch
 * screen.
 */
package com.wk.game.ui;

import android.content.DialogInterface;

import com.wk.game.util.PermissionUtils;

/**
 * 点击开启悬浮球权限的监听器。
 */
class PermissionGrantListener implements DialogInterface.OnClickListener {

	private final InitActivity activity;

	PermissionGrantListener(InitActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.openNoticeWindow();
		PermissionUtils.openFloatPermission(activity);
		dialog.dismiss();
		InitActivity.instance.finish();
	}
}
