/*
 * Wraps one Merchandises item as product. The field is package-private, so code in the same
 * package can also reach it directly.
 */
package com.valnonia.newv.bean;

import com.valnonia.core.bean.Merchandises;

public class BarcodeData {
    Merchandises product;

    public Merchandises getProduct() {
        return product;
    }

    public void setProduct(Merchandises product) {
        this.product = product;
    }
}
