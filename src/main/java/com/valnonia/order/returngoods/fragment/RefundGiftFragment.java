/*
 * Shows returned goods and their gifts as a fixed, non-paged list. The host activity passes goods,
 * gifts and three price strings as arguments, and loadExtraBundle reads them. createAdapter then
 * hands the price strings to a MerchRefundAdapter in mode 2. afterViews builds the list itself
 * instead of calling the base version, so pulling and loading more are both off and the inherited
 * items are shown in one pass.
 */
package com.valnonia.order.returngoods.fragment;

import android.os.Bundle;

import com.valnonia.component.baseui.BaseStatusAdapter;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.baseui.LinearPagedListFragment;
import com.valnonia.core.bean.cart.GiftSubtractEntity;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.order.returngoods.adapter.MerchRefundAdapter;

import java.util.ArrayList;

import symelin.XRecyclerView;

/**
 * 退货商品与赠品列表
 *
 */
public class RefundGiftFragment extends LinearPagedListFragment implements MerchRefundAdapter.RefreshCheckListener {

    private ArrayList<GiftSubtractEntity> giftList;
    private String money;
    private String PromAmount;
    private String amount;
    @Override
    protected BaseStatusAdapter createAdapter() {
        // Mode 2 is used here; RefundMerchsFragment uses mode 1 for its editable selection list.
        MerchRefundAdapter adapter =new MerchRefundAdapter(getContext(), 2);
        adapter.setRefreshCheckView(this);
        // The setters receive the field values at this moment, so the prices reach the adapter
        // only if loadExtraBundle has already filled them.
        adapter.setAmount(amount);
        adapter.setPromAmount(PromAmount);
        adapter.setMoney(money);
        return adapter;
    }

    @Override
    protected void loadExtraBundle(Bundle savedInstanceState) {
        super.loadExtraBundle(savedInstanceState);
        Bundle bundle = null;
        if (savedInstanceState == null) {
            bundle = getArguments();
        } else {
            // On restore the data comes from the bundle stored under the BUNDLE key; with neither
            // source, every field stays null.
            bundle = savedInstanceState.getBundle(ActivityExtraKey.BUNDLE.toString());
        }
        if (bundle!=null){
            giftList = bundle.getParcelableArrayList(ActivityExtraKey.GIFT_LIST.toString());
            amount = bundle.getString("amount");
            PromAmount = bundle.getString("PromAmount");
            money = bundle.getString("money");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("money",money);
        outState.putString("PromAmount",PromAmount);
        outState.putString("amount",amount);
        outState.putParcelableArrayList(ActivityExtraKey.GIFT_LIST.toString(),giftList);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void afterViews() {
        recycleView = (XRecyclerView) findViewById(getListViewId());
        recycleView.setPullRefreshEnabled(false);
        recycleView.setLoadingMoreEnabled(false);
        recycleView.setLayoutManager(createLayoutManager());
        adapter = createAdapter();
        if (adapter != null) {
            recycleView.setAdapter(adapter);
        }
        // Nothing is added unless the base class already holds items, and the gift list is set
        // after the goods so that one redraw shows both.
        if (items != null && adapter != null) {
            if (adapter instanceof InitDataAdapter) {
                ((InitDataAdapter) adapter).initData(true);
            }
            // Show type 2 matches the mode given to the adapter constructor.
            adapter.setShowType(2);
            adapter.addAll(items);
            ((MerchRefundAdapter) adapter).setGiftList(giftList);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Left empty, since this list shows no totals that a selection change would need to update.
     */
    @Override
    public void refreshView() {

    }

}
