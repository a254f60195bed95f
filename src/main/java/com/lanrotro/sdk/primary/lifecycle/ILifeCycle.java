/*
 * Lists the Activity lifecycle and result callbacks that a host Activity forwards, with the same
 * parameters as the matching Android Activity methods. An implementation such as
 * LifeCycleForwarder can then relay each callback.
 */
package com.lanrotro.sdk.primary.lifecycle;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * Android的标准生命周期
 **/
public interface ILifeCycle {
    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onBackPressed();

    void onConfigurationChanged(Configuration newConfig);

    void onDestroy();

    void onNewIntent(Intent intent);

    void onPause();

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    void onRestart();

    void onRestoreInstanceState(Bundle savedInstanceState);

    void onResume();

    void onSaveInstanceState(Bundle outState);

    void onStart();

    void onStop();

}
