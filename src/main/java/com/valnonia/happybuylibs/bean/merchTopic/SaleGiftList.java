/*
 * Read-only pair of gift name and gift count attached to one goods line, with no other behaviour.
 */
package com.valnonia.happybuylibs.bean.merchTopic;

/**
 * A gift that comes with a goods line of the settlement sheet.
 */
public class SaleGiftList {
    private String giftName;
    private long giftNum;

    public String getGiftName() {
        return giftName;
    }

    public long getGiftNum() {
        return giftNum;
    }
}
