/*
 * SDK-init callback: status 1 casts data to String for onInitSuccess; any other status goes to
 * onInitFailure, with the status itself, not the exception's code, as errorCode.
 */
package com.wk.game.listener;

import com.wk.game.exception.GameException;

/**
 * sdk 初始化监听器
 * 
 */
public abstract class OnInitListener extends GameBaseListenerNoParm{

	/**
	 * 初始化SDK成功
	 * 
	 */
	public abstract void onInitSuccess(String msg);

	/**
	 * 初始化失败
	 * 
	 * @param errorCode
	 */
	public abstract void onInitFailure(int errorCode, GameException ex);

	@Override
	protected <T> void postDone(T data, int status, GameException error) {
		if (status ==1) {
			onInitSuccess((String)data);
		}else{
			onInitFailure(status, error);
		}
		
	}
}
