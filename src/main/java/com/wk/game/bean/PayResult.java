/*
 * Carries a pay outcome: an int code and a message that getPayResult and setPayResult read and
 * write under the field msg.
 */
package com.wk.game.bean;

public class PayResult {
    private int code;
    private String msg;

    public int getCode() {
        return this.code;
    }

    public String getPayResult() {
        return this.msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setPayResult(String payResult) {
        this.msg = payResult;
    }
}
