/*
 * Formats resource strings and cuts or masks parts of strings. subStringReplace keeps the text
 * before start and the text from end onward, and puts the replacement between them.
 */
package com.valnonia.core.utils;

import android.content.Context;
import android.text.TextUtils;

public class StringHelper {

    /**
     * 返回格式匹配后的字符串
     */
    public static String getFormatString(Context context, int id, String content) {
        return String.format(context.getResources().getString(id), content);
    }

    public static String subStringReplace(String value, int start, int end, String afterReplace) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        //先截取前面的字符串
        String frontStr = subString(value, start, "");
        //后截取剩下的字符串
        String followStr = subString(value, end, value.length(), "");
        // Example: value "13812345678", start 3, end 7 and replacement "****" give "138" + "****"
        // + "5678".
        return frontStr + afterReplace + followStr;
    }

    /**
     * 截取字符串
     */
    public static String subString(String value, int to, String surfix) {
        return subString(value, 0, to, surfix);
    }

    /**
     * 截取字符串
     */
    public static String subString(String value, int start, int to, String surfix) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        // The string is cut only when it is longer than the requested span; shorter input is
        // returned whole, without the suffix.
        if (value.length() > to - start) {
            return value.substring(start, to) + surfix;
        }
        return value;
    }
}
