/*
 * Holds one page of YunRecord entries with its current page and total size, plus separate
 * historyExSize and ongoingExSize counts. All values are read-only from outside, and none is
 * derived from the record list.
 */
package com.valnonia.core.bean.zallyun;

import java.util.ArrayList;

public class YunInfoList {
    private int currentPage;
    private int totalSize;
    private int historyExSize;
    private int ongoingExSize;
    private ArrayList<YunRecord> record;

    public int getCurrentPage() {
        return currentPage;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public int getHistoryExSize() {
        return historyExSize;
    }

    public int getOngoingExSize() {
        return ongoingExSize;
    }

    public ArrayList<YunRecord> getRecord() {
        return record;
    }
}
