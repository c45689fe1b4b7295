/*
 * mySort has a setter but no getter, so nothing in this class reads it back.
 */
package com.valnonia.cms.bean;

import com.valnonia.cms.base.CMSBaseMode;

/**
 * One entry of a market child block, shown as its own row; mySort is its place in the block.
 */
public class YunMarketChildContentHorizontal extends CMSBaseMode {
    private int mySort;

    public void setMySort(int mySort) {
        this.mySort = mySort;
    }
}
