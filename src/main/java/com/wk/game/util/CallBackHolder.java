/*
 * Keeps one shared CallBackBean reachable from anywhere through a lazily created instance; one
 * part of the code sets it and later code reads it back.
 */
package com.wk.game.util;

import com.wk.game.bean.CallBackBean;

public class CallBackHolder {
    private  static  CallBackHolder instance = null;
    private CallBackBean callBack;

    public CallBackHolder() {

    }

    public  static CallBackHolder getInstance(){
        if (null==instance){
            instance=new CallBackHolder();
        }
        return instance;
    }

    /**
     * Returns null until setCallBack has been called.
     */
    public   CallBackBean getCallBack() {
        return callBack;
    }

    public  void setCallBack(CallBackBean callBack) {
        this.callBack = callBack;
    }
}
