/*
 * Fills a CallBackBean with a fixed success or failure result so callers can serialize it back to
 * the page. Each call overwrites code and msg, and replaces data with a new DataEntity whose
 * result repeats msg.
 */
package com.wk.game.util;

import com.wk.game.bean.CallBackBean;

/**
 * JS回调对象json串
 */
public class CallBackUtils {

    /**
     * 回调字段：code(1)，msg（成功），data{result(成功)}
     */
    public static void setSuccess(CallBackBean callBack) {
        callBack.setCode(1);
        callBack.setMsg("成功");
        CallBackBean.DataEntity dataEntity = new CallBackBean.DataEntity();
        dataEntity.setResult("成功");
        callBack.setData(dataEntity);
    }

    /**
     * 回调字段：code(0)，msg（失败），data{result(失败)}
     */
    public static void setFailure(CallBackBean callBack) {
        callBack.setCode(0);
        callBack.setMsg("失败");
        CallBackBean.DataEntity dataEntity = new CallBackBean.DataEntity();
        dataEntity.setResult("失败");
        callBack.setData(dataEntity);
    }

}
