/*
 * Pages through the current account's favourited goods: loadListData asks CustomerApiImpl for one
 * page of ten, and the callback feeds the rows into the list, ends the refresh and load-more
 * states, or shows the no-network view on error. The fragment also serves as the adapter's item
 * listener, logging the tap and opening the product detail screen for items of type 0.
 */
package com.valnonia.store.collection.fragment;

import android.graphics.drawable.Drawable;

import com.valnonia.component.listener.ItemSelectListener;
import com.valnonia.component.baseui.BaseStatusAdapter;
import com.valnonia.component.baseui.CommonRecycleFootLoadingView;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.baseui.LinearPagedListFragment;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.base.CommonListMode;
import com.valnonia.core.enums.DataType;
import com.valnonia.core.moduleBean.store.CollectionMerchantItem;
import com.valnonia.core.tracker.ValnoNiaTracker;
import com.valnonia.core.tracker.ValnoNiaTrackerFiledID;
import com.valnonia.core.tracker.ValnoNiaTrackerModelID;
import com.valnonia.core.utils.AnalyticsHelper;
import com.valnonia.store.R;
import com.valnonia.store.api.CustomerApiImpl;
import com.valnonia.store.collection.adapter.CollectionMerchAdapter;
import symelin.FootView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CollectionMerchFragment extends LinearPagedListFragment implements ItemSelectListener<CollectionMerchantItem> {

    @Override
    protected BaseStatusAdapter createAdapter() {
        // this is passed as the ItemSelectListener, so taps in the adapter arrive at itemSelect
        // below.
        return new CollectionMerchAdapter(getContext(), this, retryClickListener);
    }

    @Override
    protected Drawable getDivider() {
        return null;
    }

    @Override
    protected FootView createFootView() {
        CommonRecycleFootLoadingView footView = new CommonRecycleFootLoadingView(getContext());
        footView.hideFootLine();
        return footView;
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        adapter.setEmptyText("没有被收藏的商品");
    }

    @Override
    protected void loadListData(boolean isAddHeader) {
        DataCallback<CommonListMode<CollectionMerchantItem>> dataCallback = new DataCallback<CommonListMode<CollectionMerchantItem>>(new CommonListMode<>(new CollectionMerchantItem()), this) {
            @Override
            public void onSuccess(CommonListMode<CollectionMerchantItem> obj, int type) {
                ((InitDataAdapter) adapter).initData(true);
                ArrayList<CollectionMerchantItem> data = null;
                // A null response is passed on as a null list, leaving setListData to decide how
                // an empty result shows.
                if (obj != null) {
                    data = obj.getRows();
                }
                setListData(data);
            }

            @Override
            public void onAfter(int type) {
                super.onAfter(type);
                recycleView.refreshComplete();
                recycleView.loadMoreComplete();
            }

            @Override
            public void onError(String msg, String errType) {
                super.onError(msg, errType);
                ((InitDataAdapter) adapter).initData(true);
                showNoNetwork();
            }
        };
        // The loading dialog is shown only when isAddHeader is true.
        dataCallback.setNeedDialog(isAddHeader);
        String acId = getToken();
        // The server counts pages from 1, so pageIndex 0 requests page "1"; the page size is fixed
        // at "10", and getToken supplies the value sent as uc_to.
        new CustomerApiImpl(dataCallback).getCollectionMerch(acId, String.valueOf(pageIndex + 1), String.valueOf(10));
    }

    @Override
    public void itemSelect(CollectionMerchantItem item) {
        // Only items of type 0 are logged and open the detail screen; any other type does nothing.
        if (item.getType() == 0) {
            AnalyticsHelper.onEventKeyClick("collectionMerch", getContext(), "lookMerchDec", "");
            ValnoNiaTracker.onClick(ValnoNiaTrackerModelID.COLLECTION_MERCHER, String.valueOf(ValnoNiaTrackerFiledID.COLLECTION_MERCHER), 0, String.valueOf(DataType.TRACK_PRODUCT), String.valueOf(item.getProdId()));
            HashMap<String, String> params = new HashMap<>();
            // prodId is turned into text by string concatenation, so a prodId of 42 is passed as
            // merchId "42".
            params.put("merchId", item.getProdId() + "");
            startClass(getString(R.string.MerchDetailActivity), params);
        }

    }
}
