/*
 * Three purchase actions (change to normal, add to cart, buy now), each given the current detail
 * and stock and returning a boolean result.
 */
package com.valnonia.merchdetail.view;

import com.valnonia.merchdetail.bean.MerchDetail;
import com.valnonia.merchdetail.bean.MerchStock;

public interface IMerchBuy {
    boolean changeNormal(MerchDetail oldMerchDetail, MerchStock oldMerchStock);
    boolean addCart(MerchDetail oldMerchDetail, MerchStock oldMerchStock);
    boolean buyNow(MerchDetail oldMerchDetail, MerchStock oldMerchStock);
}
