/*
 * Integer result codes for login and logout: 0 is success and negative values are failures. Logout
 * reuses 0 and -1, so a bare code needs context.
 */
package com.peltatix.sdk.config;

public class LoginStatus {
	//登陆状态
	public static final int STATUS_LOGIN_SUCCESS=0;
	public static final int STATUS_LOGIN_FAIL=-1;
	public static final int STATUS_LOGIN_CANCEL=-2;
	public static final int STATUS_LOGIN_WEBWIN_CLOSE=-3;
	//注销状态
	public static final int STATUS_LOGOUT_SUCCESS=0;
	public static final int STATUS_LOGOUT_FAIL=-1;
}
