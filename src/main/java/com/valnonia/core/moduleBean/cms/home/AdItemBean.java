/*
 * Holds one advert item: its image and link, label, title, content and ad position id, plus a
 * position index, which is the only field that can be changed after it is built.
 */
package com.valnonia.core.moduleBean.cms.home;

public class AdItemBean {
    private String imageUrl;
    private String linkUrl;
    private String advLabel;
    private String content;
    private int position;
    private String title;
    private int adPositionId;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getAdvLabel() {
        return advLabel;
    }

    public String getContent() {
        return content;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public int getAdPositionId() {
        return adPositionId;
    }
}
