/*
 * Lazily created single instance over private SharedPreferences files. Each read or write opens
 * the named file through the given context.
 */
package com.wk.game.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 读写，每个 fileName 对应一个文件。
 */
public class SharedPreferencesUtil {
    private static SharedPreferencesUtil instance;

    private SharedPreferencesUtil() {
    }

    public static SharedPreferencesUtil getInstance() {
        if (instance == null) {
            instance = new SharedPreferencesUtil();
        }
        return instance;
    }

    private SharedPreferences getSp(Context context, String fileName) {
        // MODE_PRIVATE makes the file readable and writable only by this app.
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public String getString(Context context, String fileName, String key) {
        // Missing keys read as null for strings, 0 for ints and 0L for longs, so a stored 0 cannot
        // be told apart from an absent key.
        return getSp(context, fileName).getString(key, null);
    }

    public void putString(Context context, String fileName, String key, String value) {
        // commit writes to disk synchronously and blocks the calling thread until the write ends.
        // Its boolean result is discarded.
        getSp(context, fileName).edit().putString(key, value).commit();
    }

    public int getInt(Context context, String fileName, String key) {
        return getSp(context, fileName).getInt(key, 0);
    }

    public void putInt(Context context, String fileName, String key, int value) {
        getSp(context, fileName).edit().putInt(key, value).commit();
    }

    public long getLong(Context context, String fileName, String key) {
        return getSp(context, fileName).getLong(key, 0L);
    }

    public void putLong(Context context, String fileName, String key, long value) {
        getSp(context, fileName).edit().putLong(key, value).commit();
    }
}
