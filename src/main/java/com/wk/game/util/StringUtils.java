/*
 * Tests whether a string is null or has length zero; whitespace such as " " counts as non-empty.
 */
package com.wk.game.util;

public class StringUtils {

    /**
     * 判空
     */
    public static boolean isEmpty(String str){
        if (null==str||str.length()<=0){
            return true;
        }

        return false;
    }
}
