/*
 * Implements the SDK's application callbacks: onCreate only writes a log line, and the other three
 * methods do nothing.
 */
package com.lanrotro.sdk.mix.quanonor;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import com.lanrotro.sdk.primary.application.IApplicationListener;

public class QuanoNorProxyApplication implements IApplicationListener {
    @Override
    public void onCreate() {
        Log.e("GameProxyApplication", "onCreate");
    }

    @Override
    public void attachBaseContext(Context base) {
    }

    @Override
    public void onTerminate() {
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
    }
}
