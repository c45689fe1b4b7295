/*
 * Groups cart goods entries into one merchandise block, with a separate list of free gifts, a
 * goods type code, promotion text and a product id. It has no parser or logic of its own and
 * appears as the element type of the merchandise list in SettleMentSheet.
 */
package com.valnonia.happybuylibs.bean.pay;

import com.valnonia.happybuylibs.bean.cart.CartGoodsEntity;

import java.util.ArrayList;

public class PayMerchs {
    /**
     * Free gifts and goods share the CartGoodsEntity type, so only the list an entry sits in tells
     * them apart; either list is null until set.
     */
    private ArrayList<CartGoodsEntity> freegifts;
    private int goodType;
    private String promotionDesc;
    private ArrayList<CartGoodsEntity> goods;
    private long productId;

    public ArrayList<CartGoodsEntity> getFreegifts() {
        return freegifts;
    }

    public void setFreegifts(ArrayList<CartGoodsEntity> freegifts) {
        this.freegifts = freegifts;
    }

    public int getGoodType() {
        return goodType;
    }

    public void setGoodType(int goodType) {
        this.goodType = goodType;
    }

    public String getPromotionDesc() {
        return promotionDesc;
    }

    public void setPromotionDesc(String promotionDesc) {
        this.promotionDesc = promotionDesc;
    }

    public ArrayList<CartGoodsEntity> getGoods() {
        return goods;
    }

    public void setGoods(ArrayList<CartGoodsEntity> goods) {
        this.goods = goods;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }
}
