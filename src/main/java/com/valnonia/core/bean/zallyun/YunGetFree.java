/*
 * Holds one page of gifts: the int current page, an int total size and the gifts as GiftFreeList
 * entries. The total is its own field and is not computed from giftList.
 */
package com.valnonia.core.bean.zallyun;

import java.util.ArrayList;

public class YunGetFree {
    private int currentPage;
    private int totalSize;
    private ArrayList<GiftFreeList> giftList;

    public int getCurrentPage() {
        return currentPage;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public ArrayList<GiftFreeList> getGiftList() {
        return giftList;
    }
}
