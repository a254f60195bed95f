package com.belvazo.msdk;

import android.util.Log;

/**
 * Stand-in for the BelvaZo host SDK's BaseBelvaZoCore: not the real library. Only the log call
 * the plug-in uses.
 */
public class BaseBelvaZoCore {

    public static void sendLog(String msg) {
        Log.i("BelvaZo", msg);
    }
}
