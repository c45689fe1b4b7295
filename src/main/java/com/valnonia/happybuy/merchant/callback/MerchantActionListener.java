/*
 * Callbacks the host activity implements for merchant items; SearchResultFragment casts its
 * context to this type and passes it to the adapter.
 */
package com.valnonia.happybuy.merchant.callback;

import android.widget.ImageView;

import com.valnonia.happybuylibs.bean.merch.MerchantList;

public interface MerchantActionListener {

    void viewDetail(MerchantList merchant);

    void onBuyClick(ImageView shoppingCartImg, int[] view_left_and_top);

    void onDeleteClick();
}
