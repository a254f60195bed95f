/*
 * Carries the msg of a successful role report; the getter and setter names differ from the field
 * name.
 */
package com.wk.game.bean;

public class ReportDataResult {
    /**
     * The report answer's msg.
     */
    private String msg;

    public String getReportDataResult() {
        return this.msg;
    }

    public void setReportDataResult(String reportDataResult) {
        this.msg = reportDataResult;
    }
}
