/*
 * Sends plain string requests through the shared queue from MyVolley, reporting both success and
 * failure to a single ResponseListener.
 */
package com.wk.game.util;

import android.text.TextUtils;

import com.wk.game.toolbox.StringRequest;
import com.wk.game.volley.MyStringRequest;
import com.wk.game.volley.MyVolley;
import com.wk.game.volley.RequestQueue;
import com.wk.game.volley.ResponseListener;

public final class RequestHelper {
    private static RequestHelper instance = new RequestHelper();
    private static String lastTag = "";

    public static RequestHelper getInstance() {
        return instance;
    }

    /**
     * The same listener serves as both the response handler and the error handler. The request is
     * tagged with the raw url, while lastTag holds the url, or "defaulttag" when the url is empty.
     */
    public  <T> void requestString(String url, final ResponseListener responseListener){
        RequestQueue requestQueue = MyVolley.getRequestQueue();
        String tag="";
        StringRequest request=new MyStringRequest(0, url, responseListener, responseListener);
        tag = TextUtils.isEmpty(url)?"defaulttag":url;
        lastTag = tag;
        request.setTag(url);
        requestQueue.add(request);
    }

}
