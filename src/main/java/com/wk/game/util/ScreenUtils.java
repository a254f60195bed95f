/*
 * Splits the point from ScreenUtil.getScreenSize into its x as the width and its y as the height.
 */
package com.wk.game.util;

import android.content.Context;

import com.wk.game.service.ScreenUtil;

public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return ScreenUtil.getScreenSize(context).x;
    }

    public static int getScreenHeight(Context context) {
        return ScreenUtil.getScreenSize(context).y;
    }
}
