/*
 * Shows the past clerks bound to one box. afterViews takes box_id from the URL parameters and
 * passes it under the BOX_IDS key to a BindManFragment, which it adds as the screen content.
 */
package com.valnonia.easybox.activity;

import android.os.Bundle;

import com.valnonia.component.baseui.NormalActivity;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.easybox.fragment.BindManFragment;

import java.util.HashMap;

/**
 * 易购箱历史绑定人
 */
public class HistoryBindManActivity extends NormalActivity {
    private String boxId;
    @Override
    protected void initContent() {
        super.initContent();
        initTitleBar("历史绑定人", true);
    }

    @Override
    public void afterViews() {
        HashMap<String, String> map = getUrlParam();
        // If box_id is missing, boxId stays null and the fragment gets a null argument.
        if(map.containsKey("box_id")){
            boxId= map.get("box_id");
        }
        super.afterViews();
        BindManFragment fragment=new BindManFragment();
        Bundle bundle=new Bundle();
        bundle.putString(ActivityExtraKey.BOX_IDS.toString(),boxId);
        fragment.setArguments(bundle);
        addFragmentSimple(fragment);
    }
}
