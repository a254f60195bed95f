/*
 * Decides whether a UserExtraData report must be rejected, returning true and logging one message
 * for the first rule that fails. Rules run in order and stop at the first failure, so a record
 * with several problems logs only the earliest. A server-select report (type 1) needs only a
 * server ID and name. Every other accepted type needs role ID, name and level, server ID and name,
 * a non-negative coin count, a VIP value, and positive create and level-up times.
 */
package com.lanrotro.sdk.primary.extradata;

import android.text.TextUtils;

import com.lanrotro.sdk.util.ActivityLogger;

public class ExtraDataValidator {
    //验证上报参数
    public static boolean isInvalid(UserExtraData data) {
        // Any type outside the five constants is rejected before field checks, e.g. 0 or 6 stops
        // here.
        if (data.getDataType() != UserExtraData.TYPE_SELECT_SERVER && data.getDataType() != UserExtraData.TYPE_CREATE_ROLE && data.getDataType() != UserExtraData.TYPE_ENTER_GAME && data.getDataType() != UserExtraData.TYPE_LEVEL_UP && data.getDataType() != UserExtraData.TYPE_EXIT_GAME) {
            ActivityLogger.logMessage("dataType参数有误，请重新检查上报接口参数");
            return true;
        }
        // TextUtils.isEmpty treats null and "" alike, so a field never set on the Builder fails
        // the same way as an empty one.
        if (data.getDataType() == UserExtraData.TYPE_SELECT_SERVER && TextUtils.isEmpty(data.getServerID())) {
            ActivityLogger.logMessage("请输入服务器ID");
            return true;
        }
        if (data.getDataType() == UserExtraData.TYPE_SELECT_SERVER && TextUtils.isEmpty(data.getServerName())) {
            ActivityLogger.logMessage("请输入服务器名称");
            return true;
        }
        // From here on each rule applies only to types 2 to 5, so a type-1 report that reached
        // this point has already passed.
        if (data.getDataType() != UserExtraData.TYPE_SELECT_SERVER && TextUtils.isEmpty(data.getRoleID())) {
            ActivityLogger.logMessage("请输入角色ID");
            return true;
        }
        if (data.getDataType() != UserExtraData.TYPE_SELECT_SERVER && TextUtils.isEmpty(data.getRoleName())) {
            ActivityLogger.logMessage("请输入角色名称");
            return true;
        }
        if (data.getDataType() != UserExtraData.TYPE_SELECT_SERVER && TextUtils.isEmpty(data.getRoleLevel())) {
            ActivityLogger.logMessage("请输入角色等级");
            return true;
        }
        if (data.getDataType() != UserExtraData.TYPE_SELECT_SERVER && TextUtils.isEmpty(data.getServerID())) {
            ActivityLogger.logMessage("请输入服务器ID");
            return true;
        }
        if (data.getDataType() != UserExtraData.TYPE_SELECT_SERVER && TextUtils.isEmpty(data.getServerName())) {
            ActivityLogger.logMessage("请输入服务器名称");
            return true;
        }
        // Zero coins passes and only a negative count fails, while the two time checks below
        // reject zero as well.
        if (data.getDataType() != UserExtraData.TYPE_SELECT_SERVER && data.getMoneyNum() < 0) {
            ActivityLogger.logMessage("请正确输入当前角色身上拥有的游戏币数量");
            return true;
        }
        if (data.getDataType() != UserExtraData.TYPE_SELECT_SERVER && TextUtils.isEmpty(data.getVip())) {
            ActivityLogger.logMessage("请正确输入当前角色vip等级");
            return true;
        }
        // A Builder that never set this field leaves it at 0, so types 2 to 5 fail here unless a
        // time is supplied.
        if (data.getDataType() != UserExtraData.TYPE_SELECT_SERVER && data.getRoleCreateTime() <= 0) {
            ActivityLogger.logMessage("请正确输入创角时间戳");
            return true;
        }
        if (data.getDataType() != UserExtraData.TYPE_SELECT_SERVER && data.getRoleLevelUpTime() <= 0) {
            ActivityLogger.logMessage("请正确输入角色升级时间戳");
            return true;
        }
        // Reached only when every applicable rule passed, e.g. type 1 with non-empty server ID and
        // name and nothing else set.
        return false;
    }
}
