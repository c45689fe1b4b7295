package com.valnonia.newv.bean;

import com.valnonia.entity.StallMainGoodsInfo;

/**
 * Holds the product that a barcode resolves to. It is null until set.
 */
public class BarcodeData {
    StallMainGoodsInfo product;

    public StallMainGoodsInfo getProduct() {
        return product;
    }

    public void setProduct(StallMainGoodsInfo product) {
        this.product = product;
    }
}
