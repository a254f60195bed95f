/*
 * Looks up the app's resource ids by name and type at run time and converts dp to pixels. All of
 * it reads the static context and package name that init stores, so init must run before any other
 * method.
 */
package com.wk.game.util;

import android.app.Application;
import android.content.Context;

public class FtnnRes {
    public static Context AppContext;
    private static String AppPkg;

    public static int R(String name, String defType) {
        // getIdentifier returns 0 when no resource matches.
        return AppContext.getResources().getIdentifier(name, defType, AppPkg);
    }

    public static int RAnim(String name) {
        return R(name, "anim");
    }

    public static int RColor(String name) {
        return R(name, "color");
    }

    public static int RDimen(String name) {
        return R(name, "dimen");
    }

    public static int RDrawable(String name) {
        return R(name, "drawable");
    }

    public static int RId(String name) {
        return R(name, "id");
    }

    public static int RLayout(String name) {
        return R(name, "layout");
    }

    public static int RString(String name) {
        return R(name, "string");
    }

    public static String RStringStr(String name) {
        // An unknown name yields id 0, and getString(0) then throws Resources.NotFoundException.
        return AppContext.getString(RString(name));
    }

    public static int RStyle(String name) {
        return R(name, "style");
    }


    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(float dpValue) {
        float scale = AppContext.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 10dp at density 2.75 gives
        // 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * @param context 上下文，传入getApplicationContext() or Activity 或者context上下文，最终保存的是Application上下文。
     */
    public static void init(final Context context) {
        // Only the application context is kept, so the static field does not hold on to an
        // Activity.
        if (context instanceof Application) {
            AppContext = context;
        } else {
            AppContext = context.getApplicationContext();
        }
        // The package comes from the context that was passed in, and getIdentifier searches within
        // it.
        AppPkg = context.getPackageName();
    }

}
