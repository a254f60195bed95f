/*
 * Quit callback: status 1 casts data to String for onQuitSucess; any other status calls
 * onQuitFailure with the status as errorCode.
 */
package com.wk.game.listener;

import com.wk.game.exception.GameException;

public abstract class OnQuitListener extends GameBaseListenerNoParm{

	public abstract void onQuitSucess(String msg);
	
	public abstract void onQuitFailure(int errorCode, GameException ex);
	
	@Override
	protected <T> void postDone(T data, int status, GameException error) {
		if (status ==1) {
			onQuitSucess((String)data);
		}else{
			onQuitFailure(status, error);
		}
		
	}
	
}
