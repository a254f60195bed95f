/*
 * Keeps the Wk uid under "WK_SDK_UID" in ActivityTracker. fetchUid posts the login token, appId
 * and channel to a server and caches the uid it returns. getUid reads the uid for pay and role
 * reports, and clearUid removes it on logout or quit. reportData forwards create-role and
 * enter-game events to GameSdk and relays the outcome to SilasSDK's mOnSubmitExtraDataListener.
 */
package com.lanrotro.sdk.mix.wk;

import com.lanrotro.sdk.base.Callback;
import com.lanrotro.sdk.net.HttpUtil;
import com.lanrotro.sdk.primary.SilasSDK;
import com.lanrotro.sdk.primary.extradata.UserExtraData;
import com.lanrotro.sdk.util.ActivityTracker;
import com.wk.game.api.GameSdk;
import com.wk.game.bean.ReportDataRequest;
import com.wk.game.bean.ReportDataResult;
import com.wk.game.exception.GameException;
import com.wk.game.listener.OnReportDataListener;

import java.util.HashMap;

import org.json.JSONObject;

public class WkUserManager {

    public String getUid() {
        return (String) ActivityTracker.getValue("WK_SDK_UID", "");
    }

    public void reportData(final UserExtraData data) {
        // Any other data type returns without calling a listener, so the host gets no callback for
        // it.
        if (data.getDataType() == UserExtraData.TYPE_CREATE_ROLE || data.getDataType() == UserExtraData.TYPE_ENTER_GAME) {
            ReportDataRequest request = new ReportDataRequest.CreateReq()
                    .setUid(getUid())//用户Id
                    .setRoleId(data.getRoleID())
                    .setRoleName(data.getRoleName())//角色名称
                    .setRoleLevel(data.getRoleLevel())//角色等级
                    .setServerId(data.getServerID()).commit();//角色区服Id

            // The same call sends the request and registers the listener for its result. On
            // success the listener receives the submitted data type and the SDK's result text.
            GameSdk.getInstace().setOnReportDataListener(request, new OnReportDataListener() {
                @Override
                public void onReportDataFailure(int code, GameException ex) {
                    if (SilasSDK.getInstance().mOnSubmitExtraDataListener != null) {
                        SilasSDK.getInstance().mOnSubmitExtraDataListener.onFail(ex.getErrorMessage());
                    }
                }

                @Override
                public void onReportDataSuccess(Object obj) {
                    handleResult((ReportDataResult) obj);
                }

                public void handleResult(ReportDataResult result) {
                    if (SilasSDK.getInstance().mOnSubmitExtraDataListener != null) {
                        SilasSDK.getInstance().mOnSubmitExtraDataListener.onSuccess(data.getDataType(), result.getReportDataResult());
                    }
                }
            });

        }
    }


    public void fetchUid(String token, final Callback<String> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("appid", WkAdapter.getInstance().getAppId());
        params.put("token", token);
        params.put("platform", SilasSDK.getInstance().getChannel());
        HttpUtil.post("https://api.example/api.php?m=public&a=together_user_info", params, new Callback<JSONObject>() {
            @Override
            public void onFail(String msg) {
                // An HTTP failure is passed on unchanged and nothing is cached.
                callback.onFail(msg);
            }

            @Override
            public void onSuccess(JSONObject data) {
                // optString does not throw when "uid" is missing, so such a response is still
                // cached and reported as success.
                String uid = data.optString("uid");
                ActivityTracker.putValue("WK_SDK_UID", uid);
                callback.onSuccess(uid);
            }
        });
    }

    public void clearUid() {
        ActivityTracker.removeValue("WK_SDK_UID");
    }

}
