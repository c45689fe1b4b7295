/*
 * Holds a product name and its count, both as Strings, readable only through getters.
 */
package com.valnonia.core.bean.pay.freight;

public class Commodity {
    private String prodName;
    private String prodCount;

    public String getProdName() {
        return prodName;
    }

    public String getProdCount() {
        return prodCount;
    }
}
