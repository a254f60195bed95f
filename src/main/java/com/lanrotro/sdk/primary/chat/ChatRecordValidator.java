/*
 * Checks a ChatRecordBean field by field in a fixed order and reports whether it must be rejected.
 * Only the first failing field is logged through ActivityLogger, and the method then returns true.
 * It returns false only when every check passes.
 */
package com.lanrotro.sdk.primary.chat;

import android.text.TextUtils;

import com.lanrotro.sdk.util.ActivityLogger;

/**
 *      The type Chat record validator.

 */

public class ChatRecordValidator {
    public static boolean isInvalid(ChatRecordBean chatRecordBean) {
        if (TextUtils.isEmpty(chatRecordBean.getInfo())) {
            ActivityLogger.log("请输入聊天内容");
        }else if (TextUtils.isEmpty(chatRecordBean.getRoleID())) {
            ActivityLogger.log("请输入角色ID");
        } else if (TextUtils.isEmpty(chatRecordBean.getRoleName())) {
            ActivityLogger.log("请输入角色名称");
        } else if (TextUtils.isEmpty(chatRecordBean.getRoleLevel())) {
            ActivityLogger.log("请输入角色等级");
        } else if (TextUtils.isEmpty(chatRecordBean.getServerID())) {
            ActivityLogger.log("请输入服务器ID");
        } else if (TextUtils.isEmpty(chatRecordBean.getServerName())) {
            ActivityLogger.log("请输入服务器名称");
        } else if (chatRecordBean.getTime() <= 0) {
            ActivityLogger.log("请输入正确的聊天时间戳");
        } else if (chatRecordBean.getMoneyNum() < 0) {
            ActivityLogger.log("请正确输入当前角色身上拥有的游戏币数量");
        } else if (TextUtils.isEmpty(chatRecordBean.getVip())) {
            ActivityLogger.log("请输入角色当前vip等级");
        } else if (!TextUtils.isEmpty(chatRecordBean.getType())) {
            return false;
        } else {
            ActivityLogger.log("请输入type参数");
        }
        return true;
    }
}
