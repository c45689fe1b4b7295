/*
 * Serializable goods entry that groups a merch id, image, name and unit with a list of
 * GoodsSkuEntity purchase lines in products. It has no parsing or conversion logic, only getters
 * and setters.
 */
package com.valnonia.core.bean.businessDocuments;

import java.io.Serializable;
import java.util.List;

/**
 * Description: 商品集合
 */

public class GoodsEntity implements Serializable {

    private long merchId;
    private String merchImage;
    private String merchName;
    private String merchUnit;

    public String getMerchUnit() {
        return merchUnit;
    }

    public void setMerchUnit(String merchUnit) {
        this.merchUnit = merchUnit;
    }

    /**
     * The list reference is stored and returned as given, so a caller that changes the list from
     * getProducts changes it here too. It is null until it is set.
     */
    private List<GoodsSkuEntity> products;

    public long getMerchId() {
        return merchId;
    }

    public void setMerchId(long merchId) {
        this.merchId = merchId;
    }

    public String getMerchImage() {
        return merchImage;
    }

    public void setMerchImage(String merchImage) {
        this.merchImage = merchImage;
    }

    public String getMerchName() {
        return merchName;
    }

    public void setMerchName(String merchName) {
        this.merchName = merchName;
    }

    public List<GoodsSkuEntity> getProducts() {
        return products;
    }

    public void setProducts(List<GoodsSkuEntity> products) {
        this.products = products;
    }
}
