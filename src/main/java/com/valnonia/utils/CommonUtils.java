/*
 * Static helpers for the older screens: dialling a number, a plain view for empty lists, reading
 * manifest meta-data, cleaning up link and phone text, and the version string. The rest are
 * one-line pass-throughs that forward unchanged to StringUtils2 and ToastUtils.
 */
package com.valnonia.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.application.ValnoniaApplication;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.ToastUtils;

import java.io.IOException;

/**
 * Helpers of the legacy screens. The string, money and input checks are the ones of
 * core.utils.StringUtils2.
 */
public class CommonUtils {

	/** Dials the customer service line. */
	public static void ConnectService(Context context) {
		dialPhone(context, context.getString(R.string.custom_hot_line_num));
	}

	public static void dialPhone(Context context, String phone) {
		// ACTION_DIAL only opens the dialler with the number filled in. The user still places the
		// call, so no call permission is needed.
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
		// NEW_TASK lets this start from a non-activity context such as the application.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/** A centred grey text to set as a list's empty view. */
	public static View buildDefaultEmptyView(String text, Context context) {
		TextView view = new TextView(context);
		view.setText(text);
		view.setGravity(Gravity.CENTER);
		// The view is attached to no layout here; an empty view only appears once the caller
		// places it in the view hierarchy.
		view.setTextColor(0xff999999);
		return view;
	}

	public static String getMetaValue(Context context, String name) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			// Returns null when the manifest has no meta-data block or no such key.
			// Bundle.getString also returns null when the value stored there is not a string.
			return info.metaData == null ? null : info.metaData.getString(name);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	/** The id at the head of a link's parameter text, without the parameters after it. */
	public static String getStallId(String text) {
		// For example "123&type=2" gives "123". Text with no '&' comes back whole.
		return text == null ? null : text.split("&")[0];
	}

	/** versionName.versionCode, as the servers expect in sy_cv. */
	public static String getVersionCode() {
		return ValnoniaApplication.getInstance().getVersionCode();
	}

	/** A phone number as dialled: no spaces or dashes, no +86 country prefix. */
	public static String formatNumber(String number) {
		if (number == null) {
			return null;
		}
		// Spaces and dashes are removed before the prefix check, so "+86 123-4567" becomes
		// "1234567" and a spaced "+ 86" is still caught. A bare 86 without the plus is kept.
		String n = number.replaceAll("[\\s-]", "");
		return n.startsWith("+86") ? n.substring(3) : n;
	}

	public static void showError(Context context, String msg) {
		// Errors reach the user only as a toast.
		ToastUtils.toastShow(context, msg);
	}

	public static String addComma(double money) {
		return StringUtils2.addComma(money);
	}

	public static String rahToStr(double val) {
		return StringUtils2.rahToStr(val);
	}

	public static double handleDouble(double val) {
		return StringUtils2.handleDouble(val);
	}

	public static String getImgURL(String url) {
		return StringUtils2.getImgURL(url);
	}

	public static boolean isEmpty(String str) {
		return StringUtils2.isEmpty(str);
	}

	public static boolean isMobileNO(String mobile) {
		return StringUtils2.isMobileNO(mobile);
	}

	public static boolean isMoneyNO(String money) {
		return StringUtils2.isMoneyNO(money);
	}

	public static boolean isNumber(String str) {
		return StringUtils2.isNumber(str);
	}

	public static boolean isPhoneNumber(String phone) {
		return StringUtils2.isPhoneNumber(phone);
	}

	public static boolean filter() {
		return StringUtils2.filter();
	}

	public static void hidInputKeyBord(View view, Context context) {
		StringUtils2.hidInputKeyBord(view, context);
	}

	public static void cropImageUri(Activity activity, Uri uri, int outputX, int outputY, int requestCode) {
		StringUtils2.cropImageUri(activity, uri, outputX, outputY, requestCode);
	}

	public static String saveBitmapToFile(Bitmap bitmap) throws IOException {
		return StringUtils2.saveBitmapToFile(bitmap);
	}
}
