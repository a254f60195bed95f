/*
 * Subclass that adds nothing and only passes its constructor arguments on to StringRequest.
 */
package com.wk.game.volley;

import com.wk.game.toolbox.StringRequest;

public class MyStringRequest extends StringRequest {

    public MyStringRequest(int method, String url, ResponseListener listener, ResponseListener errorListener) {
        super(method, url, listener, errorListener);
    }
}
