/*
 * Moves data from the APK's assets onto disk, either by copying one asset file or by extracting a
 * zipped asset into a folder. It also empties folders, checks whether a path exists and reads a
 * text file into one string. Most of these catch exceptions and return a default; unzipAsset lets
 * IOException reach the caller.
 */
package com.wk.game.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class FileUtils {
    public static void copyAssetFile(Context context,  String assetFileName ,String filePath, String filename){
        String destPath= filePath + "/" +  filename;
        File file = new File(filePath);
        // mkdir creates only the last folder level, so the parent of filePath must already exist.
        if(!file.exists()){
            file.mkdir();
        }

        try{

            File destFile = new File(destPath);
            // An existing destination file is left untouched, so the copy happens once and a
            // changed asset is not copied again.
            if(!destFile.exists()){
                try (InputStream stream = context.getResources().getAssets().open(assetFileName);
                     FileOutputStream fileOutputStream = new FileOutputStream(destPath)) {
                    byte[]  buffer = new byte[7168];
                    int count = 0;

                    while ((count = stream.read(buffer))> 0){
                        fileOutputStream.write(buffer,0,count);
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }



    /**
     * Extracts every entry of a zip asset under targetPath, keeping its relative paths. With
     * overwrite false, existing files and folders are skipped; with true, files are rewritten.
     * Parent folders of file entries are not made here, so the archive must list a folder's entry
     * before its files.
     */
    public static void unzipAsset(Context context, String zipName, String targetPath,  boolean overwrite) throws IOException {

        File f = new File(targetPath);
        if (!f.exists()) {
            f.mkdirs();
        }

        InputStream inputStream =  context.getAssets().open(zipName);
        try (ZipInputStream zipInputStream = new  ZipInputStream(inputStream)) {
            ZipEntry zipEntry = zipInputStream.getNextEntry();
            byte[] buffer = new byte[1024 * 1024];
            int count = 0;
            while (zipEntry != null) {

                if (zipEntry.isDirectory()) {
                    f = new File(targetPath + File.separator + zipEntry.getName());
                    if (overwrite || !f.exists()) {
                        f.mkdir();
                    }
                } else {
                    f = new File(targetPath + File.separator + zipEntry.getName());
                    if (overwrite || !f.exists()) {
                        f.createNewFile();
                        try (FileOutputStream fos = new FileOutputStream(f)) {
                            // ZipInputStream.read returns -1 at the end of the current entry, so
                            // this loop copies only the current file before getNextEntry moves on.
                            while ((count = zipInputStream.read(buffer)) > 0) {
                                fos.write(buffer, 0, count);
                            }
                        }
                    }
                }
                zipEntry = zipInputStream.getNextEntry();
            }
        }
    }


    /**
     * Empties a folder tree by deleting children depth first, but the folder passed in is kept.
     * For a plain file, listFiles returns null and nothing happens.
     */
    public static void deleteRecursive(File fileOrDirectory) {
        File[] files = fileOrDirectory.listFiles();

        if(files!=null){
            for (File file : files) {
                if (file.isDirectory()) {
                    deleteRecursive(file);
                    try {
                        file.delete();
                    } catch (Exception e) {
                    }
                } else if (file.exists()) {
                    deleteRecursive(file);
                    try {
                        file.delete();
                    } catch (Exception e) {
                    }
                }
            }
        }
    }


    /**
     * A null path also gives false, because the exception from the File constructor is caught.
     */
    public static boolean fileExists(String  filePath) {
        boolean result = false;
        try {
            File f = new File(filePath);
            if (f.exists()) {
                result = true;
            }
        }catch (Exception e){
        }
        return  result;
    }



    public static String readFile(String fileStr){
        String reStr="";
        try {
            File file=new File(fileStr);
            InputStreamReader inputStreamReader=new InputStreamReader(new FileInputStream(file),"UTF-8");
            try (BufferedReader bufferedReader=new BufferedReader(inputStreamReader)) {
                String ss="";
                reStr="";
                // readLine drops line breaks, so lines "a" and "b" become "ab". On any error, the
                // text read so far is returned, or empty text if nothing was read.
                while ((ss=bufferedReader.readLine())!=null){
                    reStr+=ss;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return reStr;
    }

}
