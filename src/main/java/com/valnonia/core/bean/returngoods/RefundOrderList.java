/*
 * Carries a total, the current page and a list of RefundOrder; getData returns the stored list
 * itself.
 */
package com.valnonia.core.bean.returngoods;

import java.util.List;

public class RefundOrderList {
    private int total;
    private int currentPage;
    private List<RefundOrder> data;

    public int getTotal() {
        return total;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public List<RefundOrder> getData() {
        return data;
    }
}
