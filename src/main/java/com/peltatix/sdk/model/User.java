/*
 * Serializable user model with public fields for token, expiry, id, username and nickname plus
 * getters, setters and toString. The login bridge fills it from JSON with Gson, and the
 * preferences helper copies it field by field to and from storage.
 */
package com.peltatix.sdk.model;

import java.io.Serializable;

public class User implements Serializable {
    public String access_token;
    public int expire_at;
    public String user_id;
    public String username;
    public String nickname;


    public User() {
    }

    /**
     * Arguments run nickname before user_id and username, unlike the fields: new User("t", 3600,
     * "Nick", "42", "name") sets user_id to "42".
     */
    public User(String access_token, int expire_at, String nickname, String user_id, String username) {
        this.access_token = access_token;
        this.expire_at = expire_at;
        this.user_id = user_id;
        this.username = username;
        this.nickname=nickname;
    }

    public String getAccess_token() {
        return access_token;
    }


    public int getExpire_at() {
        return expire_at;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUsername() {
        return username;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setExpire_at(int expire_at) {
        this.expire_at = expire_at;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
     public String toString() {
        // Labels user_id as userid and single-quotes the strings, so a null name prints as 'null'.
        return "User{" +
                "userid=" + user_id +
                ", username='" + username + '\'' +
                ", nickname='" + nickname + '\'' +
                ", expire_at=" + expire_at +
                ", access_token='" + access_token + '\'' +
                '}';
    }
}
