package com.belvazo.msdk.api;

import android.os.Bundle;

/**
 * Stand-in for the BelvaZo host SDK's result listener: not the real library.
 */
public interface SQResultListener {

    void onSuccess(Bundle bundle);

    void onFailture(int code, String msg);
}
