/*
 * Shows the detail screen for one style or customer-photo entry by hosting CurtainDetailFragment.
 * afterViews reads type and id from the URL parameters, and the collection point and merchant ids
 * from the stored curtain info. It passes all four to the fragment under its own key names. The
 * title depends on whether type is "1" or "2".
 */
package com.valnonia.curtain.activity;

import android.os.Bundle;

import com.valnonia.component.baseui.NormalActivity;
import com.valnonia.core.bean.CurtianInfo;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.curtain.order.CurtainDetailFragment;

import java.util.HashMap;

/**
 * Description :详情界面
 */
public class CurtainDetailsActivity extends NormalActivity {

    /**
     * All four values start as empty strings and keep that value when the parameter or the stored
     * field is missing.
     */
    private String type = "";
    private String id  = "";
    private String collectionPointId  = "";
    private String converterId  = "";

    @Override
    protected void initContent() {
        super.initContent();
        // Type is compared ignoring case. "1" and "2" each set their own title; any other value
        // leaves the title as the base class set it.
        if(type.equalsIgnoreCase("1")) {
            initTitleBar("样式详情", true);
            titleBar.init("样式详情", true);
        }else if(type.equalsIgnoreCase("2")) {
            initTitleBar("实拍详情", true);
        }
    }

    @Override
    public void afterViews() {

        HashMap<String, String> paramMap = getUrlParam();
        if(paramMap.containsKey("type")){
            type=paramMap.get("type");
        }
        if(paramMap.containsKey("id")){
            id=paramMap.get("id");
        }
        // If reading the stored info throws, the trace is printed, both ids stay empty, and the
        // fragment is still loaded.
        try {
            CurtianInfo curtianInfo = AppPreferences.getCurtainInfo(this);
            if (curtianInfo != null) {
                if(curtianInfo.getGoodsPlaceId() != null){
                    collectionPointId = curtianInfo.getGoodsPlaceId();
                }
                if(curtianInfo.getMerchantId() != null){
                    converterId = curtianInfo.getMerchantId();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.afterViews();
        //加载Fragment
        CurtainDetailFragment curtainFragment = new CurtainDetailFragment();
        Bundle bundle = new Bundle();
        // The fragment uses different key names from the URL: type goes in as curtainType and id
        // as curtainId, next to the two stored ids.
        bundle.putString("curtainType", type);
        bundle.putString("curtainId", id);
        bundle.putString("converterId", converterId);
        bundle.putString("collectionPointId", collectionPointId);
        bundle.putBoolean(ActivityExtraKey.LIST_PULL_REFRESH_ENABLE.toString(), false);
        curtainFragment.setArguments(bundle);
        addFragmentSimple(curtainFragment);
    }
}
