/*
 * Locates the app's cache folder, preferring external storage when it is mounted. Also offers file
 * helpers: recursive folder clearing, stream copy, date-stamped picture names, bitmap scaling and
 * clearing the web view cache. getExternalCacheDirectory is the base of getDiskCacheDir, which
 * other helpers use to build cache paths.
 */
package com.valnonia.core.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Environment;
import android.webkit.WebView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileUtils {

    /** The app's cache folder (external when mounted) joined with the name. */
    public static String getDiskCacheDir(Context context, String name) {
        File cacheDir = getExternalCacheDirectory(context);
        return cacheDir.getPath() + File.separator + name;
    }

    /** The external cache folder, or the internal one when there is no external storage. */
    public static File getExternalCacheDirectory(Context context) {
        File dir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = context.getExternalCacheDir();
        }
        // getExternalCacheDir can return null even when storage is mounted, so the internal folder
        // is the fallback in both cases.
        return dir != null ? dir : context.getCacheDir();
    }

    public static void createAppDirIfNotExists(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            // mkdirs also creates any missing parent folders.
            dir.mkdirs();
        }
    }

    /** Deletes everything inside the folder; the folder itself stays. */
    public static void deleteDir(File dir) {
        File[] files = dir != null ? dir.listFiles() : null;
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Subfolders are emptied first, because File.delete removes only empty folders.
                deleteDir(file);
            }
            file.delete();
        }
    }

    public static boolean copyFile(File source, File target) {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(source);
            // An existing target is truncated. A missing source throws FileNotFoundException, an
            // IOException, so the method returns false.
            out = new FileOutputStream(target);
            byte[] buffer = new byte[8192];
            int length;
            // The loop ends when read returns -1 at end of file.
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                // Both streams are closed in finally, after success and after failure alike.
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /** A picture file name from the current time: yyyyMMddHHmmss.jpg. */
    public static String getFileNameByDate() {
        // Seconds resolution: two calls in the same second give the same name.
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".jpg";
    }

    /** The bitmap scaled to the given size in pixels. */
    public static Bitmap zoomImage(Bitmap bitmap, double newWidth, double newHeight) {
        Matrix matrix = new Matrix();
        // Each factor is target size over current size, in float: 200 px wide scaled to 100 gives
        // 0.5.
        matrix.postScale((float) newWidth / bitmap.getWidth(), (float) newHeight / bitmap.getHeight());
        // filter = true smooths the scaled pixels.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** Drops the web view caches and their folders. */
    public static void clearWebViewCache(Context context) {
        // A throwaway WebView is created only to call clearCache(true), which also drops disk
        // files. Creating a WebView needs the UI thread.
        new WebView(context).clearCache(true);
        context.deleteDatabase("webview.db");
        context.deleteDatabase("webviewCache.db");
        File webCache = new File(context.getCacheDir(), "webviewCache");
        // deleteDir empties the folder, and delete then removes the folder itself.
        deleteDir(webCache);
        webCache.delete();
    }
}
