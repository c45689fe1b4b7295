/*
 * Wraps one page of BargainingConversation entries with total size and current page; the list in
 * data is returned as stored.
 */
package com.valnonia.core.bean.merchDetail.bargaining;

import java.util.List;

public class BargainingConversationList {
    private int totalSize;
    private int currentPage;
    private List<BargainingConversation> data;

    public int getTotalSize() {
        return totalSize;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public List<BargainingConversation> getData() {
        return data;
    }
}
