package com.switfpass.pay.bean;

/** Stand-in for SwiftPass's RequestMsg (com.switfpass.pay): not the real library. */
public class RequestMsg {
    private String tokenId;

    public String getTokenId() {
        return tokenId;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public void setTradeType(String tradeType) {
    }

    public void setAppId(String appId) {
    }
}
