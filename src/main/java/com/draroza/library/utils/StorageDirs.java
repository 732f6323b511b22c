/*
 * Holds the paths of storage subfolders under a "lysj" folder. The fields start under the external
 * storage root, and initDirs moves them under the app's external cache directory and creates any
 * folder that is missing. initDirs must run before the paths point at the cache location.
 */
package com.draroza.library.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class StorageDirs {
    public static String baseDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/lysj";
    /**
     * Derived from baseDir once at class load, so each path must be rebuilt whenever baseDir
     * changes, as initDirs does.
     */
    public static String downloadDir = baseDir + "/download";
    public static String cacheDir = baseDir + "/cache";
    public static String iconDir = baseDir + "/icon";
    public static String errorDir = baseDir + "/error";
    public static String apkDir = baseDir + "/apk";
    public static String wgtDir = baseDir + "/wgt";

    public static void initDirs(Context context) {
        // getExternalCacheDir can return null when external storage is unavailable, which makes
        // this line throw.
        baseDir = context.getExternalCacheDir().getAbsolutePath() + "/lysj";
        downloadDir = baseDir + "/download";
        cacheDir = baseDir + "/cache";
        iconDir = baseDir + "/icon";
        errorDir = baseDir + "/error";
        apkDir = baseDir + "/apk";
        wgtDir = baseDir + "/wgt";
        // The base folder is created first because mkdir makes only the last path element, so the
        // subfolders need their parent to exist.
        File baseDirFile = new File(baseDir);
        if (!baseDirFile.exists()) {
            baseDirFile.mkdir();
        }

        File downloadDirFile = new File(downloadDir);
        if (!downloadDirFile.exists()) {
            downloadDirFile.mkdir();
        }
        File cacheDirFile = new File(cacheDir);
        if (!cacheDirFile.exists()) {
            cacheDirFile.mkdir();
        }

        File iconDirFile = new File(iconDir);
        if (!iconDirFile.exists()) {
            iconDirFile.mkdir();
        }
        File errorDirFile = new File(errorDir);
        if (!errorDirFile.exists()) {
            errorDirFile.mkdir();
        }
        File apkDirFile = new File(apkDir);
        if (!apkDirFile.exists()) {
            apkDirFile.mkdir();
        }
        File wgtFile = new File(wgtDir);
        if (!wgtFile.exists()) {
            wgtFile.mkdir();
        }
    }
}
