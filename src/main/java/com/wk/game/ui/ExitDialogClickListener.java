/*
 * Confirm-button handler for the info dialog: dismisses it, finishes the launch screen through the
 * static instance, then opens the notice window if enabled.
 */
package com.wk.game.ui;

import android.content.DialogInterface;

/**
 * 调试信息对话框确定按钮的点击事件监听器。
 */
class ExitDialogClickListener implements DialogInterface.OnClickListener {

	private final InitActivity activity;

	ExitDialogClickListener(InitActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		InitActivity.instance.finish();
		activity.openNoticeWindow();
	}
}
