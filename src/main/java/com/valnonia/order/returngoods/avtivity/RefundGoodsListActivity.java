/*
 * Shows a read-only list of the goods and gifts in a return by hosting a RefundGiftFragment. The
 * goods and gift lists come from the start bundle, and three price strings come from the URL
 * parameters. All five values are copied into the fragment's arguments under the keys that
 * RefundGiftFragment reads back.
 */
package com.valnonia.order.returngoods.avtivity;

import android.os.Bundle;

import com.valnonia.component.baseui.NormalActivity;
import com.valnonia.core.bean.bill.Merchs;
import com.valnonia.core.bean.cart.GiftSubtractEntity;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.order.returngoods.fragment.RefundGiftFragment;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 申请退货商品清单
 */
public class RefundGoodsListActivity extends NormalActivity{
    private ArrayList<Merchs> merchList;
    private ArrayList<GiftSubtractEntity> giftList;//赠品
    @Override
    protected void initContent() {
        super.initContent();
        initTitleBar("退货商品清单", true);
    }

    @Override
    public void afterViews() {
        Bundle bundle = getBundleParams();
        String money =null,PromAmount=null,amount=null;
        // The two lists are read only when saveBundle is non-null; otherwise they stay null, and
        // null lists are passed on to the fragment.
        if (saveBundle!=null){
            merchList = bundle.getParcelableArrayList("datas");
            giftList = bundle.getParcelableArrayList("gifts");
        }
        HashMap<String, String> paramMaps = getUrlParam();
        if (paramMaps!=null){
            if (paramMaps.containsKey("money")){
                // Concatenating with "" turns a null map value into the text "null" rather than
                // leaving it null.
                money = "" + paramMaps.get("money");
            }
            //促销价格
            if (paramMaps.containsKey("PromAmount")){
                PromAmount = "" + paramMaps.get("PromAmount");
            }
            if (paramMaps.containsKey("amount")){
                amount = "" + paramMaps.get("amount");
            }
        }
        super.afterViews();
        RefundGiftFragment createOrderFragment = new RefundGiftFragment();
        Bundle arg = new Bundle();
        // The fragment gets pull-to-refresh off, since its whole list comes from these arguments.
        arg.putBoolean(ActivityExtraKey.LIST_PULL_REFRESH_ENABLE.toString(), false);
        arg.putParcelableArrayList(ActivityExtraKey.PARCELABLE_LIST.toString(), merchList);//商品列表
        arg.putParcelableArrayList(ActivityExtraKey.GIFT_LIST.toString(), giftList);//赠品列表
        arg.putString("money", money);
        arg.putString("PromAmount", PromAmount);//促销价格
        arg.putString("amount", amount);
        createOrderFragment.setArguments(arg);
        addFragmentSimple(createOrderFragment);
    }

}
