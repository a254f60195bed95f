/*
 * Describes an order to pay. It is built through the fluent CreateReq and frozen by commit into a
 * PayRequest, whose fields are then readable through getters. GameSdk.setOnPayListener checks uid,
 * goods name, CP order id, money and server number before building the pay URL.
 */
package com.wk.game.bean;

public class PayRequest {

    public static class CreateReq {
        private String mCpCustom;
        private String mGoodsId;
        private String mGoodsName;
        private String mCpOrderId;
        private String mMoney;
        public String mProduceCount;
        private String mRole;
        private String mServerNo;
        private String mUid;

        /**
         * cpCustom, serverId, goodsId and roleId start as empty strings. goodsName, cpOrderId,
         * money, productCount and uid stay null until they are set.
         */
        public CreateReq() {
            setCpCustom("");
            setServerId("");
            setGoodsId("");
            setRoleId("");
        }

        public PayRequest commit() {
            return new PayRequest(this);
        }

        public CreateReq setCpCustom(String cpCustom) {
            this.mCpCustom = cpCustom;
            return this;
        }

        /**
         * Stores into mCpOrderId, which getCpOrderId returns.
         */
        public CreateReq setCpOrderId(String cpOrderId) {
            this.mCpOrderId = cpOrderId;
            return this;
        }

        public CreateReq setGoodsId(String goodsId) {
            this.mGoodsId = goodsId;
            return this;
        }

        public CreateReq setGoodsName(String goodsName) {
            this.mGoodsName = goodsName;
            return this;
        }

        public CreateReq setMoney(String money) {
            this.mMoney = money;
            return this;
        }

        /**
         * Writes to mProduceCount, which PayRequest exposes through getProduceCount.
         */
        public CreateReq setProductCount(String productCount) {
            this.mProduceCount = productCount;
            return this;
        }

        /**
         * The role id goes into mRole, which getRole returns. The setter name and the field name
         * differ.
         */
        public CreateReq setRoleId(String roleId) {
            this.mRole = roleId;
            return this;
        }

        /**
         * The server id goes into mServerNo, the field that GameSdk validates through getServerNo.
         */
        public CreateReq setServerId(String serverId) {
            this.mServerNo = serverId;
            return this;
        }

        public CreateReq setUid(String uid) {
            this.mUid = uid;
            return this;
        }
    }

    private String mCpCustom;
    private String mGoodsId;
    private String mGoodsName;
    private String mCpOrderId;
    private String mMoney;
    private String mProduceCount;
    private String mRole;
    private String mServerNo;
    private String mUid;

    /**
     * Copies all nine fields, so later changes to the builder do not affect this request.
     */
    public PayRequest(CreateReq req) {
        this.mGoodsId = req.mGoodsId;
        this.mProduceCount = req.mProduceCount;
        this.mGoodsName = req.mGoodsName;
        this.mMoney = req.mMoney;
        this.mCpOrderId = req.mCpOrderId;
        this.mCpCustom = req.mCpCustom;
        this.mRole = req.mRole;
        this.mServerNo = req.mServerNo;
        this.mUid = req.mUid;
    }


    public String getCpCustom() {
        return this.mCpCustom;
    }

    public String getCpOrderId() {
        return this.mCpOrderId;
    }

    public String getGoodsId() {
        return this.mGoodsId;
    }

    public String getGoodsName() {
        return this.mGoodsName;
    }

    public String getMoney() {
        return this.mMoney;
    }

    public String getProduceCount() {
        return this.mProduceCount;
    }


    public String getRole() {
        return this.mRole;
    }

    public String getServerNo() {
        return this.mServerNo;
    }

    public String getUid() {
        return this.mUid;
    }

    /**
     * uid is the only field that can be changed after commit.
     */
    public void setUid(String uid) {
        this.mUid = uid;
    }
}
