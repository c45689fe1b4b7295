/*
 * Carries six order counts, three seen from the buyer side and three from the seller side, each
 * for bought, paid and shipped orders. Every field is a plain int with a getter and setter, so an
 * unset count reads as 0. No method relates one count to another.
 */
package com.valnonia.core.bean;

public class TotalOrderCountInfo {

    /**
     * Nothing here sums these fields, so a total across the buyer and seller sides must be
     * computed by the caller.
     */
    private int buyerBuyedOrders;   //买家 已购买 的数量
    private int buyerPayedOrders; //买家 已付款 的数量
    private int buyerShippedOrders; //买家 已发货 的数量
    private int sellerBuyedOrders;  //卖家 已被购买 的数量
    private int sellerPayedOrders;  //卖家 已被付款 的数量
    private int sellerShippedOrders;//卖家 已发货 的数量

    public int getBuyerBuyedOrders() {
        return buyerBuyedOrders;
    }

    public void setBuyerBuyedOrders(int buyerBuyedOrders) {
        this.buyerBuyedOrders = buyerBuyedOrders;
    }

    public int getBuyerPayedOrders() {
        return buyerPayedOrders;
    }

    public void setBuyerPayedOrders(int buyerPayedOrders) {
        this.buyerPayedOrders = buyerPayedOrders;
    }

    public int getBuyerShippedOrders() {
        return buyerShippedOrders;
    }

    public void setBuyerShippedOrders(int buyerShippedOrders) {
        this.buyerShippedOrders = buyerShippedOrders;
    }

    public int getSellerBuyedOrders() {
        return sellerBuyedOrders;
    }

    public void setSellerBuyedOrders(int sellerBuyedOrders) {
        this.sellerBuyedOrders = sellerBuyedOrders;
    }

    public int getSellerPayedOrders() {
        return sellerPayedOrders;
    }

    public void setSellerPayedOrders(int sellerPayedOrders) {
        this.sellerPayedOrders = sellerPayedOrders;
    }

    public int getSellerShippedOrders() {
        return sellerShippedOrders;
    }

    public void setSellerShippedOrders(int sellerShippedOrders) {
        this.sellerShippedOrders = sellerShippedOrders;
    }
}
