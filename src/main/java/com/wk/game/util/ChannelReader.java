/*
 * Finds the app's channel code by reading a channel.json entry under META-INF inside the installed
 * APK. If that read yields empty text, it falls back to SystemUtils.getChannelCode. The last value
 * read from the APK is kept in a static field.
 */
package com.wk.game.util;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 渠道信息获取类，如果没有在apk中设置的话则使用SystemUtils.getChannelCode
 */
public class ChannelReader {
    private static String channel;

    public static String getChannelCode(Context context){
        return loadChannel(context,"");
    }

    /**
     * 读取apk中的渠道信息，读取不到时使用SystemUtils.getChannelCode
     */
    public static String loadChannel(Context context, String defaultChannel) {
        String fileNameStr="channel.json";
        // An empty result comes from a missing entry or a read error, and in either case the call
        // goes on to SystemUtils.getChannelCode.
        channel=readChannelFromApk(context,fileNameStr);
        if (!TextUtils.isEmpty(channel)){

            return channel;
        }
        return SystemUtils.getChannelCode(context);
    }

    /**
     * 从apk的META-INF中读取渠道号
     */
    private static String readChannelFromApk(Context context, String fileNameStr) {
        String resultString = "";
        {
            // sourceDir is the path of the installed APK file, which is a zip archive.
            String sourceDir = context.getApplicationInfo().sourceDir;
            String key = "META-INF/" + fileNameStr;
            ZipFile zipfile = null;
            String path = "";
            try {
                // When the APK path does not exist, a fixed non-empty message is returned instead
                // of empty text, so loadChannel does not fall back in that case.
                if (!new File(sourceDir).exists()) {
                    resultString = "构建失败";
                    return resultString;
                }
                zipfile = new ZipFile(sourceDir);
                Enumeration<?> entries = zipfile.entries();
                while (entries.hasMoreElements()) {
                    ZipEntry entry = ((ZipEntry) entries.nextElement());
                    String entryName = entry.getName();
                    // This is a prefix match, so the first entry whose name starts with the key is
                    // used, such as "META-INF/channel.json" itself or a longer name beginning with
                    // it; the loop stops after that entry.
                    if (entryName.startsWith(key)) {
                        path = entryName;
                        InputStream is = zipfile.getInputStream(entry);
                        byte[] buffer = new byte[1024];
                        int length = is.read(buffer);
                        while (length != -1) {
                            // Chunks of up to 1024 bytes are decoded with the platform default
                            // charset and appended until read returns -1.
                            resultString += new String(buffer,0,length);
                            length = is.read(buffer);
                        }
                        break;
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (zipfile != null) {
                    try {
                        zipfile.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            System.out.println(sourceDir);
            System.out.println(key);
            System.out.println(path);
            System.out.println(resultString);
        }
        return resultString;
    }

}
