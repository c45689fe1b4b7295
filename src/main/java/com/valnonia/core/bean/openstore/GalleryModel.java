/*
 * Pairs an image resource id with a caption, both set once in the constructor; only text is
 * readable.
 */
package com.valnonia.core.bean.openstore;

public class GalleryModel {
    private String text;
    private int imageResId;

    public GalleryModel(int imageResId, String text) {
        this.imageResId = imageResId;
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
