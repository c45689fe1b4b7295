package com.valnonia.newv.bean;

/**
 * Holds six order counters, three for the buyer side and three for the seller side, covering the
 * bought, paid and shipped stages. Each is a plain int with a getter and setter. Any counter never
 * set reads as 0, and values are stored without range checks.
 */
public class TotalOrderCountInfo {
    /**
     * Buyer-side counts. Each counter is independent, and none is derived from another.
     */
    private int buyerBuyedOrders;
    private int buyerPayedOrders;
    private int buyerShippedOrders;
    /**
     * Seller-side counts, which mirror the three buyer stages above.
     */
    private int sellerBuyedOrders;
    private int sellerPayedOrders;
    private int sellerShippedOrders;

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
