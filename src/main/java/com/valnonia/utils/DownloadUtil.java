/*
 * Each call starts a new thread that downloads with a raw HttpURLConnection, streaming 8 KB chunks
 * into dir under the last path segment of the URL. Every listener call is posted through a
 * main-looper Handler, so UI code can handle the callbacks directly.
 */
package com.valnonia.utils;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a file into a folder on a background thread, under the last segment of its URL. The
 * listener hears of progress (0-100), success and failure on the main thread.
 */
public class DownloadUtil {

	public static void download(final String url, final File dir, final OnDownloadListener listener) {
		final Handler main = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				// For example, a URL ending in "/app.apk" is saved as app.apk in dir, and any
				// existing file with that name is overwritten.
				final File file = new File(dir, url.substring(url.lastIndexOf('/') + 1));
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					// This is -1 when the server sends no length. Progress then stays at 0 until
					// success.
					int total = conn.getContentLength();
					InputStream in = conn.getInputStream();
					OutputStream out = new FileOutputStream(file);
					byte[] buf = new byte[8192];
					int n;
					long done = 0;
					int last = -1;
					while ((n = in.read(buf)) != -1) {
						out.write(buf, 0, n);
						done += n;
						// For example, 4096 bytes done of 8192 gives 50. done is a long, so done *
						// 100 does not overflow on large files.
						final int progress = total > 0 ? (int) (done * 100 / total) : 0;
						// Posting only when the whole percent changes limits a download to at most
						// 101 progress callbacks.
						if (progress != last) {
							last = progress;
							main.post(new Runnable() {
								@Override
								public void run() {
									listener.onDpwnloadIng(progress);
								}
							});
						}
					}
					out.close();
					in.close();
					main.post(new Runnable() {
						@Override
						public void run() {
							listener.onDownloadSuccess(file);
						}
					});
				} catch (Exception e) {
					// Any exception, from connecting through writing, ends in a single
					// onDownloadFail with no detail, and the success callback is not posted.
					main.post(new Runnable() {
						@Override
						public void run() {
							listener.onDownloadFail();
						}
					});
				}
			}
		}).start();
	}
}
