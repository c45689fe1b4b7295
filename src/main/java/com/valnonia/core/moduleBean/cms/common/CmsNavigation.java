/*
 * Holds one navigation entry: its name, hrefUrl and linkUrl, a check flag, and an image and font
 * color for each of the on and off states.
 */
package com.valnonia.core.moduleBean.cms.common;

public class CmsNavigation {
    /**
     * Only check, imageOff and linkUrl have setters, so callers can mark the entry and replace its
     * off image or link after it is built; the other fields stay as received.
     */
    private boolean check;
    private String hrefUrl;
    private String name;
    private String imageOn;
    private String fontColorOn;
    private String imageOff;
    private String fontColorOff;
    private String linkUrl;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getHrefUrl() {
        return hrefUrl;
    }

    public String getName() {
        return name;
    }

    public String getImageOn() {
        return imageOn;
    }

    public String getFontColorOn() {
        return fontColorOn;
    }

    public String getImageOff() {
        return imageOff;
    }

    public void setImageOff(String imageOff) {
        this.imageOff = imageOff;
    }

    public String getFontColorOff() {
        return fontColorOff;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}
