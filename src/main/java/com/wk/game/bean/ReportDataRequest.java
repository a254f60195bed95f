/*
 * Describes a role data report. It is built with the fluent CreateReq and committed into an object
 * whose fields GameSdk.setOnReportDataListener checks before handing it to GameApi. Unlike
 * PayRequest, the outer class keeps setters for every field after commit.
 */
package com.wk.game.bean;

public class ReportDataRequest {

    public static class CreateReq {
        private String mRoleId;
        private String mRoleLevel;
        private String mRoleName;
        private String mServerId;
        private String mUid;

        /**
         * roleId, uid, roleName and serverId start as empty strings. roleLevel stays null unless
         * setRoleLevel is called.
         */
        public CreateReq() {
            setRoleId("");
            setUid("");
            setRoleName("");
            setServerId("");
        }

        /**
         * Each commit creates a new request, so one builder can produce several requests with
         * different later settings.
         */
        public ReportDataRequest commit() {
            return new ReportDataRequest(this);
        }

        public CreateReq setRoleId(String roleId) {
            this.mRoleId = roleId;
            return this;
        }

        public CreateReq setRoleLevel(String roleLevel) {
            this.mRoleLevel = roleLevel;
            return this;
        }

        public CreateReq setRoleName(String roleName) {
            this.mRoleName = roleName;
            return this;
        }

        public CreateReq setServerId(String serverId) {
            this.mServerId = serverId;
            return this;
        }

        public CreateReq setUid(String uid) {
            this.mUid = uid;
            return this;
        }
    }

    private String mRoleId;
    private String mRoleLevel;
    private String mRoleName;
    private String mServerId;
    private String mUid;

    /**
     * Copies the five values at commit time, so the request and the builder stay independent.
     */
    public ReportDataRequest(CreateReq req) {
        this.mUid = req.mUid;
        this.mRoleId = req.mRoleId;
        this.mRoleName = req.mRoleName;
        this.mRoleLevel = req.mRoleLevel;
        this.mServerId = req.mServerId;
    }

    public String getmRoleId() {
        return mRoleId;
    }

    public String getmRoleLevel() {
        return mRoleLevel;
    }

    public String getmRoleName() {
        return mRoleName;
    }

    public String getmServerId() {
        return mServerId;
    }

    public String getmUid() {
        return mUid;
    }

    /**
     * These setters let code change a committed request, including values that have already passed
     * validation.
     */
    public void setmRoleId(String mRoleId) {
        this.mRoleId = mRoleId;
    }

    public void setmRoleLevel(String mRoleLevel) {
        this.mRoleLevel = mRoleLevel;
    }

    public void setmRoleName(String mRoleName) {
        this.mRoleName = mRoleName;
    }

    public void setmServerId(String mServerId) {
        this.mServerId = mServerId;
    }

    public void setmUid(String mUid) {
        this.mUid = mUid;
    }
}
