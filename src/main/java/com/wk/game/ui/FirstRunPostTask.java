/*
 * Runs first-launch work in order: copy and unzip the bundled dist.zip, then check for a newer
 * HTML package.
 */
package com.wk.game.ui;

/**
 * 首次执行的任务。
 */
class FirstRunPostTask implements Runnable {

	private final FirstRunThread thread;

	FirstRunPostTask(FirstRunThread thread) {
		this.thread = thread;
	}

	@Override
	public void run() {
		thread.activity.copyFileToSDCard();// 复制文件
		thread.activity.initHtmlUpData();// 更新文件
	}
}
