/*
 * Shows the sale details of one record. afterViews takes recordId from the URL parameters and
 * passes it under the same key to a SellDetailsFragment, which it adds to the base layout.
 * initContent only sets the title.
 */
package com.valnonia.easybox.activity;

import android.os.Bundle;

import com.valnonia.component.baseui.NormalActivity;
import com.valnonia.easybox.EasyBoxResources.LayoutRes2;
import com.valnonia.easybox.EasyBoxResources.StringRes2;
import com.valnonia.easybox.fragment.SellDetailsFragment;

import java.util.HashMap;

/**
 * 易购箱使用-卖出详情
 */
public class SellDetailsActivity extends NormalActivity {

    private String recordId;

    @Override
    public int getViewId() {
        return LayoutRes2.activity_base;
    }

    @Override
    public void afterViews() {
        HashMap<String, String> params = getUrlParam();
        // recordId stays null when the parameter is missing, and the fragment then receives a null
        // argument.
        if (params.containsKey("recordId")) {
            recordId = params.get("recordId");
        }
        super.afterViews();
        SellDetailsFragment fragment = new SellDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("recordId", recordId);
        fragment.setArguments(bundle);
        addFragmentSimple(fragment);
    }

    @Override
    protected void initContent() {
        titleBar.init(getString(StringRes2.sells_detail), true);
    }
}
