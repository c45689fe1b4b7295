/*
 * Platform helpers: a light-themed progress dialog, and whether the API level is JELLY_BEAN_MR1
 * (17) or newer.
 */
package com.valnonia.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;

public class SdkDifference {

	public static ProgressDialog getDialogTheme(Context context) {
		return new ProgressDialog(context, ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
	}

	public static boolean isNeedJavaScriptInterface() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			return true;
		}
		return false;
	}

}
