/*
 * A plain holder that pairs an image URL string with a long total. It has no parsing method of its
 * own, so it only gets values when an enclosing type is parsed or when its setters are called.
 */
package com.valnonia.core.bean;

public class EcosphereBgAndTotal {
    private String cornerUrl;
    private long totalAmount;

    public String getCornerUrl() {
        return cornerUrl;
    }

    public void setCornerUrl(String cornerUrl) {
        this.cornerUrl = cornerUrl;
    }

    public long getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(long totalAmount) {
        this.totalAmount = totalAmount;
    }
}
