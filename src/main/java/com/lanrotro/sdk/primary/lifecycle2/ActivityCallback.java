package com.lanrotro.sdk.primary.lifecycle2;

import android.app.Activity;

/**
 * Login and logout calls. ActivityHandlerImpl passes them to the plugin.
 */
public interface ActivityCallback {
    void login(Activity activity);

    void logout(Activity activity);

}
