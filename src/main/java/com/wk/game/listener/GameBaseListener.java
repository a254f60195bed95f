/*
 * Base for typed result callbacks: internalDone packs a result into data, status and error, then
 * delivers it to postDone on the main thread, posting through a main-looper Handler when called
 * from another thread. Status 1 means success, 0 failure.
 */
package com.wk.game.listener;

import android.os.Handler;
import android.os.Looper;

import com.wk.game.exception.GameException;
import com.wk.game.util.ThreadUtils;

/**
 * 游戏业务基类,所有的业务回调基于此类
 * 
 */
public abstract class GameBaseListener<T> {

	public void internalDone(GameException error) {
		internalDone(null, 0, error);
	}

	public void internalDone(T data) {
		internalDone(data, 1, null);
	}
	
	public void internalDone(final T data, final int status, final GameException error) {
		if (!ThreadUtils.isMainThread()) {
			new Handler(Looper.getMainLooper()).post(new Runnable() {

				public void run() {
					GameBaseListener.this.postDone(data, status, error);
				}
			});
		} else {
			postDone(data, status, error);
		}
	}

	protected abstract void postDone(T data, int status, GameException error);
}
