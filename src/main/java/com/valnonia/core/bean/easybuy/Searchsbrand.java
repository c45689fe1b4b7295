/*
 * Wraps the brand list from a product search as CatergorySerchBrands entries; it stays null until
 * setBrands is called.
 */
package com.valnonia.core.bean.easybuy;

import java.util.ArrayList;

//商品搜索返回所有的品牌接口
public class Searchsbrand {
    private ArrayList<CatergorySerchBrands> brands;

    public ArrayList<CatergorySerchBrands> getBrands() {
        return brands;
    }

    public void setBrands(ArrayList<CatergorySerchBrands> brands) {
        this.brands = brands;
    }
}
