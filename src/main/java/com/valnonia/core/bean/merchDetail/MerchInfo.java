/*
 * Holds a title and description pair for merchandise details, each with a plain getter and setter
 * and no validation.
 */
package com.valnonia.core.bean.merchDetail;

public class MerchInfo {
    private String title;
    private String desc;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
