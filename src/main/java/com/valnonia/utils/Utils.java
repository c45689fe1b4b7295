/*
 * Small static helpers: the installed version name, image loading through Universal Image Loader's
 * shared instance, and the names of touch actions.
 */
package com.valnonia.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Small helpers of the legacy screens.
 */
public class Utils {

	public static String getVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// Returns an empty string rather than null, so callers can display the result
			// directly.
			return "";
		}
	}

	public static void showImage(String url, ImageView imageView) {
		// The address is first passed through CommonUtils.getImgURL. ImageLoader must have been
		// initialised before this is called.
		ImageLoader.getInstance().displayImage(CommonUtils.getImgURL(url), imageView);
	}

	/** The name of a touch action, for logs. */
	public static String getActionCode(int action) {
		// actionToString gives names such as ACTION_DOWN, and a number for values it does not
		// know.
		return MotionEvent.actionToString(action);
	}
}
