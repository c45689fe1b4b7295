/*
 * Builds a sized variant of an image URL by inserting "_<width>x<height>" before the last dot; an
 * empty or null URL gives "" and a URL with no dot part gives null.
 */
package com.valnonia.newv.utils;

import android.text.TextUtils;

public class ImageUrlUtils {

    public static String addImageSize(String url,int size){
        return addImageSize(url, size, size);
    }
    public static String addImageSize(String url,int width,int height){
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        // Example: "h/a.b.jpg" splits into three parts, the first two are rejoined as "h/a.b", and
        // width 160 with height 160 gives "h/a.b_160x160.jpg".
        String[] buffer =url.split("\\.");
        if (buffer.length<=1) {
            return null;
        }
        String temp ="";
        for (int i =0;i<buffer.length-1;i++){
            temp += buffer[i];
            temp +=".";
        }
        if (temp.endsWith(".")) {
            temp = temp.substring(0, temp.length()-1);

        }
        sb.append(temp);
        sb.append("_");
        sb.append(""+width);
        sb.append("x");
        sb.append(""+height);
        sb.append(".");
        sb.append(buffer[buffer.length-1]);
        return sb.toString();

    }
}
