/*
 * Search result list built on MerchantListFragment. It hides the top category bar when asked to,
 * sets its own empty text, and gives the adapter the host activity as the MerchantActionListener.
 */
package com.valnonia.happybuy.merchant.search.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.valnonia.component.baseui.BaseStatusAdapter;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.happybuy.AppResources;
import com.valnonia.happybuy.merchant.callback.MerchantActionListener;
import com.valnonia.happybuy.merchant.supermarket.category.MerchantAdapter;
import com.valnonia.happybuy.merchant.supermarket.list.MerchantListFragment;
import com.valnonia.happybuylibs.bean.merch.MerchantList;

public class SearchResultFragment extends MerchantListFragment {

    private MerchantActionListener listener2;
    private boolean hideTopCategory = false;

    @Override
    protected void loadExtraBundle(Bundle savedInstanceState) {
        super.loadExtraBundle(savedInstanceState);

        Bundle bundle;

        if (savedInstanceState == null) {
            bundle = getArguments();
        } else {
            bundle = this.bundle.getBundle(ActivityExtraKey.BUNDLE.toString());
        }

        if (bundle != null) {
            // A bundle without "ishide" keeps the bar (false), but no bundle at all hides it
            // (true).
            hideTopCategory = bundle.getBoolean("ishide", false);
        } else {
            hideTopCategory = true;
        }
    }

    @Override
    protected void afterViews() {
        super.afterViews();

        if (hideTopCategory) {
            findViewById(AppResources.ResId.ll_topctgy).setVisibility(View.GONE);
        }

        adapter.setEmptyText("抱歉,没有相关商品");
    }

    @Override
    protected BaseStatusAdapter<MerchantList> createAdapter() {
        // listener2 is null here unless onAttach found that the host implements
        // MerchantActionListener.
        return new MerchantAdapter(getContext(), listener2, this, retryClickListener);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that doesn't implement the interface throws ClassCastException here; it is
            // caught and listener2 is left null.
            listener2 = (MerchantActionListener) context;
        } catch (Exception e) {
            e.printStackTrace();
            listener2 = null;
        }
    }
}
