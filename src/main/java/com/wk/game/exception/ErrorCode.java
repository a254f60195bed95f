/*
 * Groups integer error codes into nested classes by area, here login.
 */
package com.wk.game.exception;

public class ErrorCode {
	
	/**
	 * 登陆错误
	 */
	public static final class LOGIN
	{
		/**
		 * 还未初始化登陆组件,请先初始化SDK
		 */
		public static final int NOT_INIT = 10;
	}
}
