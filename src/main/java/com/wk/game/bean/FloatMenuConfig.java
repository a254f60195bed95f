/*
 * Holds a float menu's display status string and its list of MenuList entries. The list starts
 * empty, but setMenuList replaces it with whatever is passed, null included.
 */
package com.wk.game.bean;

import java.util.ArrayList;
import java.util.List;

public class FloatMenuConfig {
    private String displayStatus;
    private List<MenuList> menuList = new ArrayList();

    public String getDisplayStatus() {
        return this.displayStatus;
    }

    public List<MenuList> getMenuList() {
        return this.menuList;
    }

    public void setDisplayStatus(String displayStatus) {
        this.displayStatus = displayStatus;
    }

    public void setMenuList(List<MenuList> menuList) {
        this.menuList = menuList;
    }
}
