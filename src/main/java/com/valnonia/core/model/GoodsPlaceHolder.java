/*
 * Holds one goods place name string, fixed by the constructor and read through getGoodsPlaceName.
 */
package com.valnonia.core.model;

public class GoodsPlaceHolder {
    private String goodsPlaceName;

    public GoodsPlaceHolder(String goodsPlaceName) {
        this.goodsPlaceName = goodsPlaceName;
    }

    public String getGoodsPlaceName() {
        return goodsPlaceName;
    }
}
