/*
 * Copies the platform's UserExtraData into the channel SDK's own UserExtraData, field by field,
 * and hands the copy to QuanoNorUser for submission. QuanoNorPlugin.submitExtraData calls it, and
 * number-format errors are caught here rather than reaching that caller.
 */
package com.lanrotro.sdk.mix.quanonor;

import android.util.Log;

import com.quanonor.sdk.plugin.QuanoNorUser;
import com.lanrotro.sdk.primary.extradata.UserExtraData;

/**蜀果服务器提交扩展数据接口
 *    将提交的扩展数据转化成对应的渠道数据
 */
public class QuanoNorExtraDataSubmitter {
    /**
     * The server ID is the only field that is parsed; every other field passes through unchanged.
     */
    public static void submitExtraData(UserExtraData extraData){
        try {
            com.quanonor.sdk.UserExtraData quanonorData = new com.quanonor.sdk.UserExtraData();
            quanonorData.setDataType(extraData.getDataType());
            quanonorData.setMoneyNum(extraData.getMoneyNum());
            quanonorData.setRoleCreateTime(extraData.getRoleCreateTime());
            quanonorData.setRoleID(extraData.getRoleID());
            quanonorData.setRoleName(extraData.getRoleName());
            quanonorData.setRoleLevel(extraData.getRoleLevel());
            quanonorData.setRoleLevelUpTime(extraData.getRoleLevelUpTime());
            try{
                // A null or non-numeric server ID makes Integer.valueOf throw
                // NumberFormatException, which is only printed, so the data is still submitted
                // with no server ID set.
                quanonorData.setServerID(Integer.valueOf(extraData.getServerID()));
            }catch (NumberFormatException e){
                e.printStackTrace();
            }

            quanonorData.setServerName(extraData.getServerName());
            QuanoNorUser.getInstance().submitExtraData(quanonorData);
        }catch (NumberFormatException e){
            e.printStackTrace();
            Log.e("QuanoNorSDKModel:", e.toString() + "");
        }

    }
}
