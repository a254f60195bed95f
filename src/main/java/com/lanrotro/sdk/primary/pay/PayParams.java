package com.lanrotro.sdk.primary.pay;

/**
 * 充值参数
 */
public class PayParams {

    /**
     * PayParamsValidator requires price and buyNum to be above 0, while coinNum is not checked.
     */
    private int price;//商品价格
    private int buyNum;//购买数量
    private int coinNum;//游戏币数量
    private String productId;
    private String productName;
    private String productDescribe;
    private String cpOrderId;
    private String notifyUrl;
    private String roleId;
    private String roleName;
    private String serverId;
    private String serverName;
    private String roleLevel;
    private String vip;
    private String extension;//自定义参数


    public int getBuyNum() {
        return buyNum;
    }

    public int getCoinNum() {
        return coinNum;
    }

    public int getPrice() {
        return price;
    }

    public String getCpOrderId() {
        return cpOrderId;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public String getProductDescribe() {
        return productDescribe;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getServerId() {
        return serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public String getExtension() {
        return extension;
    }

    public String getVip() {
        return vip;
    }

    /**
     * Private so instances come only from Builder.build(); every value is copied at build time, so
     * later builder calls do not change a built PayParams.
     */
    private PayParams(Builder builder) {
        this.productId = builder.productId;
        this.productName = builder.productName;
        this.productDescribe = builder.productDescribe;
        this.price = builder.price;
        this.buyNum = builder.buyNum;
        this.coinNum = builder.coinNum;
        this.cpOrderId = builder.cpOrderId;
        this.notifyUrl = builder.notifyUrl;
        this.roleId = builder.roleId;
        this.roleName = builder.roleName;
        this.serverId = builder.serverId;
        this.serverName = builder.serverName;
        this.roleLevel = builder.roleLevel;
        this.vip = builder.vip;
        this.extension = builder.extension;
    }

    /**
     * PayParams 构建器
     */
    public static class Builder {
        /**
         * productId, productName and productDescribe have no default and must be non-empty to pass
         * validation.
         */
        private String productId;
        private String productName;
        private String productDescribe;
        /**
         * Left at 0 the order fails validation, so price must always be set.
         */
        private int price = 0;
        /**
         * Defaults to one item; setting 0 or less makes validation fail.
         */
        private int buyNum = 1;
        private int coinNum = 0;
        /**
         * cpOrderId and notifyUrl are required: an empty value makes validation fail.
         */
        private String cpOrderId;
        private String notifyUrl;
        private String roleId;
        private String roleName;
        private String serverId;
        private String serverName;
        //角色等级
        private String roleLevel = "1";

        /**
         * Not checked by PayParamsValidator, so this default reaches the plugin unless replaced.
         */
        private String vip = "0";

        //自定义参数
        private String extension;

        /**
         * Instantiates a new Builder.
         */
        public Builder() {
        }

        /**
         * Product id pay params . builder.
         *
         * @param productId the product id
         * @return the pay params . builder
         */
        public Builder setProductId(String productId) {
            this.productId = productId;
            return this;
        }

        /**
         * Product name pay params . builder.
         *
         * @param productName the product name
         * @return the pay params . builder
         */
        public Builder setProductName(String productName) {
            this.productName = productName;
            return this;
        }

        /**
         * Product describe pay params . builder.
         *
         * @param productDescribe the product describe
         * @return the pay params . builder
         */
        public Builder setProductDescribe(String productDescribe) {
            this.productDescribe = productDescribe;
            return this;
        }

        /**
         * Price pay params . builder.
         *
         * @param price the price
         * @return the pay params . builder
         */
        public Builder setPrice(int price) {
            // No check here; a value of 0 or less is only caught when PayLauncherImpl validates
            // the params.
            this.price = price;
            return this;
        }

        /**
         * Buy num pay params . builder.
         *
         * @param buyNum the buy num
         * @return the pay params . builder
         */
        public Builder setBuyNum(int buyNum) {
            this.buyNum = buyNum;
            return this;
        }

        /**
         * Coin num pay params . builder.
         *
         * @param coinNum the coin num
         * @return the pay params . builder
         */
        public Builder setCoinNum(int coinNum) {
            // May be 0 or negative; the validator does not look at it.
            this.coinNum = coinNum;
            return this;
        }

        /**
         * Cp order id pay params . builder.
         *
         * @param cpOrderId the cp order id
         * @return the pay params . builder
         */
        public Builder setCpOrderId(String cpOrderId) {
            this.cpOrderId = cpOrderId;
            return this;
        }

        /**
         * Notify url pay params . builder.
         *
         * @param notifyUrl the notify url
         * @return the pay params . builder
         */
        public Builder setNotifyUrl(String notifyUrl) {
            this.notifyUrl = notifyUrl;
            return this;
        }

        /**
         * Role id pay params . builder.
         *
         * @param roleId the role id
         * @return the pay params . builder
         */
        public Builder setRoleId(String roleId) {
            this.roleId = roleId;
            return this;
        }

        /**
         * Role name pay params . builder.
         *
         * @param roleName the role name
         * @return the pay params . builder
         */
        public Builder setRoleName(String roleName) {
            this.roleName = roleName;
            return this;
        }

        /**
         * Server id pay params . builder.
         *
         * @param serverId the server id
         * @return the pay params . builder
         */
        public Builder setServerId(String serverId) {
            this.serverId = serverId;
            return this;
        }

        /**
         * Server name pay params . builder.
         *
         * @param serverName the server name
         * @return the pay params . builder
         */
        public Builder setServerName(String serverName) {
            this.serverName = serverName;
            return this;
        }

        /**
         * Role level pay params . builder.
         *
         * @param roleLevel the role level
         * @return the pay params . builder
         */
        public Builder setRoleLevel(String roleLevel) {
            this.roleLevel = roleLevel;
            return this;
        }


        /**
         * Passing null replaces the "0" default, and the validator does not catch it.
         */
        public Builder setVip(String vip) {
            this.vip = vip;
            return this;
        }

        /**
         * Extension pay params . builder.
         *
         * @param extension the extension
         * @return the pay params . builder
         */
        public Builder setExtension(String extension) {
            // Optional; no check is made on it.
            this.extension = extension;
            return this;
        }

        /**
         * Build pay params.
         *
         * @return the pay params
         */
        public PayParams build() {
            // Building does not validate; invalid params are only rejected in
            // PayLauncherImpl.pay().
            return new PayParams(this);
        }
    }
}
