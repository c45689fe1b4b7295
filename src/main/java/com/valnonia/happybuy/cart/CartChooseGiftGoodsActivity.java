/*
 * Opens the gift chooser from a route. It reads goodsParam from the passed bundle and the topic id
 * and type from URL parameters, then hosts a CartChooseGiftFragment built from them in the content
 * container.
 */
package com.valnonia.happybuy.cart;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.valnonia.core.bean.GiftGoodsParam;
import com.valnonia.happybuy.AppResources;
import com.valnonia.happybuylibs.HappyBuyActivity;

import java.util.HashMap;

public class CartChooseGiftGoodsActivity extends HappyBuyActivity {

    private GiftGoodsParam goodsParam;
    private int presentType;
    private long topicId;

    @Override
    public int getViewId() {
        return AppResources.ResLayout.activity_cart_hb;
    }

    /**
     * Missing bundle or keys leave null or 0. Long.parseLong and Integer.parseInt throw
     * NumberFormatException on non-numeric values.
     */
    public void getParamData() {
        HashMap<String, String> params = getUrlParam();
        Bundle bundle = getBundleParams();

        if (bundle != null) {
            //从其他页面获取数据
            goodsParam = (GiftGoodsParam) bundle.get("mo_st");
        }
        if (params != null) {
            //从url获取数据
            if (params.containsKey("tp_id")) {
                topicId = Long.parseLong(params.get("tp_id"));
            }
            if (params.containsKey("ty_pt")) {
                // This value goes into newInstance's presentType parameter, which the fragment
                // reads back as its presentMode.
                presentType = Integer.parseInt(params.get("ty_pt"));
            }
        }
    }

    @Override
    public void afterViews() {
        getParamData();
        Fragment chooseGifgFragment = CartChooseGiftFragment.newInstance(topicId,presentType,goodsParam);
        getSupportFragmentManager().beginTransaction().add(AppResources.ResId.content, chooseGifgFragment).commit();
    }
}
