/*
 * Holds one shared RequestQueue, created by the first init call. getRequestQueue returns null
 * until init has run.
 */
package com.wk.game.volley;

import android.content.Context;

public class MyVolley {
    private static RequestQueue mRequestQueue;

    private MyVolley() {
    }

    public static void init(Context context) {
        if (mRequestQueue == null) {
            mRequestQueue = new RequestQueue();
        }
    }

    public static RequestQueue getRequestQueue() {
        return mRequestQueue;
    }
}
