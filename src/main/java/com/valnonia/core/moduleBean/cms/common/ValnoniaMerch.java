/*
 * Holds one merchandise item: its id, name, image, price and stock, plus a position that can be
 * set but never read back here.
 */
package com.valnonia.core.moduleBean.cms.common;

public class ValnoniaMerch {
    private int position;
    private long merchandiseId;
    private String image;
    private String merchandiseName;
    private double price;
    private int stock;

    public void setPosition(int position) {
        this.position = position;
    }

    public long getMerchandiseId() {
        return merchandiseId;
    }

    public String getImage() {
        return image;
    }

    public String getMerchandiseName() {
        return merchandiseName;
    }

    public double getPrice() {
        return price;
    }

    public int getStock() {
        return stock;
    }
}
