/*
 * Holds one page of cloud market items: the current page as a string, an int total, and the items.
 * getData returns the stored list itself, so changes to it show in this object.
 */
package com.valnonia.core.bean.zallyun;

import java.util.ArrayList;

public class CloudMarketListData {
    private String currentPage;
    private int total;
    private ArrayList<CloudMarketItem> data;

    public String getCurrentPage() {
        return currentPage;
    }

    public int getTotal() {
        return total;
    }

    public ArrayList<CloudMarketItem> getData() {
        return data;
    }
}
