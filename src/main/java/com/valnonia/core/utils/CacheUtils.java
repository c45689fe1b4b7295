/*
 * Reports the cache folder path and the size of the internal cache. The size comes from sizeOf,
 * which walks the folder tree recursively and sums file lengths.
 */
package com.valnonia.core.utils;

import android.content.Context;

import java.io.File;
import java.text.DecimalFormat;

public class CacheUtils {

    /** The app's cache folder path (external when mounted). */
    public static String getExternalCacheDir(Context context) {
        return FileUtils.getExternalCacheDirectory(context).getPath();
    }

    /** The size of the internal cache in megabytes, e.g. "1.25M". */
    public static String getInternalCache(Context context) {
        // Bytes are divided by 1024 twice and shown with two decimals: 1,310,720 bytes gives
        // 1.25M.
        return new DecimalFormat("0.00").format(sizeOf(context.getCacheDir()) / 1024.0 / 1024.0) + "M";
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null on an I/O error, which counts that branch as 0.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }
}
