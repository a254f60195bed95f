/*
 * Integer status codes that the SDK callbacks pass to the host game. Init, login and pay outcomes
 * each take their own range (1–2, 3–5, 6–9), so a single switch can tell them apart.
 */
package com.lanrotro.sdk.constant;

/**
 * 定义了SDK中基本的状态值
 */
public class SilasState {

    /***
     * 初始化成功
     */
    public static final int STATE_INIT_SUCCESS = 1;
    /***
     * 初始化失败
     */
    public static final int STATE_INIT_FAIL = 2;

    /***
     * 登录成功
     */
    public static final int STATE_LOGIN_SUCCESS = 3;
    /***
     * 登录失败
     */
    public static final int STATE_LOGIN_FAIL = 4;
    /***
     * 登录页面被关闭
     */
    public static final int STATE_LOGIN_CANCEL = 5;


    /***
     * 订单支付状态-成功
     */
    public static final int STATE_PAY_SUCCESS = 6;
    /***
     * 订单支付状态-失败
     */
    public static final int STATE_PAY_FAIL = 7;
    /***
     * 订单支付状态-支付页面被关闭
     */
    public static final int STATE_PAY_CANCEL = 8;
    /***
     * 订单支付状态-未知
     */
    public static final int STATE_PAY_UNKNOW = 9;

    /**
     * The private constructor stops instances from being created; the class only holds constants.
     */
    private SilasState() {
    }

}
