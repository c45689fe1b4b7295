/*
 * Paged list of market items for the area, province and city ids given by the hosting screen.
 * loadExtraBundle reads the ids from the fragment arguments on first creation, or from the saved
 * bundle when recreated. loadListData sends them with page pageIndex + 1 and page size 10, then
 * hands the results to setListData. A failed or unreachable request shows the no-network state.
 * Tapping an item opens its CMS URL if set, and its plain URL otherwise.
 */
package com.valnonia.home.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.baseui.BaseStatusAdapter;
import com.valnonia.component.baseui.LinearPagedListFragment;
import com.valnonia.core.api3.NewsMarketRequest;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.market.MarketItem;
import com.valnonia.core.bean.market.YunMarketListBean;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.home.market.MarketAdapter;

import java.util.ArrayList;

import symelin.ItemSelectListener;

public class YunMarketListFragment extends LinearPagedListFragment implements ItemSelectListener<MarketItem> {

    private String areaId;
    private String cityId;
    private String provinceId;

    @Override
    protected void loadExtraBundle(Bundle savedInstanceState) {
        super.loadExtraBundle(savedInstanceState);
        Bundle bundle;
        // A null saved state means first creation, so the arguments set by the activity are used;
        // otherwise the ids come from the nested bundle stored under ActivityExtraKey.BUNDLE.
        if (savedInstanceState == null) {
            bundle = getArguments();
        } else {
            bundle = savedInstanceState.getBundle(ActivityExtraKey.BUNDLE.toString());
        }
        if (bundle != null) {
            areaId = bundle.getString("areaId");
            provinceId = bundle.getString("provinceId");
            cityId = bundle.getString("cityId");
        }
    }

    /**
     * 筛选参数保存
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        bundle.putString("areaId", areaId);
        bundle.putString("provinceId", provinceId);
        bundle.putString("cityId", cityId);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected BaseStatusAdapter createAdapter() {
        // The adapter reports item clicks back to onRecycleItemClick through this listener.
        return new MarketAdapter(getContext(), this);
    }

    @Override
    protected void loadListData(boolean isShowProgress) {
        DataCallback<YunMarketListBean> dataCallback = new DataCallback<YunMarketListBean>(new YunMarketListBean(), this) {
            @Override
            public void onSuccess(YunMarketListBean result, int code) {
                if (result != null) {
                    ((InitDataAdapter) adapter).initData(true);
                    ArrayList list = null;
                    if (result != null) {
                        list = result.getMarketList();
                    }
                    setListData(list);
                }
            }

            @Override
            public void onAfter(int reqType) {
                super.onAfter(reqType);
                // Both the refresh and load-more indicators are stopped after every request,
                // whichever one triggered it.
                recycleView.refreshComplete();
                recycleView.loadMoreComplete();
            }

            @Override
            public void onError(String errMsg, String errCode) {
                super.onError(errMsg, errCode);
                ((InitDataAdapter) adapter).initData(true);
                showNoNetwork();
            }

            @Override
            public void onConnectFail() {
                super.onConnectFail();
                ((InitDataAdapter) adapter).initData(true);
                showNoNetwork();
            }
        };
        // The progress dialog is shown only when the caller asks for it.
        dataCallback.setNeedDialog(isShowProgress);
        NewsMarketRequest req = new NewsMarketRequest(dataCallback);
        // The page number is sent as pageIndex + 1, so pageIndex 0 requests page "1", with 10
        // items per page.
        req.getYunmarketList(areaId, provinceId, cityId, (pageIndex + 1) + "", "10");
    }

    @Override
    public void onRecycleItemClick(MarketItem marketItem, int position) {
        if (marketItem != null) {
            // TextUtils.isEmpty treats null and an empty string alike, so either one falls back to
            // getUrl.
            startClass(!TextUtils.isEmpty(marketItem.getCmsUrl()) ? marketItem.getCmsUrl() : marketItem.getUrl(), null);
        }
    }
}
