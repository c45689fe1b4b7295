/*
 * Describes one hot map area as a width and height, a left and a right corner point, and the
 * hrefUrl it links to; all fields are read-only and keep their values as given.
 */
package com.valnonia.core.moduleBean.cms.common;

public class CmsHotMap {
    private int width;
    private int height;
    private int leftX;
    private int leftY;
    private int rightX;
    private int rightY;
    private String hrefUrl;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getLeftX() {
        return leftX;
    }

    public int getLeftY() {
        return leftY;
    }

    public int getRightX() {
        return rightX;
    }

    public int getRightY() {
        return rightY;
    }

    public String getHrefUrl() {
        return hrefUrl;
    }
}
