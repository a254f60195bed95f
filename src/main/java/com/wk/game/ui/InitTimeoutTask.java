/*
 * Timeout run after initInterval when no update is due: sets the status text, finishes the static
 * instance and opens the notice window.
 */
package com.wk.game.ui;

/**
 * 初始化启动页超时任务。
 */
class InitTimeoutTask implements Runnable {

	private final InitActivity activity;

	InitTimeoutTask(InitActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {

		activity.tvInitText.setText("正在检查更新...");
		InitActivity.instance.finish();
		activity.openNoticeWindow();
	}
}
