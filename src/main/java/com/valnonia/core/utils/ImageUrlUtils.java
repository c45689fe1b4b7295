/*
 * Edits and parses image URLs as plain text: addImageSize inserts "_WxH" before the last dot of
 * IMAGE_HOST URLs, addImageSuffix inserts "_N" before a jpg or png extension, and getUrlHeight
 * reads the height back for ImageLoader.lowQuality.
 */
package com.valnonia.core.utils;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ImageUrlUtils {

    public static final String IMAGE_HOST = "imagehost.example";

    public static String addImageSize(String url, int size) {
      return addImageSize(url, size, size);
    }

    /**
     * 给原有的地址拼接上缩图尺寸字符串
     *
     * @param originalUrl 原地址
     * @param width       裁切的大小
     * @param height      裁切的大小
     * @return 新的url
     */
    public static String addImageSize(String originalUrl, int width, int height) {
        if (TextUtils.isEmpty(originalUrl)) {
            return "";
        }
        if (!originalUrl.contains(IMAGE_HOST)) {
            return originalUrl;
        }
        // A plain substring test over the whole URL, so matching digits anywhere in it count.
        if (originalUrl.contains(String.valueOf(width))
            || originalUrl.contains(String.valueOf(height))) {
            return originalUrl;
        }

        StringBuffer mginfo = new StringBuffer();
        String[] split = originalUrl.split("\\.");
        if (split.length <= 1) {
            return null;
        }
        String mgInfo = "";
        for (int i = 0; i < split.length - 1; i++) {
            mgInfo += split[i];
            mgInfo += ".";
        }
        mgInfo = mgInfo.endsWith(".") ? mgInfo.substring(0, mgInfo.length() - 1) : mgInfo;

        return mginfo.append(mgInfo)
            .append("_")
            .append(width + "")
            .append("x")
            .append(height + "")
            .append(".")
            .append(split[split.length - 1])
            .toString();
    }

    /**
     * Only the first extension found, checked in the order shown, is edited, at each of its
     * occurrences; "a.png" with 3 becomes "a_3.png".
     */
    public static String addImageSuffix(String mgUrl, int contentSuffix) {
      if (StringUtils2.StringNotNull(mgUrl)) {
        if (mgUrl.contains(".jpg")) {
          mgUrl = mgUrl.replace(".jpg", "_" + contentSuffix + ".jpg");
        } else if (mgUrl.contains(".JPG")) {
          mgUrl = mgUrl.replace(".JPG", "_" + contentSuffix + ".JPG");
        } else if (mgUrl.contains(".png")) {
          mgUrl = mgUrl.replace(".png", "_" + contentSuffix + ".png");
        } else if (mgUrl.contains(".PNG")) {
          mgUrl = mgUrl.replace(".PNG", "_" + contentSuffix + ".PNG");
        }
      }
       return mgUrl;
    }

    public static String getUrlHeight(String needChangeUrl) {
        String heights = "";
        if (TextUtils.isEmpty(needChangeUrl)) {
            return heights;
        }

        // The greedy ".+" makes the match start at the last 'x'; the group is cut at its first
        // dot, so "pic_200x300.jpg" gives "300". With no match the result is "".
        Pattern r = Pattern.compile(".+x(.+)$");
        Matcher m = r.matcher(needChangeUrl);
        if (m.find()) {
            heights = m.group(1).toString().split("\\.")[0];
        }
        return heights;
    }
}
