/*
 * Login callback whose postDone sends status 1 to onLoginSuccess and every other status to
 * onLoginFailure, using the status as errorCode; postDone is final, so subclasses cannot change
 * this routing.
 */
package com.wk.game.listener;

import com.wk.game.exception.GameException;

/**
 * 登录监听器
 * 
 */
public abstract class OnLoginListener<T> extends GameBaseListener<T>{

	/**
	 * 登录成功
	 * 
	 * @param loginInfo 登录信息
	 */
	public abstract void onLoginSuccess(T loginInfo);

	/**
	 * 登录失败
	 * 
	 * @param errorCode
	 */
	public abstract void onLoginFailure(int errorCode, GameException ex);
	
	/**
	 * 取消登录
	 */
	public abstract void onLoginCancel();

	@Override
	protected final void postDone(T data, int status, GameException error) {
		if (status ==1) {
			onLoginSuccess(data);
		}else{
			onLoginFailure(status, error);
		}
		
	}
	
}
