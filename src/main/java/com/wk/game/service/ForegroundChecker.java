/*
 * Decides whether this app is the one in the foreground. getTopPackageName reads the
 * running-process list and the processState field by reflection on Lollipop and later, and the top
 * running task on older versions; isAppForeground compares the result with the context's package
 * name. FloatWindowService builds a new checker on each poll.
 */
package com.wk.game.service;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import java.lang.reflect.Field;
import java.util.List;

public class ForegroundChecker {

    private Context context;

    public ForegroundChecker(Context context) {
        this.context = context;
    }

    /**
     * Returns the first process with importance IMPORTANCE_FOREGROUND whose processState
     * field, read by reflection, equals 2. Returns null when none match or the field can't be
     * read.
     */
    public static String getForegroundProcess(Context context) {
        String currentApp = null;
        Field processStateField = null;
        try {
            processStateField = ActivityManager.RunningAppProcessInfo.class.getDeclaredField("processState");
        } catch (Exception e) {
            e.printStackTrace();
        }
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        if (!processes.isEmpty()) {
            ActivityManager.RunningAppProcessInfo foregroundApp = null;
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    continue;
                }
                Integer processState = null;
                try {
                    processState = processStateField.getInt(process);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Only state 2 is accepted, and the first foreground process that passes both
                // checks is taken.
                if ((processState == null) || (processState != 2)) {
                    continue;
                }
                foregroundApp = process;
                break;
            }
            if (foregroundApp != null) {
                // The process name is returned and compared with the package name by
                // isAppForeground, so only a process whose name equals the package counts as this
                // app.
                currentApp = foregroundApp.processName;
            }
        }
        return currentApp;
    }

    public boolean isAppForeground() {
        // A null result, meaning no match was found, counts as not in the foreground.
        if (getTopPackageName() == null) {
            return false;
        }
        return getTopPackageName().equals(context.getPackageName());
    }

    @SuppressWarnings("deprecation")
    public String getTopPackageName() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return getForegroundProcess(context);

        } else {
            ActivityManager mActivityManager;
            mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // Asks for a single task, the top one, and returns the package of its top activity.
            List<ActivityManager.RunningTaskInfo> rti = mActivityManager.getRunningTasks(1);
            return rti.get(0).topActivity.getPackageName();

        }

    }

}
