/*
 * Starts a payment from an Activity using the given parameters.
 */
package com.lanrotro.sdk.primary.pay;

import android.app.Activity;

public interface PayLauncher {
    void pay(Activity activity, PayParams payParams);

}
