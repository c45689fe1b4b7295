/*
 * Marked deprecated; holds one variant's price, id and stock, all as strings, plus its list of
 * AttrDetialInfo entries.
 */
package com.valnonia.core.bean.upload;

import java.util.ArrayList;

@Deprecated
public class SKUserial {

    /**
     * Unlike SerialInfo, price and stock stay strings here, so a reader must parse them before
     * doing arithmetic.
     */
    private String price;
    private String serialId;
    private String stock;

    private ArrayList<AttrDetialInfo> attrInfo;

    public ArrayList<AttrDetialInfo> getAttrInfo() {
        return attrInfo;
    }

    public void setAttrInfo(ArrayList<AttrDetialInfo> attrInfo) {
        this.attrInfo = attrInfo;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSerialId() {
        return serialId;
    }

    public void setSerialId(String serialId) {
        this.serialId = serialId;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }
}
