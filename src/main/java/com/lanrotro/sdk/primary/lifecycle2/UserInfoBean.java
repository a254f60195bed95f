/*
 * Holds a logged-in user's identity, the type passed to SilasInitListener's login and
 * account-switch callbacks. Values are set only through a constructor and read through getters, so
 * they do not change after creation.
 */
package com.lanrotro.sdk.primary.lifecycle2;

import com.lanrotro.sdk.primary.SilasSDK;

/**
 * Silas SDK 用户信息类
 */
public class UserInfoBean {
    /**
     * 用户ID。
     */
    private String userID;

    /**
     * 用户昵称。
     */
    private String userName;

    /**
     * Token。
     */
    private String token;

    /**
     * 渠道号。
     */
    private String channel;

    /**
     * 游戏在渠道创建的gameID。
     */
    private String gameId;

    /**
     * 扩展字段。
     */
    private String extension;

    /**
     * Leaves every field null, including channel, which only the other constructor fills.
     */
    public UserInfoBean() {
    }

    public UserInfoBean(String userID, String userName, String token, String gameId, String extension) {
        this.userID = userID;
        this.userName = userName;
        this.token = token;
        // Taken from SilasSDK when the object is built instead of from a parameter, so it reflects
        // the SDK's channel at that moment.
        this.channel = SilasSDK.getInstance().getChannel();
        this.gameId = gameId;
        this.extension = extension;
    }

    public String getChannel() {
        return channel;
    }

    public String getExtension() {
        return extension;
    }

    public String getGameId() {
        return gameId;
    }

    public String getToken() {
        return token;
    }

    public String getUserID() {
        return userID;
    }

    public String getUserName() {
        return userName;
    }

    @Override
    public String toString() {
        // Null fields print as the text null inside the quotes, e.g. userID='null'.
        return "UserInfoBean{" +
                "userID='" + userID + '\'' +
                ", userName='" + userName + '\'' +
                ", token='" + token + '\'' +
                ", channel='" + channel + '\'' +
                ", gameId='" + gameId + '\'' +
                ", extension='" + extension + '\'' +
                '}';
    }
}
