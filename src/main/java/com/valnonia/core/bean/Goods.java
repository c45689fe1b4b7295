/*
 * Carries one page of a product listing: a message, a page number and size, an id, products as
 * RangeEntity, product types as TypeEntity, and a filt string. It only stores these values and
 * implements Serializable.
 */
package com.valnonia.core.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class Goods implements Serializable {

    private static final long serialVersionUID = -8471972719467524500L;
    private String message;//	string	信息
    /**
     * page and pageSize are stored as given; nothing here checks that productList holds at most
     * pageSize entries.
     */
    private int page;//	int	页码
    private int pageSize;//int	每页大小
    private String tmid;//	string	标识id
    /**
     * Both lists are returned by reference and are null until set.
     */
    private ArrayList<RangeEntity> productList;//Array	商品列表
    private ArrayList<TypeEntity> productTypes;//	Array	商品类型列表
    private String filt;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getTmid() {
        return tmid;
    }

    public void setTmid(String tmid) {
        this.tmid = tmid;
    }

    public ArrayList<RangeEntity> getProductList() {
        return productList;
    }

    public void setProductList(ArrayList<RangeEntity> productList) {
        this.productList = productList;
    }

    public ArrayList<TypeEntity> getProductTypes() {
        return productTypes;
    }

    public void setProductTypes(ArrayList<TypeEntity> productTypes) {
        this.productTypes = productTypes;
    }

    public String getFilt() {
        return filt;
    }

    public void setFilt(String filt) {
        this.filt = filt;
    }
}
