/*
 * Describes one merchandise entry inside an order: merchName, merchDescription, merchImage,
 * merchId, merchUnit, and the list of Product entries under it. Order keeps a list of these in its
 * details field, so an order reaches its products through Order, then MerchDetails, then Product.
 * getProducts returns the stored list itself, so edits to it show up here.
 */
package com.valnonia.core.bean.orderlist;

import com.valnonia.newv.orderlist.bean.Product;
import java.util.ArrayList;

public class MerchDetails {
    private ArrayList<Product> products;
    private String merchDescription;
    private String merchName;
    private String merchImage;
    private String merchId;
    private String merchUnit;

    public ArrayList<Product> getProducts() {
        return products;
    }

    public void setProducts(ArrayList<Product> products) {
        this.products = products;
    }

    public String getMerchDescription() {
        return merchDescription;
    }

    public String getMerchName() {
        return merchName;
    }

    public void setMerchName(String merchName) {
        this.merchName = merchName;
    }

    public String getMerchImage() {
        return merchImage;
    }

    public void setMerchImage(String merchImage) {
        this.merchImage = merchImage;
    }

    public String getMerchId() {
        return merchId;
    }

    public void setMerchId(String merchId) {
        this.merchId = merchId;
    }

    public String getMerchUnit() {
        return merchUnit;
    }

    public void setMerchUnit(String merchUnit) {
        this.merchUnit = merchUnit;
    }
}
