/*
 * Token-info callback that routes postDone status 1 to onGetSuccess with the data, and any other
 * status to onGetFailure with that status as the error code.
 */
package com.wk.game.listener;

import com.wk.game.exception.GameException;

public abstract class OnGetTokenInfoListener<T> extends GameBaseListener<T> {

	/**
	 * 调用成功
	 * 
	 */
	public abstract void onGetSuccess(T data);

	/**
	 * 调用失败
	 * 
	 * @param errorCode
	 */
	public abstract void onGetFailure(int errorCode, GameException ex);

	@Override
	protected void postDone(T data, int status, GameException error) {
		if (status ==1) {
			onGetSuccess(data);
		}else{
			onGetFailure(status, error);
		}
		
	}
}
