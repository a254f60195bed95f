package com.wk.game.exception;

/**
 * 游戏统一的异常类
 * 
 */
public class GameException extends Exception {


	private static final long serialVersionUID = 1L;
	/**错误Code*/
	private int mErrorCode;
	/**错误信息描述*/
	private String mErrorMessage;

	/**
	 * 业务异常构造函数
	 */
	public GameException() { }
	
	/**
	 * 
	 * @param errorCode
	 *            错误码Id
	 */
	public GameException(int errorCode) {
		// The message and mErrorMessage stay null here, so toString returns null.
		mErrorCode = errorCode;
	}
	
	/**
	 * 根据错误码和错误信息创建异常
	 * 
	 * @param errorCode
	 *            错误码Id
	 * @param info
	 *            错误信息
	 */
	public GameException(int errorCode, String info) {
		super(info);
		mErrorCode = errorCode;
		mErrorMessage = info;
	}

	/**
	 * 根据异常创建异常
	 * 
	 * @param errorCode
	 *            错误码Id
	 * @param e
	 *            异常
	 */
	public GameException(int errorCode, Throwable e) {
		// Throwable fills the message from the cause, but mErrorMessage stays null, so
		// getErrorMessage and getMessage differ.
		super(e);
		mErrorCode = errorCode;
	}

	/**
	 * 根据字符串创建异常
	 * 
	 * @param message
	 *            字符串格式的异常描述
	 */
	public GameException(String message) {
		// The error code stays 0 for message-only constructors.
		super(message);
		mErrorMessage = message;
	}

	public GameException(int errorCode, String info, Throwable e) {
		super(info, e);
		mErrorCode = errorCode;
		mErrorMessage = info;
	}
	
	/**
	 * 包装一个异常构造一个新的异常
	 * 
	 * @param message
	 *            字符串格式的异常描述
	 * @param e
	 *            包装的异常
	 */
	public GameException(String message, Throwable e) {
		super(message, e);
		mErrorMessage = message;
	}

	/**
	 * 根据exception创建异常
	 * 
	 * @param e
	 *            exception 异常
	 */
	public GameException(Throwable e) {
		super(e);
	}

	/**
	 * 错误码
	 */
	public int getErrorCode() {
		return mErrorCode;
	}

	/**
	 * 错误信息
	 */
	public String getErrorMessage() {
		return mErrorMessage;
	}

	
	@Override
	public String toString() {
		// Returns only the info string, without class name or cause, and null when none was given.
		return mErrorMessage;
	}
}
