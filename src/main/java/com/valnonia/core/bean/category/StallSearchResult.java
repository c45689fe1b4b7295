/*
 * Carries one page of stall search results: the total count, the page number and the SearchStall
 * entries on that page.
 */
package com.valnonia.core.bean.category;

import java.util.List;

public class StallSearchResult {
    private int totalSize;
    private int currentPage;
    private List<SearchStall> stalls;

    public int getTotalSize() {
        return totalSize;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public List<SearchStall> getStalls() {
        return stalls;
    }
}
