/*
 * Carries three sharing statistics for one record: share count, view count and sales brought by
 * sharing. Each is paired with an int ordering field. The class only stores these values; nothing
 * here derives an order from a count.
 */
package com.valnonia.core.bean.brokerage;

public class ThreeCountBean {

    /**
     * Record key, 0 until set.
     */
    private int id;
    /**
     * 分享量
     */
    private int sharedCount;
    /**
     * 分享量排序
     */
    private int sharedCountOrder;
    /**
     * 浏览量
     */
    private int viewCount;
    /**
     * 浏览量排序
     */
    private int viewCountOrder;
    /**
     * 分享带来的销售额
     */
    private double sharedSaleAccount;
    /**
     * 分享销售额排序
     */
    private int sharedSaleAccountOrder;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSharedCount() {
        return sharedCount;
    }

    public void setSharedCount(int sharedCount) {
        this.sharedCount = sharedCount;
    }

    public int getViewCount() {
        return viewCount;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    /**
     * A double because it is a sales amount, while the two counts are whole ints.
     */
    public double getSharedSaleAccount() {
        return sharedSaleAccount;
    }

    public void setSharedSaleAccount(double sharedSaleAccount) {
        this.sharedSaleAccount = sharedSaleAccount;
    }

    /**
     * Each order value is stored independently of its count, so keeping the two consistent is up
     * to whoever sets both.
     */
    public int getSharedCountOrder() {
        return sharedCountOrder;
    }

    public void setSharedCountOrder(int sharedCountOrder) {
        this.sharedCountOrder = sharedCountOrder;
    }

    public int getViewCountOrder() {
        return viewCountOrder;
    }

    public void setViewCountOrder(int viewCountOrder) {
        this.viewCountOrder = viewCountOrder;
    }

    public int getSharedSaleAccountOrder() {
        return sharedSaleAccountOrder;
    }

    public void setSharedSaleAccountOrder(int sharedSaleAccountOrder) {
        this.sharedSaleAccountOrder = sharedSaleAccountOrder;
    }
}
