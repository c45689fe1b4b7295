/*
 * Loads a string resource and fills its format specifier with one string argument.
 */
package com.valnonia.utils;

import android.content.Context;

public class StringFormat {
	
	public static String getFormatString(Context context, int strId, String formatArg) {
		String formatStr = context.getResources().getString(strId);
		return String.format(formatStr, formatArg);
	}

}
