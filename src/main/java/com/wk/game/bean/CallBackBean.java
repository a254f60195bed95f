/*
 * Only setters exist, so the values are reached through the fields themselves. An unset data field
 * stays null and an unset code stays 0.
 */
package com.wk.game.bean;

/**
 * JS回调对象：code，msg，data{result}
 */
public class CallBackBean {
    private int code;
    private DataEntity data;
    private String msg;

    public static class DataEntity {
        private String result;

        public void setResult(String result) {
            this.result = result;
        }
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
