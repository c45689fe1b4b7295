/*
 * Read-only wrapper for one product description string, with no setter.
 */
package com.valnonia.core.bean.upload;

public class MerchDescInfo {
    private String productDesc;

    public String getProductDesc() {
        return productDesc;
    }
}
