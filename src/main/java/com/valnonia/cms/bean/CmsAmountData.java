/*
 * Read-only total kept as text, with no setter to change it.
 */
package com.valnonia.cms.bean;

/**
 * Running total of the amount block.
 */
public class CmsAmountData {
    private String totalAmount;

    public String getTotalAmount() {
        return totalAmount;
    }
}
