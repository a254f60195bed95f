/*
 * Record of one player role event, created only through Builder. Builder takes the event type in
 * its constructor, collects optional fields through chained setters, and build() copies them into
 * a new object that exposes only getters. No checks run at build time: ExtraDataValidator later
 * decides whether the record is usable, and ExtraDataSubmitter then hands it to the plugin. Fields
 * left unset keep Java defaults (null strings, 0 for the coin count and both times), and the
 * validator rejects those defaults for every type except server select.
 */
package com.lanrotro.sdk.primary.extradata;

public class UserExtraData {
    // dataType:[1-5],1.选择服务器进入游戏,2.角色创建,3.角色进入游戏,4.角色升级,5.角色退出游戏
    public static final int TYPE_SELECT_SERVER = 1;
    public static final int TYPE_CREATE_ROLE = 2;
    public static final int TYPE_ENTER_GAME = 3;
    public static final int TYPE_LEVEL_UP = 4;
    public static final int TYPE_EXIT_GAME = 5;
    /**
     * Meant to be one of the TYPE_ constants; Builder accepts any int and leaves range checking to
     * ExtraDataValidator.
     */
    private int dataType;

    private String serverID;
    private String serverName;
    private String roleID;
    private String roleName;
    private String roleLevel;
    //非角色等级的用户等级，例如VIP等级
    private String vip;
    //当前角色身上拥有的游戏币数量
    private int moneyNum;
    /**
     * Neither this nor extension is checked by the validator, so both may stay null in an accepted
     * record.
     */
    private String partyName;
    private long roleCreateTime;
    private long roleLevelUpTime;
    private String extension;

    /**
     * Private, so Builder is the only way to create a record; fields are copied at this moment, so
     * later setter calls on the same Builder do not change records already built.
     */
    private UserExtraData(Builder builder) {
        this.dataType = builder.dataType;
        this.roleID = builder.roleID;
        this.roleName = builder.roleName;
        this.roleLevel = builder.roleLevel;
        this.serverID = builder.serverID;
        this.serverName = builder.serverName;
        this.moneyNum = builder.moneyNum;
        this.vip = builder.vip;
        this.partyName = builder.partyName;
        this.roleCreateTime = builder.roleCreateTime;
        this.roleLevelUpTime = builder.roleLevelUpTime;
        this.extension = builder.extension;
    }

    public int getDataType() {
        return dataType;
    }

    public String getExtension() {
        return extension;
    }

    public int getMoneyNum() {
        return moneyNum;
    }

    public String getPartyName() {
        return partyName;
    }

    public long getRoleCreateTime() {
        return roleCreateTime;
    }

    public String getRoleID() {
        return roleID;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public long getRoleLevelUpTime() {
        return roleLevelUpTime;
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

    public String getVip() {
        return vip;
    }

    public static class Builder {
        /**
         * Final and set only in the constructor, so a Builder's type cannot be changed; a
         * different type needs a new Builder.
         */
        private final int dataType;

        private String serverID;
        private String serverName;
        private String roleID;
        private String roleName;
        private String roleLevel;
        private String vip;
        private int moneyNum;
        private String partyName;
        private long roleCreateTime;
        private long roleLevelUpTime;
        private String extension;

        public Builder(int dataType) {
            this.dataType = dataType;
        }

        /**
         * Each call returns a new object, so one Builder can produce several records that share
         * its current values.
         */
        public UserExtraData build() {
            return new UserExtraData(this);
        }

        /**
         * Every setter returns this for chaining, e.g. new
         * Builder(TYPE_SELECT_SERVER).setServerID("1").setServerName("S1").build() passes
         * validation.
         */
        public Builder setExtension(String extension) {
            this.extension = extension;
            return this;
        }

        /**
         * No range check here; a negative count is stored as given and is rejected later only for
         * types 2 to 5.
         */
        public Builder setMoneyNum(int moneyNum) {
            this.moneyNum = moneyNum;
            return this;
        }

        public Builder setPartyName(String partyName) {
            this.partyName = partyName;
            return this;
        }

        public Builder setRoleCreateTime(long roleCreateTime) {
            this.roleCreateTime = roleCreateTime;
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

        public Builder setRoleLevelUpTime(long roleLevelUpTime) {
            this.roleLevelUpTime = roleLevelUpTime;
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

        public Builder setVip(String vip) {
            this.vip = vip;
            return this;
        }
    }
}
