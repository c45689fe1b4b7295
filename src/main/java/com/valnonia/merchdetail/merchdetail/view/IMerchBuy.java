/*
 * Callback contract for four purchase actions. Each takes the product detail and the selected
 * stock entry and returns a boolean whose meaning each implementation defines.
 */
package com.valnonia.merchdetail.merchdetail.view;

import com.valnonia.core.moduleBean.merchDetail.MerchDetail;
import com.valnonia.core.moduleBean.merchDetail.MerchStock;

/**
 * 商品购买点击回调
 */
public interface IMerchBuy {
    boolean buyNow(MerchDetail merchDetail, MerchStock serial);

    boolean addCart(MerchDetail merchDetail, MerchStock serial);

    boolean createStallOrder(MerchDetail merchDetail, MerchStock serial);

    boolean changeNormal(MerchDetail merchDetail, MerchStock serial);
}
