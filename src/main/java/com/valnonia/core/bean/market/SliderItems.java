/*
 * Holds an image URL and an image title; the URL is readable and writable, the title only
 * writable.
 */
package com.valnonia.core.bean.market;

public class SliderItems {
    private String imgURL;
    private String imgTitle;

    public String getImgURL() {
        return imgURL;
    }

    public void setImgURL(String imgURL) {
        this.imgURL = imgURL;
    }

    public void setImgTitle(String imgTitle) {
        this.imgTitle = imgTitle;
    }
}
