/*
 * Plain data holder for a main attribute of a multi-attribute product: a title string and a long
 * hasBuy value, each with a getter and setter.
 */
package com.valnonia.core.bean.merchDetail;

/**
 * 多属性主属性类
 */
public class MainAttr {

    /**
     * hasBuy : 1
     * title : 分体空调
     */

    private long hasBuy;
    private String title;

    public long getHasBuy() {
        return hasBuy;
    }

    public void setHasBuy(long hasBuy) {
        this.hasBuy = hasBuy;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
