/*
 * Data-report callback: postDone passes data to onReportDataSuccess on status 1, otherwise calls
 * onReportDataFailure with the status, 0 from internalDone(error), as errorCode.
 */
package com.wk.game.listener;

import com.wk.game.exception.GameException;

/**
 * 上报游戏数据监听器
 * 
 */
public abstract class OnReportDataListener <T>extends  GameBaseListener<T>{

	/**
	 * 上报成功
	 * 
	 */
	public abstract void onReportDataSuccess(T data);

	/**
	 * 上报失败
	 * 
	 * @param errorCode
	 */
	public abstract void onReportDataFailure(int errorCode,GameException ex);

	@Override
	protected void postDone(T data, int status, GameException error) {
		if (status ==1) {
			onReportDataSuccess(data);
		}else{
			onReportDataFailure(status, error);
		}
		
	}
}
