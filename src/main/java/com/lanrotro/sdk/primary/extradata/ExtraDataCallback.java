/*
 * Single entry point for reporting one UserExtraData record to the SDK.
 */
package com.lanrotro.sdk.primary.extradata;

public interface ExtraDataCallback {
    void submitExtraData(UserExtraData data);
}
