package com.valnonia.core.bean.category;

import java.util.List;

public class StallSearchResult {
    private String totalSize;
    private int currentPage;
    private List<SearchStall> stalls;

    public String getTotalSize() {
        return totalSize;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public List<SearchStall> getStalls() {
        return stalls;
    }
}
