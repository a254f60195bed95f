/*
 * Gives the absolute path of the app's private internal files directory.
 */
package com.wk.game.util;

import android.content.Context;

public final class DirUtils {

    public static final class FilesDir {

        public static String getFilesDirPath(Context context){
            return context.getFilesDir().getAbsolutePath();
        }
    }
}
