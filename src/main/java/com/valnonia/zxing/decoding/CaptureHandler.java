/*
 * A handler that runs a scan loop between CameraManager and a private decode thread, with messages
 * arriving on the looper of the thread that built it. It asks the camera for one preview frame at
 * a time and has it delivered to the decode thread, which posts success or failure back here. A
 * failure requests the next frame, and auto-focus keeps repeating while the state is PREVIEW. A
 * success ends the loop and hands the Result to CaptureActivity.handleDecode. quitSynchronously
 * stops the preview and the decode thread and drops any pending results.
 */
package com.valnonia.zxing.decoding;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.valnonia.zxing.activity.CaptureActivity;
import com.valnonia.zxing.camera.CameraManager;

import java.util.EnumMap;
import java.util.Map;
import java.util.Vector;

/**
 * Runs the scan screen's decoding: keeps the preview focused, decodes preview frames on a
 * background thread one at a time, and hands the first decoded code to the activity.
 */
public final class CaptureHandler extends Handler {

	/**
	 * DECODE and QUIT go to the decode thread; the other codes come to this handler.
	 */
	private static final int AUTO_FOCUS = 1;
	private static final int DECODE = 2;
	private static final int DECODE_SUCCEEDED = 3;
	private static final int DECODE_FAILED = 4;
	private static final int QUIT = 5;

	private enum State {
		PREVIEW, SUCCESS, DONE
	}

	private final CaptureActivity activity;
	private final DecodeThread decodeThread;
	/**
	 * PREVIEW while scanning, SUCCESS after a decode, DONE once quit. Focus requests keep
	 * repeating only in PREVIEW.
	 */
	private State state;

	/** decodeFormats or characterSet null: every format the reader knows, default charset. */
	public CaptureHandler(CaptureActivity activity, Vector<BarcodeFormat> decodeFormats, String characterSet) {
		this.activity = activity;
		Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
		if (decodeFormats != null && !decodeFormats.isEmpty()) {
			hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
		}
		if (characterSet != null) {
			hints.put(DecodeHintType.CHARACTER_SET, characterSet);
		}
		decodeThread = new DecodeThread(hints);
		// getHandler blocks until this thread has created its handler, so the first frame request
		// cannot run ahead of thread startup.
		decodeThread.start();
		// Starting in SUCCESS lets restartPreviewAndDecode, which acts only from SUCCESS, begin
		// the first round.
		state = State.SUCCESS;
		CameraManager.get().startPreview();
		restartPreviewAndDecode();
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
			case AUTO_FOCUS:
				if (state == State.PREVIEW) {
					CameraManager.get().requestAutoFocus(this, AUTO_FOCUS);
				}
				break;
			case DECODE_SUCCEEDED:
				state = State.SUCCESS;
				// No new frame is requested, and the focus loop ends because the state has left
				// PREVIEW.
				activity.handleDecode((Result) message.obj, null);
				break;
			case DECODE_FAILED:
				state = State.PREVIEW;
				// Frames are decoded strictly one after another; the next is requested only after
				// a failure.
				CameraManager.get().requestPreviewFrame(decodeThread.getHandler(), DECODE);
				break;
		}
	}

	public void quitSynchronously() {
		state = State.DONE;
		CameraManager.get().stopPreview();
		// QUIT makes the decode thread's looper quit, and join then waits for that thread to end.
		Message.obtain(decodeThread.getHandler(), QUIT).sendToTarget();
		try {
			decodeThread.join();
		} catch (InterruptedException e) {
			// continue
		}
		// Results posted before the thread ended are dropped, so the activity gets no decode after
		// quitting.
		removeMessages(DECODE_SUCCEEDED);
		removeMessages(DECODE_FAILED);
	}

	private void restartPreviewAndDecode() {
		if (state == State.SUCCESS) {
			state = State.PREVIEW;
			CameraManager.get().requestPreviewFrame(decodeThread.getHandler(), DECODE);
			CameraManager.get().requestAutoFocus(this, AUTO_FOCUS);
			activity.drawViewfinder();
		}
	}

	/** The background thread that decodes frames; its handler exists once the thread runs. */
	private final class DecodeThread extends Thread {
		private final MultiFormatReader reader = new MultiFormatReader();
		private Handler handler;
		/**
		 * Lock and signal between run, which creates the handler, and getHandler, which waits for
		 * it.
		 */
		private final Object ready = new Object();

		DecodeThread(Map<DecodeHintType, Object> hints) {
			reader.setHints(hints);
		}

		Handler getHandler() {
			synchronized (ready) {
				// The loop guards against spurious wakeups; an interrupt is ignored and the wait
				// resumes.
				while (handler == null) {
					try {
						ready.wait();
					} catch (InterruptedException e) {
						// wait again
					}
				}
			}
			return handler;
		}

		@Override
		public void run() {
			// prepare must come before new Handler() so the handler binds to this thread's looper.
			Looper.prepare();
			synchronized (ready) {
				handler = new Handler() {
					@Override
					public void handleMessage(Message message) {
						if (message.what == DECODE) {
							decode((byte[]) message.obj, message.arg1, message.arg2);
						} else if (message.what == QUIT) {
							// Quitting the looper lets Looper.loop return and run() finish, which
							// releases the join.
							Looper.myLooper().quit();
						}
					}
				};
				ready.notifyAll();
			}
			Looper.loop();
		}

		/** Turns the landscape camera frame upright and decodes the part under the scan frame. */
		private void decode(byte[] data, int width, int height) {
			// Rotates the luminance plane 90 degrees clockwise: pixel (x, y) moves to row x,
			// column height-1-y. With width 4 and height 2, (0,0) goes to index 1 and (3,1) to
			// index 6. Only the first width*height bytes are written, and the luminance source
			// reads only those.
			byte[] rotated = new byte[data.length];
			for (int y = 0; y < height; y++) {
				for (int x = 0; x < width; x++) {
					rotated[x * height + height - y - 1] = data[x + y * width];
				}
			}
			Result result = null;
			// Width and height are swapped because the rotated frame is portrait.
			PlanarYUVLuminanceSource source = CameraManager.get().buildLuminanceSource(rotated, height, width);
			try {
				// decodeWithState reuses the hints set in the constructor instead of setting them
				// for each frame.
				result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
			} catch (ReaderException e) {
				// no code in this frame
			} finally {
				// Resetting clears the reader's state between frames, after a success or a failure
				// alike.
				reader.reset();
			}
			if (result != null) {
				Message.obtain(CaptureHandler.this, DECODE_SUCCEEDED, result).sendToTarget();
			} else {
				Message.obtain(CaptureHandler.this, DECODE_FAILED).sendToTarget();
			}
		}
	}
}
