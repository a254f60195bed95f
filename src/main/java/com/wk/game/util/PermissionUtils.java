/*
 * Opens the system screen where the user can let this app draw over other apps. Before API 23 it
 * does nothing, because that screen does not exist there.
 */
package com.wk.game.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

public class PermissionUtils {

    /**
     * 打开悬浮窗权限设置页
     */
    public static void openFloatPermission(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName()));
            activity.startActivity(intent);
        }
    }
}
