/*
 * Describes one variant: an id, a stock count, a price, a list of AttrDetialInfo entries and a
 * string tag. UploadMerchInfo.toMerchDetail reads the first two attribute entries as main and
 * second attribute, and takes price and stock directly.
 */
package com.valnonia.core.bean.upload;

import java.util.ArrayList;

public class SerialInfo {
    private Integer serialId;
    private long stock;
    private double price;
    private ArrayList<AttrDetialInfo> attrInfo;
    private String biaoShi;

    public SerialInfo() {
        stock=0;
        price=0;
    }

    /**
     * Integer stock and price are unboxed and widened to long and double, so a null argument
     * throws NullPointerException.
     */
    public SerialInfo(Integer serialId, Integer stock, Integer price, ArrayList<AttrDetialInfo> attrInfo) {
        this.serialId = serialId;
        this.stock = stock;
        this.price = price;
        this.attrInfo = attrInfo;
    }

    /**
     * serialId is passed its own current value, so it stays null here; stock and price keep their
     * default zero.
     */
    public SerialInfo(ArrayList<AttrDetialInfo> attrInfo) {
        setSerialId(serialId);
        setAttrInfo(attrInfo);
    }

    public String getBiaoShi() {
        return biaoShi;
    }

    public void setBiaoShi(String biaoShi) {
        this.biaoShi = biaoShi;
    }

    public Integer getSerialId() {
        return serialId;
    }

    public void setSerialId(Integer serialId) {
        this.serialId = serialId;
    }
    public long getStock() {
        return stock;
    }

    public void setStock(long stock) {
        this.stock = stock;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public ArrayList<AttrDetialInfo> getAttrInfo() {
        return attrInfo;
    }

    public void setAttrInfo(ArrayList<AttrDetialInfo> attrInfo) {
        this.attrInfo = attrInfo;
    }

    /**
     * biaoShi is left out of the printed form.
     */
    @Override
    public String toString() {
        return "SerialInfo{" +
                "serialId=" + serialId +
                ", stock=" + stock +
                ", price=" + price +
                ", attrInfo=" + attrInfo +
                '}';
    }
}
