package com.valnonia.component.widgets;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Caches a single Typeface for the whole process. The number passed on the first successful load
 * decides the font for all later calls.
 */
public class FontCustom {
    private static Typeface tf = null;
    private static final String fongUrl_0 = "fangzhengkatong.ttf";
    private static final String fongUrl_1 = "din1451-engschrift.ttf";
    /**
     * @param number 等于1时使用 din1451 字体，否则使用方正卡通字体
     */
    public static Typeface setFont(Context context, int number) {
        if (null == tf) {
            String typface = fongUrl_0;
            try {
                if (1 == number) {
                    typface = fongUrl_1;
                }
                // If loading fails, tf stays null and the next call tries again.
                tf = Typeface.createFromAsset(context.getAssets(), typface);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return tf;
    }
}
