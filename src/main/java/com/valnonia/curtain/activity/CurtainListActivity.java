/*
 * Lists either featured processing styles or customer photo styles by hosting
 * CurtainStyleListFragment. The type comes from the URL parameters, and the collection point and
 * merchant ids come from the stored curtain info. All three are passed to the fragment. The title
 * is chosen by type "1" or "2", compared ignoring case.
 */
package com.valnonia.curtain.activity;

import android.os.Bundle;

import com.valnonia.component.baseui.NormalActivity;
import com.valnonia.core.bean.CurtianInfo;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.curtain.order.CurtainStyleListFragment;

import java.util.HashMap;

/**
 * Description :精选加工样式/客户实拍样式
 */
public class CurtainListActivity extends NormalActivity {

    /**
     * Empty string defaults are what the fragment receives when the parameter or stored value is
     * missing.
     */
    private String type = "";
    private String collectionPointId = "";
    private String converterId = "";

    @Override
    protected void initContent() {
        super.initContent();
        if (type.equalsIgnoreCase("1")) {
            titleBar.init("精选加工样式", true);
        } else if (type.equalsIgnoreCase("2")) {
            titleBar.init("客户实拍样式", true);
        }
    }

    @Override
    public void afterViews() {
        HashMap<String, String> paramMap = getUrlParam();
        if (paramMap.containsKey("type")) {
            type = paramMap.get("type");
        }
        // If loading the stored info throws, the error is printed, both ids stay empty, and the
        // list still loads.
        try {
            CurtianInfo curtianInfo = AppPreferences.getCurtainInfo(this);
            if (curtianInfo != null) {
                if (curtianInfo.getGoodsPlaceId() != null) {
                    collectionPointId = curtianInfo.getGoodsPlaceId();
                }
                if (curtianInfo.getMerchantId() != null) {
                    converterId = curtianInfo.getMerchantId();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.afterViews();
        //加载Fragment
        CurtainStyleListFragment curtainFragment = new CurtainStyleListFragment();
        Bundle bundle = new Bundle();
        // Unlike the detail screen, the keys here match the field names: type, collectionPointId
        // and converterId.
        bundle.putString("type", type);
        bundle.putString("collectionPointId", collectionPointId);
        bundle.putString("converterId", converterId);
        curtainFragment.setArguments(bundle);
        addFragmentSimple(curtainFragment);
    }
}
