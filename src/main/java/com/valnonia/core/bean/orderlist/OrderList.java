/*
 * Holds one page of Order entries along with the totalSize, pageSize and currentPage values
 * reported with it. The four fields are independent: setting one never adjusts another.
 */
package com.valnonia.core.bean.orderlist;

import java.util.ArrayList;

public class OrderList {
    private ArrayList<Order> order;
    private int totalSize;
    private int pageSize;
    private int currentPage;

    /**
     * Returns the stored list itself, not a copy.
     */
    public ArrayList<Order> getOrder() {
        return order;
    }

    public void setOrder(ArrayList<Order> order) {
        this.order = order;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }
}
