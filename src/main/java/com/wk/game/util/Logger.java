/*
 * Writes verbose log lines under a fixed tag, each prefixed with the thread id and the calling
 * class and method.
 */
package com.wk.game.util;

import android.util.Log;

import java.util.Locale;

public class Logger {
    public static String tag = "m4399SDK";
    /**
     * This is checked once when the class loads, so a later change to the tag's log level has no
     * effect in this process.
     */
    private static boolean loggable = Log.isLoggable(tag, Log.VERBOSE);

    private static String formatMessage(String string, Object... objs) {
        String message = objs != null ? String.format(Locale.US, string, objs) : string;
        String callingClass = "<unknown>";

        // Starting at index 2 skips the frames of formatMessage and logVerbose when the call comes
        // through logVerbose.
        for (int i = 2; i < (new Throwable()).fillInStackTrace().getStackTrace().length; ++i) {
            if (!(new Throwable()).fillInStackTrace().getStackTrace()[i].getClass().equals(Logger.class)) {
                String className = (new Throwable()).fillInStackTrace().getStackTrace()[i].getClassName();
                // Strips the package and the outer class, so "a.b.Outer$Inner" becomes "Inner".
                className = className.substring(className.lastIndexOf('.') + 1);
                className = className.substring(className.lastIndexOf('$') + 1);
                callingClass = className + "." + (new Throwable()).fillInStackTrace().getStackTrace()[i].getMethodName();
                break;
            }
        }

        return String.format(Locale.US, "[%d] %s: %s", Thread.currentThread().getId(), callingClass, message);
    }

    public static void logVerbose(Object object) {
        if (loggable) {
            String message = object == null ? "null" : object.toString();
            // Passing the message as the argument to "%s" keeps any '%' in it from being read as a
            // format code.
            Log.v(tag, formatMessage("%s", message));
        }
    }


}
