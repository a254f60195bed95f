/*
 * Login-check callback: postDone casts data to Boolean on status 1 and calls onCheckLoginSuccess;
 * otherwise it calls onCheckLoginFailure, passing the status (0 when sent through
 * internalDone(error)) as the error code.
 */
package com.wk.game.listener;

import com.wk.game.exception.GameException;

/**
 * 登录校验监听器
 * 
 */
public abstract class OnCheckLoginListener extends GameBaseListenerNoParm{

	/**
	 * 校验成功
	 * 
	 * @param isLogin 是否登录
	 */
	public abstract void onCheckLoginSuccess(boolean isLogin);

	/**
	 * 校验失败
	 * 
	 * @param errorCode
	 */
	public abstract void onCheckLoginFailure(int errorCode, GameException ex);

	@Override
	protected <T> void postDone(T data, int status, GameException error) {
		if (status ==1) {
			onCheckLoginSuccess((Boolean)data);
		}else{
			onCheckLoginFailure(status, error);
		}
		
	}
}
