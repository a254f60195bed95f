/*
 * Receives the value from evaluateJavascript, casts it to String and passes it to onResult, which
 * does nothing with it.
 */
package com.wk.game.util;

import android.webkit.ValueCallback;

/**
 * JS返回值
 */
final class JsValueCallback implements ValueCallback {
    @Override
    public void onReceiveValue(Object value) {
        onResult((String) value);
    }

    public void onResult(String res) {
    }
}
