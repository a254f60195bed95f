/*
 * Extracts every file entry of a zip archive under a target directory, creating parent directories
 * as needed and overwriting existing files.
 */
package com.wk.game.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

/**
 * Zip 工具类
 */
public class ZipUtils {

    /**
     * 解压文件到指定目录
     *
     * @param zipFile 待解压的zip文件
     * @param descDir 目标目录
     */
    public static void unzip(File zipFile, String descDir) throws ZipException, IOException {
        File pathFile = new File(descDir);
        if (!pathFile.exists()) {
            pathFile.mkdirs();
        }
        // The canonical base gets a trailing separator so the prefix check cannot match a sibling;
        // for example, base /a/out/ does not accept /a/outer/x.
        String basePath = new File(descDir + File.separator).getCanonicalPath();
        if (!basePath.endsWith(File.separator)) {
            basePath = basePath + File.separator;
        }
        try (ZipFile zip = new ZipFile(zipFile)) {
            Enumeration<?> entries = zip.entries();
            ZipEntry entry = null;
            while (entries.hasMoreElements()) {
                entry = (ZipEntry) entries.nextElement();
                if (!entry.isDirectory()) {//获取的ZipEntry对象是不是文件，不是则释放文件
                    String entryName = descDir + File.separator + entry.getName();
                    String s = new String(entryName.getBytes(), "utf-8");
                    File f = new File(s);
                    // Any entry whose resolved path leaves the target, such as a name starting
                    // with ../, throws ZipException; files extracted before it stay on disk.
                    if (!f.getCanonicalPath().startsWith(basePath)) {
                        throw new ZipException("Entry is outside of the target dir: " + entry.getName());
                    }
                    InputStream in = zip.getInputStream(entry);
                    if (!f.exists()) {
                        File parentFile = f.getParentFile();
                        if (!parentFile.exists()) {
                            parentFile.mkdirs();
                        }
                        f.createNewFile();
                    }
                    OutputStream out = new FileOutputStream(f);
                    try {
                        // Copies in 1 MiB chunks until read returns no more bytes; the finally
                        // block closes both streams even when a write fails.
                        byte[] buffer = new byte[1024 * 1024];
                        int len;
                        while ((len = in.read(buffer)) > 0) {
                            out.write(buffer, 0, len);
                        }
                    } finally {
                        in.close();
                        out.close();
                    }
                }
            }
        }
    }
}
