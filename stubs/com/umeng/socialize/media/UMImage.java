// Stand-in for the Umeng share SDK (com.umeng.socialize): an image to share: a drawable, a URL, a bitmap or a file.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

public class UMImage extends BaseMediaObject {
    private final Object source;

    public UMImage(Context context, int drawableRes) {
        super(null);
        source = drawableRes;
    }

    public UMImage(Context context, String url) {
        super(url);
        source = url;
    }

    public UMImage(Context context, Bitmap bitmap) {
        super(null);
        source = bitmap;
    }

    public UMImage(Context context, File file) {
        super(null);
        source = file;
    }
}
