/*
 * Starts the apk download from the stored URL, and turns dotted version strings into numbers that
 * compare in version order.
 */
package com.wk.game.util;

import android.app.Activity;

import com.wk.game.api.DBApi;

/**
 * 应用更新：下载初始化接口下发的 apk。
 */
public class AppUpdater {

    public void update(Activity activity) {
        DownloadUtil.downloadApk(activity, DBApi.getInstance().readDownloadUrl(activity));
    }

    /**
     * 版本号转数字，每段占三位，例如 "1.2.3" 为 1002003；空或非数字为 0。
     */
    public static long parseVersion(String version) {
        long result = 0;
        if (StringUtils.isEmpty(version)) {
            return result;
        }
        // "2.10" gives parts 2 and 10 plus a missing third part of 0, so the result is 2010000.
        // Parts beyond the third are ignored.
        String[] parts = version.trim().split("\\.");
        for (int i = 0; i < 3; i++) {
            long part = 0;
            if (i < parts.length) {
                try {
                    part = Long.parseLong(parts[i].trim());
                } catch (NumberFormatException e) {
                    // A non-numeric part among the first three makes the whole result 0.
                    return 0;
                }
            }
            result = result * 1000 + part;
        }
        return result;
    }
}
