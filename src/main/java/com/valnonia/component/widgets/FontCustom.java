package com.valnonia.component.widgets;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Caches one Typeface per font for the whole process, each loaded on its first request.
 */
public class FontCustom {
    private static final Typeface[] tf = new Typeface[2];
    private static final String fongUrl_0 = "fangzhengkatong.ttf";
    private static final String fongUrl_1 = "din1451-engschrift.ttf";
    /**
     * @param number 等于1时使用 din1451 字体，否则使用方正卡通字体
     */
    public static Typeface setFont(Context context, int number) {
        int font = 1 == number ? 1 : 0;
        if (null == tf[font]) {
            String typface = fongUrl_0;
            try {
                if (1 == number) {
                    typface = fongUrl_1;
                }
                // If loading fails, the font's entry stays null and the next call tries again.
                tf[font] = Typeface.createFromAsset(context.getAssets(), typface);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return tf[font];
    }
}
