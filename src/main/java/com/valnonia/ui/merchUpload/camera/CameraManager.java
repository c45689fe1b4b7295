/*
 * A lazily created singleton that holds one android.hardware.Camera and a flag for whether it is
 * previewing. Calls go in order: open, start the preview on a surface, take a picture, call
 * ReSetCamera before the next shot, and stop to release. Each step returns quietly when there is
 * no camera, and the shot also when there is no preview. The picture callback clears the flag,
 * because the camera halts its preview after a shot. It then decodes the JPEG bytes and hands the
 * bitmap over through a static field and an event.
 */
package com.valnonia.ui.merchUpload.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import com.valnonia.core.bean.EventBusObject;

import java.io.IOException;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * The one back camera of the goods photo screen: open, preview at the screen's ratio, take a
 * picture into CameraActivity.capturedBitmap (then event 1132 asks the screen to confirm it) and
 * restart the preview for the next shot.
 */
public class CameraManager {

    public interface CameraCallback {
        void cameraHasOpened();
    }

    /**
     * getInstance is synchronized, so two threads cannot create two managers.
     */
    private static CameraManager instance;
    private Camera camera;
    private boolean previewing;

    public static synchronized CameraManager getInstance() {
        if (instance == null) {
            instance = new CameraManager();
        }
        return instance;
    }

    /** The callback runs on the main thread, where the screen binds its views after starting this. */
    public void doOpenCamera(final CameraCallback callback) {
        try {
            // Any camera held is released first, so reopening never holds two; a failure to
            // connect throws RuntimeException, and then the callback is never called.
            doStopCamera();
            camera = Camera.open();
        } catch (RuntimeException e) {
            e.printStackTrace();
            return;
        }
        // Posted to the main looper, so the callback runs later on the main thread, even when this
        // method is called there.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.cameraHasOpened();
            }
        });
    }

    /**
     * rate is the preview's height over its width; the sizes closest to it are chosen.
     */
    public void doStartPreview(SurfaceHolder holder, float rate) {
        if (camera == null) {
            return;
        }
        // The preview is stopped before the sizes change, since Android does not allow changing
        // the preview size while a preview runs.
        if (previewing) {
            camera.stopPreview();
        }
        Camera.Parameters parameters = camera.getParameters();
        Camera.Size preview = closest(parameters.getSupportedPreviewSizes(), rate);
        if (preview != null) {
            parameters.setPreviewSize(preview.width, preview.height);
        }
        Camera.Size picture = closest(parameters.getSupportedPictureSizes(), rate);
        if (picture != null) {
            parameters.setPictureSize(picture.width, picture.height);
        }
        camera.setParameters(parameters);
        // Turns the preview 90 degrees, so the landscape sensor output shows upright on a portrait
        // screen; the JPEG data is not rotated.
        camera.setDisplayOrientation(90);
        try {
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            e.printStackTrace();
        }
        camera.startPreview();
        previewing = true;
    }

    public void doTakePicture(CameraActivity activity) {
        // Without a running preview nothing happens, so a second tap cannot take a shot before
        // ReSetCamera.
        if (camera == null || !previewing) {
            return;
        }
        camera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                previewing = false;
                Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                // If decoding fails, no bitmap is stored and no event is posted.
                if (bitmap != null) {
                    CameraActivity.capturedBitmap = bitmap;
                    EventBus.getDefault().post(new EventBusObject(null, 1132));
                }
            }
        });
    }

    /** Releases the camera, so that the next open (here or in another app) gets it. */
    public void doStopCamera() {
        if (camera != null) {
            camera.release();
            camera = null;
            // Cleared so that doTakePicture refuses until a new preview starts.
            previewing = false;
        }
    }

    public void ReSetCamera() {
        if (camera != null) {
            // Restarts with the parameters and surface of the last doStartPreview.
            camera.startPreview();
            previewing = true;
        }
    }

    /** Camera sizes are landscape, so their ratio is width over height. */
    private Camera.Size closest(List<Camera.Size> sizes, float rate) {
        Camera.Size best = null;
        if (sizes == null) {
            // A null list gives null, and doStartPreview then keeps the camera's current size.
            return null;
        }
        for (Camera.Size size : sizes) {
            // rate 1.78 against 1920x1080 (1.78) and 1280x960 (1.33) picks 1920x1080; the strict
            // less-than keeps the earlier of two equally close sizes.
            if (best == null || Math.abs((float) size.width / size.height - rate)
                    < Math.abs((float) best.width / best.height - rate)) {
                best = size;
            }
        }
        return best;
    }
}
