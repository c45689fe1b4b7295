package com.valnonia.core.bean.merchDetail.bargaining;

import java.util.List;

public class BargainingConversationList {
    private String totalSize;
    private int currentPage;
    private List<String> data;

    public String getTotalSize() {
        return totalSize;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public List<String> getData() {
        return data;
    }
}
