/*
 * Runs on a worker thread once GoodsEvaluateActivity.imagePath points at a picture. save decodes
 * the picture twice at different sample sizes: first a copy whose sides stay under twice 1280,
 * then a thumbnail under twice 200. Both file names share one timestamp. The event is posted only
 * when both files were written, and any failure is printed and posts nothing.
 */
package com.valnonia.ui.goodsEvaluate;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.valnonia.core.bean.EventBusObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import de.greenrobot.event.EventBus;

/**
 * Off the main thread: reads the picture at the activity's imagePath, writes a scaled copy and a
 * thumbnail to the cache folder and posts "copy path,thumbnail uri" (event 8001; 8002 for the gallery).
 */
class CameraUploadTask implements Runnable {

    private static final int MAX_SIDE = 1280;
    private static final int THUMB_SIDE = 200;

    private GoodsEvaluateActivity activity;
    private int eventType;

    CameraUploadTask(GoodsEvaluateActivity activity) {
        this(activity, 8001);
    }

    CameraUploadTask(GoodsEvaluateActivity activity, int eventType) {
        this.activity = activity;
        this.eventType = eventType;
    }

    @Override
    public void run() {
        Uri uri = Uri.parse(activity.imagePath);
        // One stamp for both names keeps the copy and its thumbnail paired.
        long stamp = System.currentTimeMillis();
        File image = new File(activity.getCacheDir(), "evaluate_" + stamp + ".jpg");
        File thumb = new File(activity.getCacheDir(), "evaluate_" + stamp + "_thumb.jpg");
        try {
            if (save(uri, MAX_SIDE, image) && save(uri, THUMB_SIDE, thumb)) {
                EventBus.getDefault().post(new EventBusObject(image.getAbsolutePath() + "," + Uri.fromFile(thumb), eventType));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean save(Uri uri, int maxSide, File target) throws Exception {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the picture's size without allocating a bitmap; the second
        // decode needs a fresh stream because this one is used up.
        options.inJustDecodeBounds = true;
        InputStream in = activity.getContentResolver().openInputStream(uri);
        BitmapFactory.decodeStream(in, null, options);
        in.close();
        int sample = 1;
        // Doubles the sample while halving again would stay at or above maxSide. A 4000x3000
        // picture gets 2 (2000x1500) for 1280 and 16 (250x187) for 200.
        while (options.outWidth / (sample * 2) >= maxSide || options.outHeight / (sample * 2) >= maxSide) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        in = activity.getContentResolver().openInputStream(uri);
        Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
        in.close();
        // A picture that cannot be decoded gives null, so no file is written and run posts
        // nothing.
        if (bitmap == null) {
            return false;
        }
        FileOutputStream out = new FileOutputStream(target);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        out.close();
        bitmap.recycle();
        return true;
    }
}
