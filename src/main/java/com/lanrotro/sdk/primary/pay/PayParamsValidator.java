/*
 * Checks PayParams in a fixed order, logs only the first problem found through ActivityLogger, and
 * then returns true. It returns false only when every check passes. coinNum, vip and extension are
 * never checked.
 */
package com.lanrotro.sdk.primary.pay;

import android.text.TextUtils;

import com.lanrotro.sdk.util.ActivityLogger;

/**
 * 入参数校验
 */
public class PayParamsValidator {
    public static boolean isInvalid(PayParams payParams) {
        if (TextUtils.isEmpty(payParams.getProductId())) {
            ActivityLogger.log("请输入产品ID");
        } else if (TextUtils.isEmpty(payParams.getProductName())) {
            ActivityLogger.log("请输入产品名称");
        } else if (TextUtils.isEmpty(payParams.getProductDescribe())) {
            ActivityLogger.log("请输入产品描述");
        } else if (payParams.getPrice() <= 0) {
            ActivityLogger.log("请输入正确充值金额");
        } else if (payParams.getBuyNum() <= 0) {
            ActivityLogger.log("请输入正确购买数量");
        } else if (TextUtils.isEmpty(payParams.getCpOrderId())) {
            ActivityLogger.log("请输入订单号");
        } else if (TextUtils.isEmpty(payParams.getNotifyUrl())) {
            ActivityLogger.log("请输入异步通知URL");
        } else if (TextUtils.isEmpty(payParams.getRoleId())) {
            ActivityLogger.log("请输入角色ID");
        } else if (TextUtils.isEmpty(payParams.getRoleName())) {
            ActivityLogger.log("请输入角色名称");
        } else if (TextUtils.isEmpty(payParams.getServerId())) {
            ActivityLogger.log("请输入服务器ID");
        } else if (TextUtils.isEmpty(payParams.getServerName())) {
            ActivityLogger.log("请输入服务器名称");
        } else if (!TextUtils.isEmpty(payParams.getRoleLevel())) {
            return false;
        } else {
            ActivityLogger.log("请输入正确的角色等级");
        }
        return true;
    }
}
