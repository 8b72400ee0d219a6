/*
 * Measures and empties the app's cache directories by walking them recursively. getTotalCacheSize
 * adds the internal cache size and, when external storage is mounted, the external one.
 * getFormatSize then turns the byte total into a short K/M/G/T label. clearAllCache walks the same
 * directories but deletes only their contents.
 */
package com.norronor.portal.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Size and clearing of the app's cache dirs (internal, and external when mounted).
 */
public class DataCleanManager {

    /**
     * E.g. "0K" under 1 KB, "1.50K", "1.20M".
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    private static void deleteContents(File dir) {
        // A null dir or a null listing ends quietly.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            // Children are emptied first because File.delete fails on a non-empty directory; the
            // cache directories themselves are kept.
            if (child.isDirectory()) deleteContents(child);
            child.delete();
        }
    }

    private static long getFolderSize(File file) {
        if (file == null) return 0;
        // A plain file counts its length, and a directory adds up its children's sizes.
        if (!file.isDirectory()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) size += getFolderSize(child);
        }
        return size;
    }

    static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) return "0K";
        String[] units = {"K", "M", "G", "T"};
        double value = kiloByte;
        int unit = 0;
        // E.g. 1572864 bytes is 1536 K, which divided once gives 1.5 and "1.50M"; the unit stops
        // at T however large the size.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // Going through Double.toString keeps the printed decimal digits, so rounding to two
        // places follows them.
        return new BigDecimal(Double.toString(value)).setScale(2, RoundingMode.HALF_UP).toPlainString() + units[unit];
    }
}
