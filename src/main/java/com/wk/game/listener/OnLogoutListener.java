/*
 * Logout callback: status 1 casts data to String for onLogoutSuccess, any other status calls
 * onLogoutFailure with the status as errorCode; a non-String payload throws ClassCastException at
 * the cast.
 */
package com.wk.game.listener;

import com.wk.game.exception.GameException;

/**
 * 登出监听器
 * 
 */
public abstract class OnLogoutListener extends GameBaseListenerNoParm{
	
	/**
	 * 登出成功
	 * 
	 * @param msg
	 */
	public abstract <T>void onLogoutSuccess(String msg);
	
	/**
	 * 登出失败
	 * 
	 * @param errorCode
	 */
	public abstract void onLogoutFailure(int errorCode, GameException ex);

	@Override
	protected <T> void postDone(T data, int status, GameException error) {
		if (status ==1) {
			onLogoutSuccess((String)data);
		}else{
			onLogoutFailure(status, error);
		}
		
	}
}
