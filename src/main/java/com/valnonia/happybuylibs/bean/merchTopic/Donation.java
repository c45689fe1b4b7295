/*
 * Read-only data of one gift goods in a sale-gift activity: the gift's product, name, count, stock
 * and rule id, and leastBuyNum. Nothing here checks these numbers against each other.
 */
package com.valnonia.happybuylibs.bean.merchTopic;

/**
 * One gift goods of a sale-gift activity.
 */
public class Donation {
    private String giftName;
    private long giftNum;
    private long giftRulerId;
    private long giftStockNum;
    private long leastBuyNum;
    private long productId;

    public String getGiftName() {
        return giftName;
    }

    public long getGiftNum() {
        return giftNum;
    }

    public long getGiftRulerId() {
        return giftRulerId;
    }

    public long getGiftStockNum() {
        return giftStockNum;
    }

    public long getLeastBuyNum() {
        return leastBuyNum;
    }

    public long getProductId() {
        return productId;
    }
}
