/*
 * Holds the image urls of a sprite set and a WebVTT url as public fields, both printed by
 * toString.
 */
package com.valnonia.play.bean;

import java.util.List;

public class TCPlayImageSpriteInfo {
    public List<String>     imageUrls;
    public String           webVttUrl;

    @Override
    public String toString() {
        return "TCPlayImageSpriteInfo{" +
                "imageUrls=" + imageUrls +
                ", webVttUrl='" + webVttUrl + '\'' +
                '}';
    }
}
