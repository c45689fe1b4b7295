/*
 * Describes one goods entry with its counts, ids, price and display text, and supports copying
 * through clone.
 */
package com.valnonia.core.bean.easybox;

public class BoxZxGoodInfo implements Cloneable {
    private long counts;
    private long serialId;
    private long productId;
    private String sevenSellCounts;
    private String productName;
    private double price;
    private String unitName;
    private String picUrl;

    public long getCounts() {
        return counts;
    }

    /**
     * Only counts has a setter, so a clone lets callers change the quantity without touching the
     * original entry.
     */
    public void setCounts(long counts) {
        this.counts = counts;
    }

    public long getSerialId() {
        return serialId;
    }

    public long getProductId() {
        return productId;
    }

    public String getSevenSellCounts() {
        return sevenSellCounts;
    }

    public String getProductName() {
        return productName;
    }

    public double getPrice() {
        return price;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getPicUrl() {
        return picUrl;
    }

/**
 * Object.clone copies each field, and all the fields are primitives or immutable Strings, so the
 * copy is fully independent. The class implements Cloneable, so the catch block cannot run; the
 * AssertionError only satisfies the checked exception.
 */
@Override
public BoxZxGoodInfo clone() {
    try {
        return (BoxZxGoodInfo) super.clone();
    } catch (CloneNotSupportedException e) {
        throw new AssertionError(e);
    }
}
}
