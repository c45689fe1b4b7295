/*
 * Static helpers of many kinds: null and empty checks for strings, lists and maps; number and
 * money formatting; regex checks for phone numbers, e-mail, id cards and amounts; parsing that
 * falls back to zero; image URL building; dp to px conversion; installed-app checks; a double-tap
 * guard; and a few view, cropping and file tasks. Most methods stand alone, and several are
 * aliases that forward to another method here. filter holds the only changing state, a timestamp
 * shared by all callers.
 */
package com.valnonia.core.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.valnonia.core.api2.ClientInfo;
import com.valnonia.core.bean.store.quickRelease.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class StringUtils2 {

    /**
     * A filter call less than this many milliseconds after the previous one counts as a repeat.
     */
    private static final long FILTER_INTERVAL_MS = 800;
    /**
     * Starts at zero, so the first filter call never counts as a repeat; it is shared by every
     * caller in the process.
     */
    private static long lastFilterTime;

    /** True only when every string is neither null nor empty. */
    public static boolean StringNotNull(String... strs) {
        // An explicitly null array gives false, while a call with no arguments gets an empty array
        // and gives true.
        if (strs == null) {
            return false;
        }
        for (String s : strs) {
            if (s == null || s.length() == 0) {
                return false;
            }
        }
        return true;
    }

    public static boolean ListNotNull(List list) {
        return list != null && list.size() > 0;
    }

    public static boolean MapNotNull(Map map) {
        return map != null && map.size() > 0;
    }

    public static boolean isEmpty(String str) {
        // Unlike StringNotNull, text made only of whitespace, such as " ", counts as empty here.
        return str == null || str.trim().length() == 0;
    }

    public static String replaceNull(String str) {
        return str == null ? "" : str;
    }

    /** Money with thousands separators and two decimals: 12345.6 gives "12,345.60". */
    public static String addComma(double money) {
        return new DecimalFormat("#,##0.00").format(new BigDecimal(String.valueOf(money)).setScale(2, BigDecimal.ROUND_HALF_UP));
    }

    /** Two decimals, rounded half up: 3.456 gives "3.46". */
    public static String rahToStr(double val) {
        // toPlainString avoids exponent form, so 1.0E7 gives "10000000.00".
        return new BigDecimal(String.valueOf(val)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /** Text that is no number is returned as it is. */
    public static String rahToStr(String val) {
        try {
            return rahToStr(Double.parseDouble(val));
        } catch (Exception e) {
            return val;
        }
    }

    /** With plain, as rahToStr; otherwise with thousands separators as addComma. */
    public static String rahToStr(double val, boolean plain) {
        return plain ? rahToStr(val) : addComma(val);
    }

    /** Drops a zero fraction: 8.0 gives "8", 8.50 gives "8.5". */
    public static String radixToStr(double val) {
        return new DecimalFormat("0.##").format(new BigDecimal(String.valueOf(val)).setScale(2, BigDecimal.ROUND_HALF_UP));
    }

    public static double handleDouble(double val) {
        // String.valueOf keeps 2.675 as written, so it rounds to 2.68 rather than 2.67.
        return new BigDecimal(String.valueOf(val)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /** Counts of ten thousand and more are shown in 万 with one decimal. */
    public static String formatWan(long count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        // DecimalFormat rounds half even by default: 15000 gives "1.5万", 10000 gives "1万" and
        // 12500 gives "1.2万". Negative counts are below 10000 and stay plain.
        return new DecimalFormat("0.#").format(count / 10000.0) + "万";
    }

    /** Relative image paths get the image host in front; full URLs stay as they are. */
    public static String getImgURL(String url) {
        if (url == null) {
            return "";
        }
        if (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("file://")
                || url.startsWith("drawable://")) {
            return url;
        }
        // A leading slash is used as it is, never doubled: "a.jpg" and "/a.jpg" both end in
        // "/a.jpg" after the host.
        return "http://" + ImageUrlUtils.IMAGE_HOST + (url.startsWith("/") ? "" : "/") + url;
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to nearest for positive values: 10 dp at density
        // 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static boolean isMobileNO(String mobile) {
        // Any 11 digits starting with 1 pass; the second digit is not checked.
        return mobile != null && Pattern.matches("^1\\d{10}$", mobile);
    }

    public static boolean isEmail(String email) {
        return email != null && Pattern.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$", email);
    }

    /** 15 digits, or 17 digits plus a digit or X. */
    public static boolean isIdcard(String idcard) {
        return idcard != null && Pattern.matches("^(\\d{15}|\\d{17}[\\dXx])$", idcard);
    }

    /** A positive amount with at most two decimals. */
    public static boolean isMoneyNO(String money) {
        // The regex lets "0" and "0.00" through, and the > 0 test then rejects them; "0.01" passes
        // both.
        return money != null && Pattern.matches("^(0|[1-9]\\d*)(\\.\\d{1,2})?$", money) && Double.parseDouble(money) > 0;
    }

    /** 13812345678 gives 138****5678. */
    public static String hideMobileNum(String mobile) {
        if (mobile == null || mobile.length() < 11) {
            return replaceNull(mobile);
        }
        // Strings longer than 11 keep only their first three and last four characters, so the
        // whole middle becomes four asterisks.
        return mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4);
    }

    public static String removeSpace(String str) {
        return str == null ? "" : str.replaceAll("\\s", "");
    }

    /** A Chinese (non-ASCII) character counts two, any other one. */
    public static int calculateStringLength(String str) {
        if (str == null) {
            return 0;
        }
        int length = 0;
        for (int i = 0; i < str.length(); i++) {
            // Any char above 127 counts two, so "ab中" measures 4; a character outside the basic
            // plane is two chars and counts four.
            length += str.charAt(i) > 127 ? 2 : 1;
        }
        return length;
    }

    /** Comma-joined items. */
    public static String listToString(List list) {
        if (list == null) {
            return "";
        }
        // Each item is written with its toString.
        return TextUtils.join(",", list);
    }

    public static String transformArrayToString(List<String> list) {
        return listToString(list);
    }

    /** key:value pairs joined by commas. */
    public static String mapToString(Map map) {
        if (map == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (Object key : map.keySet()) {
            if (builder.length() > 0) {
                builder.append(",");
            }
            // Order follows the map's keySet: a LinkedHashMap {a=1, b=2} gives "a:1,b:2", and null
            // keys or values print as "null".
            builder.append(key).append(":").append(map.get(key));
        }
        return builder.toString();
    }

    /** Turns comma-separated image paths into preview items. */
    public static ArrayList<ImageItem> getCameraList(String imgPaths) {
        ArrayList<ImageItem> list = new ArrayList<ImageItem>();
        if (!StringNotNull(imgPaths)) {
            return list;
        }
        // "a.jpg,,b.jpg" gives two items: empty pieces are skipped, but spaces around a path are
        // kept.
        for (String path : imgPaths.split(",")) {
            if (StringNotNull(path)) {
                ImageItem item = new ImageItem();
                item.setPath(path);
                list.add(item);
            }
        }
        return list;
    }

    /** True when called again within a short interval: a guard against double taps. */
    public static boolean filter() {
        long now = System.currentTimeMillis();
        // Every call moves the timestamp, so taps every 500 ms keep returning true until there is
        // a pause of 800 ms. Since the timestamp is shared, a tap on one button also blocks a
        // different one within the interval.
        boolean tooSoon = now - lastFilterTime < FILTER_INTERVAL_MS;
        lastFilterTime = now;
        return tooSoon;
    }

    public static void hidInputKeyBord(View view, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Measures an unattached view so its measured size can be read. */
    public static View measureViwe(View view) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // UNSPECIFIED on both axes lets the view take its desired size; getMeasuredWidth and
        // getMeasuredHeight can be read afterwards.
        view.measure(spec, spec);
        return view;
    }

    public static boolean isWeixinAvilible(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    public static boolean isQQClientAvailable(Context context) {
        return isInstalled(context, "com.tencent.mobileqq");
    }

    private static boolean isInstalled(Context context, String packageName) {
        // Scans the whole installed list and compares names, rather than asking for one package as
        // MapUtils.isHaveInstallApp does.
        List<PackageInfo> infos = context.getPackageManager().getInstalledPackages(0);
        if (infos != null) {
            for (PackageInfo info : infos) {
                if (packageName.equals(info.packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static int stringToInt(String str) {
        try {
            // Null throws on trim and lands in the catch, giving 0. " 12 " gives 12, while "12.5"
            // and values out of int range give 0.
            return Integer.parseInt(str.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static long stringToLong(String str) {
        try {
            return Long.parseLong(str.trim());
        } catch (Exception e) {
            return 0L;
        }
    }

    public static double stringToDouble(String str) {
        try {
            return Double.parseDouble(str.trim());
        } catch (Exception e) {
            return 0.0;
        }
    }

    /** Counts of ten thousand and more are shown in 万 with one decimal. */
    public static String numberToShowString(long count) {
        return formatWan(count);
    }

    public static String listToCommaString(List list) {
        return listToString(list);
    }

    public static int dp2px(float dpValue, Context context) {
        return dip2px(context, dpValue);
    }

    public static boolean isNumeric(String str) {
        return str != null && Pattern.matches("^\\d+$", str);
    }

    /** An integer or decimal number. */
    public static boolean isNumber(String str) {
        // "-1.5" and "10" match; "1.", ".5" and "+1" do not.
        return str != null && Pattern.matches("^-?\\d+(\\.\\d+)?$", str);
    }

    /** A mobile number, or a fixed line with an optional area code. */
    public static boolean isPhoneNumber(String phone) {
        // Fixed lines may have an optional area code of 0 plus two or three digits and an optional
        // dash, then seven or eight digits, as in "010-12345678".
        return isMobileNO(phone) || (phone != null && Pattern.matches("^(0\\d{2,3}-?)?\\d{7,8}$", phone));
    }

    public static boolean isCardNo(String cardNo) {
        return isIdcard(cardNo);
    }

    /** 6 to 20 characters. */
    public static boolean isPasswordLength(String password) {
        return password != null && password.length() >= 6 && password.length() <= 20;
    }

    /** An SMS code: 4 to 6 characters. */
    public static boolean isValidCodeLength(String code) {
        return code != null && code.length() >= 4 && code.length() <= 6;
    }

    /** A picture code: 4 characters. */
    public static boolean isValidPicCodeLength(String code) {
        return code != null && code.length() == 4;
    }

    /** Letters, digits and Chinese characters only. */
    public static boolean isWordNumberChinese(String str) {
        // The regex's CJK range is the basic block of unified ideographs, so spaces and
        // punctuation of any kind make the check fail.
        return str != null && Pattern.matches("^[a-zA-Z0-9\\u4e00-\\u9fa5]+$", str);
    }

    /** Letters, spaces and Chinese characters only. */
    public static boolean isWordSpaceChinese(String str) {
        return str != null && Pattern.matches("^[a-zA-Z \\u4e00-\\u9fa5]+$", str);
    }

    /** Records whether a network is up, and says so when it is not. */
    public static boolean judgeNetConnected(Context context) {
        // updataNetType is called before networkConnected is read, and that one flag decides both
        // the toast and the return value.
        ClientInfo.updataNetType(context);
        if (!ClientInfo.networkConnected) {
            ToastUtils.toastShow(context, context.getString(com.valnonia.R.string.toast_common_system_net_error));
        }
        return ClientInfo.networkConnected;
    }

    /** Opens the system cropper for a square-or-sized picture; the result comes back as "data". */
    public static void cropImageUri(Activity activity, Uri uri, int outputX, int outputY, int requestCode) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // aspectX and aspectY of 1 fix a square crop box, and outputX and outputY give the size of
        // the returned bitmap.
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        intent.putExtra("return-data", true);
        // The result arrives in this activity's onActivityResult under requestCode.
        activity.startActivityForResult(intent, requestCode);
    }

    /** Writes the bitmap as a JPEG temp file and returns its path. */
    public static String saveBitmapToFile(Bitmap bitmap) throws IOException {
        // The file gets a unique name in the default temporary directory and is not deleted here,
        // so the caller owns it.
        File file = File.createTempFile("upload", ".jpg");
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } finally {
            // finally closes the stream even when compress or flush throws, and that exception
            // still reaches the caller.
            out.close();
        }
        return file.getAbsolutePath();
    }
}
