/*
 * Resolves picked picture uris to file paths, and crops, scales, flattens and joins bitmaps. It
 * also keeps a picture cache under FileUtils.getDiskCacheDir: getImageViewCachePath makes the
 * folder for each kind, cacheName turns a key such as a url into a file name, and getBitmap and
 * saveBitmap read and write through both. saveBitmapToGallery writes JPEG to the public pictures
 * folder instead and asks the media scanner to index it. Every write goes through writeBitmap at
 * quality 100.
 */
package com.valnonia.core.utils;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmaps: cropping, scaling, joining, and the picture cache files of the app.
 */
public class ImageUtils {

    /** The local file path of a picked picture, for file and media-store uris. */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            // A file uri already carries the path.
            return uri.getPath();
        }
        Cursor cursor = null;
        try {
            // Queries only the media store DATA column. A provider without it throws from
            // getColumnIndexOrThrow, which the catch absorbs.
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Reached when the query gives no row or fails: the uri's path part is returned as it is.
        return uri.getPath();
    }

    /** The centred square of the bitmap. */
    public static Bitmap cropImage(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        // The shorter side sets the square and the offsets centre it: 400x300 gives a 300 square
        // starting at x = 50, y = 0.
        return Bitmap.createBitmap(bitmap, (bitmap.getWidth() - size) / 2, (bitmap.getHeight() - size) / 2, size, size);
    }

    /** Shows the picture in the thumbnail size given in pixels. */
    public static void disPlayBitmap(String url, int size, ImageView imageView) {
        ImageLoader.displayImage(ImageUrlUtils.addImageSize(StringUtils2.getImgURL(url), size), imageView);
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /** The bitmap at scalePercent per cent of its size. */
    public static Bitmap scaleBitmap(Context context, Bitmap bitmap, int scalePercent) {
        // Integer maths: 250 px at 50 per cent is 125, while 50 px at 1 per cent is 0, so max
        // keeps at least 1 px.
        int width = Math.max(1, bitmap.getWidth() * scalePercent / 100);
        int height = Math.max(1, bitmap.getHeight() * scalePercent / 100);
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /** A copy with transparent parts made white, as a JPEG would show it. */
    public static Bitmap saveJPGAfter(Bitmap bitmap) {
        // RGB_565 has no alpha. Filling with white before drawing blends semi-transparent pixels
        // onto white.
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        return result;
    }

    /**
     * The two bitmaps one above the other. With isBaseMax the narrower is scaled to the wider
     * width, otherwise the wider to the narrower.
     */
    public static Bitmap mergeBitmap_TB(Bitmap top, Bitmap bottom, boolean isBaseMax) {
        // A null side returns the other one unchanged, so two nulls give null.
        if (top == null) {
            return bottom;
        }
        if (bottom == null) {
            return top;
        }
        // With widths 600 and 400, isBaseMax scales the 400-wide bitmap up to 600; otherwise the
        // 600-wide one goes down to 400. Heights keep their ratio.
        int width = isBaseMax ? Math.max(top.getWidth(), bottom.getWidth()) : Math.min(top.getWidth(), bottom.getWidth());
        Bitmap first = scaleToWidth(top, width);
        Bitmap second = scaleToWidth(bottom, width);
        // ARGB_8888 keeps the transparency of both parts. The second is drawn at the first's
        // height, so they touch with no gap.
        Bitmap result = Bitmap.createBitmap(width, first.getHeight() + second.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(first, 0, 0, null);
        canvas.drawBitmap(second, 0, first.getHeight(), null);
        return result;
    }

    private static Bitmap scaleToWidth(Bitmap bitmap, int width) {
        if (bitmap.getWidth() == width) {
            return bitmap;
        }
        // The height keeps the ratio with integer division: 300 tall and 400 wide, scaled to 600
        // wide, gives 300 * 600 / 400 = 450. max keeps it from reaching 0.
        int height = Math.max(1, bitmap.getHeight() * width / bitmap.getWidth());
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /** The cache folder for pictures of the given kind (made if missing). */
    public static String getImageViewCachePath(Context context, String dirName) {
        File dir = new File(FileUtils.getDiskCacheDir(context, dirName));
        // Made on every call, so that later reads and writes have a folder.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getPath();
    }

    /** A cached picture, or null when there is none. */
    public static Bitmap getBitmap(Context context, String dirName, String fileName) {
        File file = new File(getImageViewCachePath(context, dirName), cacheName(fileName));
        // decodeFile also returns null when the file is not a readable image.
        return file.exists() ? BitmapFactory.decodeFile(file.getPath()) : null;
    }

    public static boolean saveBitmap(Context context, Bitmap bitmap, String dirName, String fileName) {
        return saveBitmap(context, bitmap, dirName, fileName, Bitmap.CompressFormat.PNG);
    }

    /** Puts the picture in the cache; false when it could not be written. */
    public static boolean saveBitmap(Context context, Bitmap bitmap, String dirName, String fileName, Bitmap.CompressFormat format) {
        return writeBitmap(bitmap, new File(getImageViewCachePath(context, dirName), cacheName(fileName)), format);
    }

    /** Writes the picture into the pictures folder under dirName and tells the gallery. */
    public static boolean saveBitmapToGallery(Context context, Bitmap bitmap, String fileName, String dirName) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), dirName);
        // False when the folder is missing and cannot be made.
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        File file = new File(dir, fileName);
        if (!writeBitmap(bitmap, file, Bitmap.CompressFormat.JPEG)) {
            return false;
        }
        // Asks the media scanner to index the new file, so gallery apps list it.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return true;
    }

    /** Urls are used as keys: characters a file name cannot hold become "_". */
    private static String cacheName(String key) {
        // Anything other than letters, digits, dot, underscore and hyphen becomes "_": "a/b?c=1"
        // becomes "a_b_c_1". Keys differing only in such characters map to the same file, and a
        // null key throws.
        return key.replaceAll("[^A-Za-z0-9._-]", "_");
    }

    private static boolean writeBitmap(Bitmap bitmap, File file, Bitmap.CompressFormat format) {
        if (bitmap == null) {
            return false;
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // PNG ignores the quality value. compress reports failure as false, which is passed
            // on.
            return bitmap.compress(format, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // The stream is closed in every case; a failure to close is only printed.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
