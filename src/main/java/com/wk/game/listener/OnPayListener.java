/*
 * Payment callback: postDone sends status 1 with its data to onPaySuccess and any other status to
 * onPayFailure, passing the status as errorCode.
 */
package com.wk.game.listener;

import com.wk.game.exception.GameException;

/**
 * 支付监听器
 * 
 */
public abstract class OnPayListener<T> extends GameBaseListener<T> {

	/**
	 * 支付成功
	 * 
	 */
	public abstract void onPaySuccess(T data);

	/**
	 * 支付失败
	 * 
	 * @param errorCode
	 */
	public abstract void onPayFailure(int errorCode, GameException ex);

	@Override
	protected void postDone(T data, int status, GameException error) {
		if (status ==1) {
			onPaySuccess(data);
		}else{
			onPayFailure(status, error);
		}
		
	}
}
