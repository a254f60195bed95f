/*
 * Adapter that forwards a double-click from OnDoubleClickListener to InitActivity.doubleClickShow,
 * which opens the info dialog.
 */
package com.wk.game.ui;

import com.wk.game.listener.OnDoubleClickListener;

/**
 * 双击回掉事件的回调。
 */
class DoubleClickCallback implements OnDoubleClickListener.DoubleClickCallBack {

	private final InitActivity activity;

	DoubleClickCallback(InitActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDoubleClick() {
		activity.doubleClickShow();
	}
}
