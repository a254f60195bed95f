/*
 * Contract for running SDK setup against an Activity; ActivityHookManager implements it.
 */
package com.lanrotro.sdk.primary.activity;

import android.app.Activity;

public interface ActivityHook {
    void initActivity(Activity activity);
}
