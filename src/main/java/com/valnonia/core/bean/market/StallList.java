/*
 * Carries one page of Stalls together with the total result count and the current page number.
 */
package com.valnonia.core.bean.market;

import java.util.List;

public class StallList {
    private List<Stalls> stalls;
    private int totalSize;
    private int currentPage;

    public List<Stalls> getStalls() {
        return stalls;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public int getCurrentPage() {
        return currentPage;
    }
}
