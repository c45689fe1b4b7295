/*
 * Holds a gap's colour string and height in pixels or units set by the caller; CmsGapData wraps
 * it, and this class keeps the inherited loadData.
 */
package com.valnonia.cms.bean;

import com.valnonia.cms.base.CMSBaseMode;

public class CmsGapBean extends CMSBaseMode {

    private String color;
    private int gapHeight;

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public int getGapHeight() {
        return gapHeight;
    }

    public void setGapHeight(int gapHeight) {
        this.gapHeight = gapHeight;
    }

}
