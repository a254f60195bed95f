package com.belvazo.msdk.api;

import android.content.Context;

import java.util.HashMap;

/**
 * Stand-in for the BelvaZo host SDK's plug-in interface: not the real library. The host drives a
 * plug-in only through these calls; Platform gives the ones the plug-in does not write itself.
 */
public interface SQSdkInterface {

    void login(Context context, SQResultListener loginListener);

    void changeAccount(Context context, SQResultListener changeAccountListener);

    void setBackToGameLoginListener(SQResultListener backToGameListener);

    void pay(Context context, String orderId, String productTitle, String companyName,
            String serverId, String serverName, String extension, String roleId, String roleName,
            int roleLevel, float money, int ratio, String cpOrderId, String data,
            SQResultListener payListener);

    void logout(Context context, SQResultListener logoutListener);

    void creatRoleInfo(HashMap<String, String> infos);

    void submitRoleInfo(HashMap<String, String> infos);

    void upgradeRoleInfo(HashMap<String, String> infos);
}
