/*
 * Posts FirstRunPostTask to the activity's myHandler, so the work runs on the main thread.
 */
package com.wk.game.ui;

/**
 * 首次运行的线程。
 */
class FirstRunThread extends Thread {

	final InitActivity activity;

	FirstRunThread(InitActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.myHandler.post(new FirstRunPostTask(this));
	}
}
