/*
 * A process-wide holder for the android.hardware.Camera used for scanning. init creates the single
 * instance from the application context, and openDriver opens the camera on a surface and picks
 * the preview size. startPreview and stopPreview keep the previewing flag that gates frame and
 * focus requests, and closeDriver releases the camera. Frames and focus results come back as
 * Handler messages. getFramingRect and buildLuminanceSource map the on-screen scan frame onto a
 * preview frame for ZXing.
 */
package com.valnonia.zxing.camera;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import com.google.zxing.PlanarYUVLuminanceSource;
import com.valnonia.core.enums.ScanTypeEnum;

import java.io.IOException;

/**
 * The one camera of the scan screen: opens it on the preview surface (portrait), runs the preview,
 * hands single preview frames and auto-focus results to a handler, and says where the scan frame is.
 */
public final class CameraManager {

	/** The scan screen's type (core.enums.ScanTypeEnum code); bar codes get a wide, low frame. */
	public static int scanType;

	/**
	 * Set once by init; get returns null until then.
	 */
	private static CameraManager cameraManager;

	private final Context context;
	private Camera camera;
	private Point screenResolution;
	private Camera.Size previewSize;
	private Rect framingRect;
	private int framingScanType;
	private boolean previewing;

	private CameraManager(Context context) {
		this.context = context;
	}

	public static void init(Context context) {
		if (cameraManager == null) {
			// The application context is kept so the instance never holds on to an activity.
			cameraManager = new CameraManager(context.getApplicationContext());
		}
	}

	public static CameraManager get() {
		return cameraManager;
	}

	public void openDriver(SurfaceHolder holder) throws IOException {
		// A second call while the camera is open does nothing, so the existing surface and
		// settings stay.
		if (camera == null) {
			camera = Camera.open();
			// Camera.open returns null on a device with no back-facing camera, and that becomes an
			// IOException for the caller.
			if (camera == null) {
				throw new IOException("no camera");
			}
			camera.setPreviewDisplay(holder);
			DisplayMetrics dm = context.getResources().getDisplayMetrics();
			// Screen size in the current orientation. The scan screen is portrait, so x is the
			// short side.
			screenResolution = new Point(dm.widthPixels, dm.heightPixels);
			Camera.Parameters parameters = camera.getParameters();
			previewSize = bestPreviewSize(parameters);
			parameters.setPreviewSize(previewSize.width, previewSize.height);
			camera.setParameters(parameters);
			// This turns only the on-screen preview upright. Frame data stays in sensor
			// orientation, which CaptureHandler rotates itself.
			camera.setDisplayOrientation(90);
		}
	}

	/** The preview size closest to the screen (its long side against the screen's height). */
	private Camera.Size bestPreviewSize(Camera.Parameters parameters) {
		// Starts from the current size, so a size is still returned if the supported list is
		// empty.
		Camera.Size best = parameters.getPreviewSize();
		long bestDiff = Long.MAX_VALUE;
		for (Camera.Size size : parameters.getSupportedPreviewSizes()) {
			// Camera sizes are landscape, so width is compared with the screen's height and height
			// with its width. On a 1080x1920 screen, 1920x1080 scores 0.
			long diff = Math.abs(size.width - screenResolution.y) + Math.abs(size.height - screenResolution.x);
			if (diff < bestDiff) {
				best = size;
				bestDiff = diff;
			}
		}
		return best;
	}

	public void closeDriver() {
		if (camera != null) {
			// Releasing the camera also ends its preview, so previewing is reset along with it.
			camera.release();
			camera = null;
			previewing = false;
		}
	}

	public void startPreview() {
		if (camera != null && !previewing) {
			camera.startPreview();
			previewing = true;
		}
	}

	public void stopPreview() {
		if (camera != null && previewing) {
			// Clears pending frame and focus callbacks so none arrive after the preview stops.
			camera.setOneShotPreviewCallback(null);
			camera.cancelAutoFocus();
			camera.stopPreview();
			previewing = false;
		}
	}

	/** Sends the next preview frame (byte[] NV21, arg1 width, arg2 height) to the handler. */
	public void requestPreviewFrame(final Handler handler, final int message) {
		if (camera != null && previewing) {
			// One-shot: exactly one frame is delivered, so the receiver has to ask again for the
			// next one.
			camera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
				@Override
				public void onPreviewFrame(byte[] data, Camera camera) {
					// previewSize is the landscape sensor size, so arg1 carries the long side.
					handler.obtainMessage(message, previewSize.width, previewSize.height, data).sendToTarget();
				}
			});
		}
	}

	/** Focuses, then sends the message to the handler (after a short pause, to focus again). */
	public void requestAutoFocus(final Handler handler, final int message) {
		if (camera != null && previewing) {
			try {
				camera.autoFocus(new Camera.AutoFocusCallback() {
					@Override
					public void onAutoFocus(boolean success, Camera camera) {
						// Whether or not focus succeeded, the message arrives 1.5 s after focusing
						// ends, with the success flag as obj.
						handler.sendMessageDelayed(handler.obtainMessage(message, success), 1500L);
					}
				});
			} catch (RuntimeException e) {
				// If autoFocus throws, a false result is still sent, so the handler's focus loop
				// keeps going.
				handler.sendMessageDelayed(handler.obtainMessage(message, false), 1500L);
			}
		}
	}

	/** The scan frame in screen pixels, centred on the screen. */
	public Rect getFramingRect() {
		// The rect is rebuilt when scanType changes. It stays null until openDriver has measured
		// the screen.
		if ((framingRect == null || framingScanType != scanType) && screenResolution != null) {
			framingScanType = scanType;
			// On a 1080x1920 screen the frame is 810 wide. It is square at (135, 555) by default,
			// or 405 tall at (135, 757) for bar codes.
			int width = screenResolution.x * 3 / 4;
			int height = scanType == ScanTypeEnum.BAR_CODE.intValue() ? width / 2 : width;
			int left = (screenResolution.x - width) / 2;
			int top = (screenResolution.y - height) / 2;
			framingRect = new Rect(left, top, left + width, top + height);
		}
		return framingRect;
	}

	/**
	 * The part of a portrait frame (already turned upright, width x height) under the scan frame,
	 * for the decoder.
	 */
	public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
		Rect rect = getFramingRect();
		if (rect == null) {
			// Before the screen is known, the whole frame is decoded.
			return new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
		}
		// Scales screen coordinates to frame coordinates on each axis. A 720x1280 frame on a
		// 1080x1920 screen shrinks the rect by two thirds.
		int left = rect.left * width / screenResolution.x;
		int top = rect.top * height / screenResolution.y;
		int w = rect.width() * width / screenResolution.x;
		int h = rect.height() * height / screenResolution.y;
		return new PlanarYUVLuminanceSource(data, width, height, left, top, w, h, false);
	}
}
