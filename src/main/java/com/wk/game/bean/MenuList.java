/*
 * Pairs a float menu entry's name with its URL. The name is reformatted on every read so that it
 * wraps into two-character lines.
 */
package com.wk.game.bean;

public class MenuList {
    private String menuName;
    private String menuUrl;

    public String getMenuName() {
        StringBuffer stringBuffer = new StringBuffer();
        if(menuName.length() > 2){
            // Break the name into lines of two characters each
            char[] name = this.menuName.toCharArray();
            for (int i = 0;i<name.length;i++){
                // The i != 0 test stops a newline from being placed before the first character.
                // For "ABCDE", indices 2 and 4 get a newline, giving "AB\nCD\nE".
                if (i != 0&&i % 2 == 0) {
                    stringBuffer.append("\n").append(name[i]);
                }else{
                    stringBuffer.append(name[i]);
                }
            }
        } else {
            // Names of length 0 to 2 come back unchanged. A null name throws NullPointerException
            // at the length check above.
            stringBuffer.append(menuName);
        }
        return stringBuffer.toString();
    }

    public String getMenuUrl() {
        return this.menuUrl;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public void setMenuUrl(String menuUrl) {
        this.menuUrl = menuUrl;
    }
}
