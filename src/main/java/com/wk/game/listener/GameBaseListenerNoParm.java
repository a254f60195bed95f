/*
 * Untyped twin of the typed callback base: each internalDone method is generic, so subclasses cast
 * data themselves. internalDone(error) sends status 0 with null data, internalDone(data) sends
 * status 1, and postDone runs on the main thread, posted by a Handler if needed.
 */
package com.wk.game.listener;

import android.os.Handler;
import android.os.Looper;

import com.wk.game.exception.GameException;
import com.wk.game.util.ThreadUtils;

/**
 * 游戏业务无参数基类
 * 
 */
public abstract class GameBaseListenerNoParm {
	public void internalDone(GameException error) {
		internalDone(null, 0, error);
	}

	public <T> void internalDone(T data) {
		internalDone(data, 1, null);
	}
	
	public <T> void internalDone(final T data, final int status, final GameException error) {
		if (!ThreadUtils.isMainThread()) {
			new Handler(Looper.getMainLooper()).post(new Runnable() {

				public void run() {
					GameBaseListenerNoParm.this.postDone(data, status, error);
				}
			});
		} else {
			postDone(data, status, error);
		}
	}

	protected abstract <T> void postDone(T data, int status, GameException error);
}
