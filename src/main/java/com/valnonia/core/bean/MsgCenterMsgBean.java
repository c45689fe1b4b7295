/*
 * Read-only message entry: every field has only a getter, so its values come only from the parsed
 * response.
 */
package com.valnonia.core.bean;

public class MsgCenterMsgBean {
    /**
     * createTime is a long and businessType a plain int code; neither is converted or checked in
     * this class.
     */
    private long createTime;
    private String title;
    private String titleColor;
    private String content;
    private String img;
    private int businessType;
    private String url;

    public long getCreateTime() {
        return createTime;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public String getContent() {
        return content;
    }

    public String getImg() {
        return img;
    }

    public int getBusinessType() {
        return businessType;
    }

    public String getUrl() {
        return url;
    }
}
