/*
 * One page of Merchandises with its totalSize and currentPage counters, all read-only.
 */
package com.valnonia.core.bean;

import java.util.ArrayList;

public class StallMainGoodListData {
    private int totalSize;
    private int currentPage;
    private ArrayList<Merchandises> merchandises;

    public int getTotalSize() {
        return totalSize;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public ArrayList<Merchandises> getMerchandises() {
        return merchandises;
    }
}
