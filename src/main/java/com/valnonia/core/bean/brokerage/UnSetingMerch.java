/*
 * Wraps one page of products that still have no commission: the total count, the current page
 * number and the rows as SetingMerchDec items.
 */
package com.valnonia.core.bean.brokerage;

import java.util.ArrayList;

public class UnSetingMerch {
    /**
     * 总共条数
     */
    private int totalSize;

    /**
     * 当前页码
     */
    private int currentPage;

    /**
     * 未设置佣金的商品列表
     */
    private ArrayList<SetingMerchDec> uncommissions;

    public int getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    /**
     * Returns the stored ArrayList itself, or null when setUncommissions was never called.
     */
    public ArrayList<SetingMerchDec> getUncommissions() {
        return uncommissions;
    }

    public void setUncommissions(ArrayList<SetingMerchDec> uncommissions) {
        this.uncommissions = uncommissions;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }
}
