/*
 * Serializable order description: merchant trade number, game id, server id, amount and a merchant
 * extension field, all strings exposed both as public fields and through getters and setters.
 */
package com.peltatix.sdk.model;

import java.io.Serializable;

public class Goods implements Serializable{
    public String cp_out_trade_no;
    public String game_id;
    public String game_server_id;
    /**
     * Held as text; nothing here checks or converts the amount.
     */
    public String money;
    /**
     * cp商家自定义字段
     */
    public String cp_ext;



    public Goods() {
    }

    /**
     * Leaves cp_ext null; set it separately with setCpExt.
     */
    public Goods(String cp_out_trade_no, String game_id, String game_server_id, String money) {
        this.cp_out_trade_no = cp_out_trade_no;
        this.game_id = game_id;
        this.game_server_id = game_server_id;
        this.money = money;
    }

    /**
     * Bean introspection sees this pair as property cpExt, while field-based serializers such as
     * Gson use cp_ext.
     */
    public String getCpExt() {
        return cp_ext;
    }

    public String getCp_out_trade_no() {
        return cp_out_trade_no;
    }

    public String getGame_id() {
        return game_id;
    }

    public String getGame_server_id() {
        return game_server_id;
    }

    public String getMoney() {
        return money;
    }

    public void setCpExt(String cpExt) {
        this.cp_ext = cpExt;
    }

    public void setCp_out_trade_no(String cp_out_trade_no) {
        this.cp_out_trade_no = cp_out_trade_no;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    public void setGame_server_id(String game_server_id) {
        this.game_server_id = game_server_id;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
