/*
 * Holds one chat message together with the sending role's ID, name, level, server, VIP level,
 * currency count, party and type, and exposes these only through getters. Callers fill the nested
 * Builder through chained setters, and build() copies the values into a new instance. build() runs
 * no checks, so unset strings stay null and unset numbers stay 0. ChatRecordValidator.isInvalid
 * inspects the finished object afterwards.
 */
package com.lanrotro.sdk.primary.chat;

/**
 * @see ChatRecordCallback 聊天记录回调接口
 * @see OnSubmitChatRecordListener 聊天记录提交监听
 */
public class ChatRecordBean {

    private String roleID;
    private String roleName;
    private String roleLevel;
    private String serverID;
    private String serverName;
    private String info;
    private String vip;
    /**
     * If setTime is never called this stays 0, which ChatRecordValidator rejects because it
     * requires a value above 0.
     */
    private long time;
    /**
     * ChatRecordValidator accepts 0 and rejects only negative counts, so leaving this unset still
     * passes.
     */
    private int moneyNum;
    /**
     * ChatRecordValidator never checks this field, so it may stay null on a record that passes
     * validation.
     */
    private String partyName;
    private String type;


    /**
     * Only Builder.build() can reach this constructor. Every field is copied at the time of the
     * call, so later setter calls on the same Builder do not change an instance that was already
     * built.
     */
    private ChatRecordBean(Builder builder) {
        this.roleID = builder.roleID;
        this.roleName = builder.roleName;
        this.roleLevel = builder.roleLevel;
        this.serverID = builder.serverID;
        this.serverName = builder.serverName;
        this.info = builder.info;
        this.vip = builder.vip;
        this.time = builder.time;
        this.moneyNum = builder.moneyNum;
        this.partyName = builder.partyName;
        this.type = builder.type;
    }

    public String getInfo() {
        return info;
    }

    public int getMoneyNum() {
        return moneyNum;
    }

    public String getPartyName() {
        return partyName;
    }

    public String getRoleID() {
        return roleID;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getServerID() {
        return serverID;
    }

    public String getServerName() {
        return serverName;
    }

    public long getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public String getVip() {
        return vip;
    }


    /**
     * Each setter stores its argument as given and returns this Builder, so calls can be chained
     * in any order. A later call to the same setter overwrites the earlier value.
     */
    public static class Builder {
        private String roleID;
        private String roleName;
        private String roleLevel;
        private String serverID;
        private String serverName;
        private String info;
        private String vip;
        private long time;
        private int moneyNum;
        private String partyName;
        private String type;

        /**
         * This may be called repeatedly. Each call returns a new, independent instance that
         * reflects the Builder's state at that moment.
         */
        public ChatRecordBean build() {
            return new ChatRecordBean(this);
        }

        public Builder setInfo(String info) {
            this.info = info;
            return this;
        }

        public Builder setMoneyNum(int moneyNum) {
            this.moneyNum = moneyNum;
            return this;
        }

        public Builder setPartyName(String partyName) {
            this.partyName = partyName;
            return this;
        }

        public Builder setRoleID(String roleID) {
            this.roleID = roleID;
            return this;
        }

        public Builder setRoleLevel(String roleLevel) {
            this.roleLevel = roleLevel;
            return this;
        }

        public Builder setRoleName(String roleName) {
            this.roleName = roleName;
            return this;
        }

        public Builder setServerID(String serverID) {
            this.serverID = serverID;
            return this;
        }

        public Builder setServerName(String serverName) {
            this.serverName = serverName;
            return this;
        }

        public Builder setTime(long time) {
            this.time = time;
            return this;
        }

        public Builder setType(String type) {
            this.type = type;
            return this;
        }

        public Builder setVip(String vip) {
            this.vip = vip;
            return this;
        }

    }
}
