/*
 * Holds one image URL; with no setter, only parsing or reflection can fill it.
 */
package com.valnonia.core.bean;

public class EnquiryHeadImage {
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }
}
