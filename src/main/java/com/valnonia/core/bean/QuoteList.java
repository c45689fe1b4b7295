/*
 * One page of Quote entries with its totalSize and currentPage counters, all read-only.
 */
package com.valnonia.core.bean;

import java.util.ArrayList;

public class QuoteList {
    private ArrayList<Quote> quoteList;
    private int totalSize;
    private int currentPage;

    public ArrayList<Quote> getQuoteList() {
        return quoteList;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public int getCurrentPage() {
        return currentPage;
    }
}
