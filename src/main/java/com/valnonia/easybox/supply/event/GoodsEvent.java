package com.valnonia.easybox.supply.event;

import com.valnonia.core.bean.easybox.GoodsListResp;

/***
 * 商品详情
 */

public class GoodsEvent {


    public static int MODE_ONE = 1;
    public static int MODE_TWO = 2;
    public static int MODE_THREE = 3;

    private GoodsListResp goods;
    private int mode;


    public GoodsListResp getGoods() {
        return goods;
    }

    public void setGoods(GoodsListResp goods) {
        this.goods = goods;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

}
