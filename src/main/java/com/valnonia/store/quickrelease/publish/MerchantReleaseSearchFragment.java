/*
 * Shows a paged list of a merchant's released goods, filtered by a search keyword, and handles the
 * actions on each item. loadListData fetches pages of ten through merchantSearch, and the adapter
 * calls back into view, changePrice, cancel, delete and editor. Sale-status changes, deletes and
 * refreshed price or stock are applied to the local items and posted as MerchantReleaseEvent with
 * action codes 1 to 4. After a delete, or on a ListIndexInfo event, requests with a page size of 1
 * fetch one item by its position. Every request shares searchKey, which the host may replace on
 * refresh.
 */
package com.valnonia.store.quickrelease.publish;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.valnonia.component.baseui.CommonRecycleFootLoadingView;
import com.valnonia.component.baseui.BaseStatusAdapter;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.baseui.LinearPagedListFragment;
import com.valnonia.component.dialog.ConfirmDialog;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.base.CommonListMode;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.bean.repertory.MerchantReleaseSearchItem;
import com.valnonia.core.bean.repertory.RepertoryInfo;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.model.ListIndexInfo;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.EventBusUtils;
import com.valnonia.core.model.result.SelectPageHolder;
import com.valnonia.store.StoreResources;
import com.valnonia.store.api.StoreApiProvider;
import com.valnonia.store.quickrelease.adapter.SchoolMerchandiseAdapter;
import com.valnonia.store.quickrelease.activity.MerchantReleaseHost;
import com.valnonia.store.quickrelease.listener.ItemActionListener;
import com.valnonia.store.quickrelease.event.MerchantReleaseEvent;

import java.util.ArrayList;
import java.util.HashMap;

import symelin.FootView;

public class MerchantReleaseSearchFragment extends LinearPagedListFragment implements ItemActionListener<MerchantReleaseSearchItem> {
    /**
     * Keyword sent with every merchantSearch request. It is set from the launch bundle and
     * replaced on refresh when the host has a non-empty key.
     */
    private String searchKey;
    /**
     * Read from the bundle. When it is true, delete does nothing.
     */
    private boolean schoolProxy;
    /**
     * Shared by delete and showStatusDialog. delete replaces it on every call, while
     * showStatusDialog reuses whatever instance is already there.
     */
    ConfirmDialog dialog;

    /**
     * Stays null when the attaching context is not a MerchantReleaseHost, because onAttach
     * swallows the failed cast. onRefresh checks for null before using it.
     */
    private MerchantReleaseHost host;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try{
            host = (MerchantReleaseHost) context;
        }catch (Exception e){
        }
    }

    @Override
    protected void loadExtraBundle(Bundle bundle) {
        super.loadExtraBundle(bundle);
        Bundle bun;
        // With no saved bundle, the values come from the fragment arguments. Otherwise they come
        // from the nested bundle stored under the BUNDLE key.
        if(bundle == null){
            bun = getArguments();
        }else{
            bun = bundle.getBundle(ActivityExtraKey.BUNDLE.toString());
        }
        // A missing key leaves searchKey null and schoolProxy false.
        if(bun != null) {
            searchKey = bun.getString(ActivityExtraKey.SEARCH_KEY.toString());
            schoolProxy = bun.getBoolean(ActivityExtraKey.IS_SCHOOL_PROXY.toString());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        bundle.putString(ActivityExtraKey.SEARCH_KEY.toString(),searchKey);
        bundle.putBoolean(ActivityExtraKey.IS_SCHOOL_PROXY.toString(),schoolProxy);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected FootView createFootView() {
        CommonRecycleFootLoadingView footLoadingView = new CommonRecycleFootLoadingView(getContext());
        footLoadingView.hideFootLine();
        return footLoadingView;
    }

    @Override
    public void onRefresh() {
        // An empty key from the host keeps the previous searchKey, so a refresh never clears the
        // filter.
        if(host != null && !TextUtils.isEmpty(host.getSearchKey())){
            searchKey = host.getSearchKey();
        }
        super.onRefresh();
    }

    @Override
    protected BaseStatusAdapter createAdapter() {
        return new SchoolMerchandiseAdapter(getContext(), this,retryClickListener);
    }

    @Override
    protected void loadListData(final boolean needDialog) {

        String token = AppPreferences.getToken(getContext());
        // Without a token, no request is made and the user is sent to log in instead.
        if(TextUtils.isEmpty(token)){
            goToLoginActivity();
            return;
        }
        DataCallback<CommonListMode<MerchantReleaseSearchItem>> callback = new DataCallback<CommonListMode<MerchantReleaseSearchItem>>(new CommonListMode<MerchantReleaseSearchItem>(new MerchantReleaseSearchItem()), this) {
            @Override
            public void onSuccess(CommonListMode<MerchantReleaseSearchItem> commonListMode, int code) {
                ((InitDataAdapter) adapter).initData(true);
                ArrayList<MerchantReleaseSearchItem> rows = null;
                if (commonListMode != null){
                    rows = commonListMode.getRows();
                }
                setListData(rows);
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                // Ends both the pull-to-refresh and the load-more indicators, since this one load
                // serves both gestures.
                recycleView.refreshComplete();
                recycleView.loadMoreComplete();
            }

            @Override
            public void onError(String info, String errorCode) {
                super.onError(info, errorCode);
                ((InitDataAdapter) adapter).initData(true);
                // Both errors and connection failures mark the adapter as initialised and show the
                // no-network state.
                showNoNetwork();
            }

            @Override
            public void onConnectFail() {
                super.onConnectFail();
                ((InitDataAdapter) adapter).initData(true);
                showNoNetwork();
            }
        };
        callback.setNeedDialog(needDialog);
        // Server pages start at 1 while pageIndex counts from 0. With pageIndex 0, as the
        // SelectPageHolder handler sets it, this asks for page 1, which holds items 1 to 10.
        StoreApiProvider.getInstance()
                .getAccountNetApi(callback)
                .merchantSearch(token,searchKey,pageIndex+1, 10);
    }

    @Override
    public void view(MerchantReleaseSearchItem item) {
        HashMap<String, String> param = new HashMap<>();
        param.put("merchId", String.valueOf(item.getMerchId()));
        startClass(getString(StoreResources.ActivityIds.MerchDetailActivity), param);
    }
    @Override
    public void changePrice(MerchantReleaseSearchItem item, int index) {
        HashMap<String, String> map = new HashMap<>();
        map.put(ActivityExtraKey.MERCHANT_ID.toString(), String.valueOf(item.getMerchId()));
        map.put(ActivityExtraKey.INDEX.toString(), String.valueOf(index));
        map.put(ActivityExtraKey.LIST_TYPE.toString(), String.valueOf(item.getStatus()));
        // Passes the row position, and the item status as the list type, under request code 2001.
        startClassForResult(getString(StoreResources.ActivityIds.MerchantReleaseChangePriceAndRepertoryActivity), map, 2001);
    }

    @Override
    public void cancel(final MerchantReleaseSearchItem item) {
        // Sends the item's current status. The local status is flipped only after the server
        // reports success.
        String token = AppPreferences.getToken(getActivity());
        DataCallback callback = new DataCallback(null,this) {
            @Override
            public void onSuccess(IApiNetMode iApiNetMode, int i) {
                if(isAdded()) {

                    // Status 0 becomes 1 and is posted with event code 2. Any other status becomes
                    // 0 and is posted with event code 1.
                    if (item.getStatus() == 0) {
                        toastSuccess(getString(StoreResources.ActivityIds.down_success));
                        item.setStatus(1);
                        EventBusUtils.post(new MerchantReleaseEvent(item, 2));
                    }else{
                        toastSuccess(getString(StoreResources.ActivityIds.up_success));
                        item.setStatus(0);
                        EventBusUtils.post(new MerchantReleaseEvent(item, 1));
                    }
                    // Redraws every row so the changed status shows.
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(String s, String errorCode) {
                super.onError(s, errorCode);
                // Error code 10001, compared ignoring case, opens a confirmation that shows the
                // server message. Other errors get only the base handling.
                if("10001".equalsIgnoreCase(errorCode) && isAdded()) {
                    showStatusDialog(item,s);
                }
            }
        };
        StoreApiProvider.getInstance()
                .getAccountNetApi(callback)
                .changeMerchantSaleStatus(token, String.valueOf(item.getMerchId()), String.valueOf(item.getStatus()));
    }

    @Override
    public void delete(final MerchantReleaseSearchItem item) {
        // Deletion is offered only when the item's status is not 0, the supply-proxy preference is
        // not 1, the fragment is attached and schoolProxy is false. In every other case the call
        // does nothing.
        if(item != null && item.getStatus() != 0 && AppPreferences.getIsSupplyProxy(getContext()) != 1 && isAdded() && !schoolProxy) {

            // A new dialog is built on every call and replaces any earlier one held in the shared
            // field.
            dialog = new ConfirmDialog(this);
            dialog.show("", "是否删除该商品", "取消","确定", null, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    DataCallback callback = new DataCallback(null, MerchantReleaseSearchFragment.this) {

                        @Override
                        public void onSuccess(IApiNetMode iApiNetMode, int i) {
                            if(isAdded()) {

                                // A merchId of 0 is treated as a failure even though the server
                                // reported success.
                                if (item.getMerchId() != 0) {
                                    removeItem(item);
                                    toastSuccess(getString(StoreResources.ActivityIds.delete_successss));
                                    EventBusUtils.post(new MerchantReleaseEvent(item, 4));
                                    // Fetches one row to fill the place of the removed row.
                                    loadMore();
                                } else {
                                    toastError(getString(StoreResources.ActivityIds.delete_fail));
                                }
                            }
                        }

                    };
                    StoreApiProvider.getInstance()
                            .getAccountNetApi(callback)
                            .merchantReleaseDelete(AppPreferences.getToken(getContext()), String.valueOf(item.getMerchId()));
                }
            });
        }
    }

    // Fetches the single item that follows the current list, filling the place of a deleted one
    private void loadMore() {
        // Nothing is fetched once listEnd is set.
        if(!listEnd) {
            String token = AppPreferences.getToken(getActivity());
            DataCallback<CommonListMode<MerchantReleaseSearchItem>> callback = new DataCallback<CommonListMode<MerchantReleaseSearchItem>>(new CommonListMode<MerchantReleaseSearchItem>(new MerchantReleaseSearchItem()), this) {
                @Override
                public void onSuccess(CommonListMode<MerchantReleaseSearchItem> commonListMode, int i) {
                    if(isAdded()) {
                        ArrayList<MerchantReleaseSearchItem> result = null;
                        if (commonListMode != null) {
                            result = commonListMode.getRows();
                        }
                        if (result != null && result.size() > 0) {
                            // When the list has become empty, the layout manager's views are
                            // cleared before the new rows are added.
                            if (adapter.getListSize() == 0) {
                                recycleView.getLayoutManager().removeAllViews();
                            }
                            adapter.addAllAndNotify(result);
                            listEnd = false;
                        } else {
                            // An empty reply marks the end of the list, which also stops later
                            // loadMore calls.
                            listEnd = true;
                        }
                        recycleView.setNoMore(listEnd);
                    }
                }

                @Override
                public void onAfter(int i) {
                    super.onAfter(i);
                    recycleView.setLoadingData(false);

                }
            };
            // The loading flag is set before the request and cleared again in onAfter.
            recycleView.setLoadingData(true);
            callback.setNeedDialog(false);
            // With a page size of 1, page n is the n-th item. If ten rows were shown and one was
            // deleted, nine remain, so page 10 is requested, which is the item that used to be
            // eleventh.
            StoreApiProvider.getInstance()
                    .getAccountNetApi(callback)
                    .merchantSearch(token, searchKey, adapter.getListSize()+1, 1);
        }
    }
    @Override
    public void editor(MerchantReleaseSearchItem item) {
            HashMap<String,String> params = new HashMap<>();
            // status is set to 1 only for publish type 1. fromStatus and merchId are always
            // passed.
            if(1 == item.getPublishType()){
                params.put("status","1");
            }
            params.put("fromStatus","1");
            params.put("merchId",String.valueOf(item.getMerchId()));
            startClass(getString(StoreResources.ActivityIds.QuickReleaseActivity), params);

    }

    /**
     * Runs after the server rejects a status change with code 10001. Confirming calls
     * changeMerchantSaleStatus2, which takes no status argument, and on success flips the local
     * status and posts the same events as cancel.
     */
    private void showStatusDialog(final MerchantReleaseSearchItem merchandiseListItem,String message){
        // Reuses the dialog left by delete or by an earlier call, if there is one.
        if(dialog == null){
            dialog = new ConfirmDialog(this);
        }
        dialog.show("", message, "取消","确定", null, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (isAdded()) {
                    DataCallback callback = new DataCallback(null, MerchantReleaseSearchFragment.this) {
                        @Override
                        public void onSuccess(IApiNetMode iApiNetMode, int i) {
                            if (isAdded()) {

                                if (merchandiseListItem.getStatus() == 0) {
                                    toastSuccess(getString(StoreResources.ActivityIds.xia_success));
                                    merchandiseListItem.setStatus(1);
                                    EventBusUtils.post(new MerchantReleaseEvent(merchandiseListItem, 2));
                                } else {
                                    toastSuccess(getString(StoreResources.ActivityIds.shang_success));
                                    merchandiseListItem.setStatus(0);
                                    EventBusUtils.post(new MerchantReleaseEvent(merchandiseListItem, 1));
                                }
                                adapter.notifyDataSetChanged();
                            }
                        }
                    };
                    StoreApiProvider.getInstance()
                            .getAccountNetApi(callback)
                            .changeMerchantSaleStatus2(AppPreferences.getToken(getContext()), String.valueOf(merchandiseListItem.getMerchId()));
                }
            }
        });
    }


    /**
     * Re-fetches one row by position. The index string is parsed, and requesting page index+1 with
     * a size of 1 returns that row. For index 3 this asks for page 4, the fourth item, whose data
     * replaces adapter position 3. A non-numeric index is ignored without a request.
     */
    public void onEventMainThread(final ListIndexInfo listIndexInfo){
        final String indexString = listIndexInfo.getIndex();
        String token = AppPreferences.getToken(getActivity());
        try {
            final int index = Integer.valueOf(indexString);

            DataCallback<CommonListMode<RepertoryInfo>> callback = new DataCallback<CommonListMode<RepertoryInfo>>(new CommonListMode<RepertoryInfo>(new RepertoryInfo()), this) {
                    @Override
                    public void onSuccess(CommonListMode<RepertoryInfo> commonListMode, int code) {
                        if(isAdded()) {
                            ArrayList<RepertoryInfo> result = null;
                            if (commonListMode != null) {
                                result = commonListMode.getRows();
                            }
                            if( result != null && result.size() > 0){
                                RepertoryInfo repertoryInfo = result.get(0);
                                ((SchoolMerchandiseAdapter) adapter).updateItem(index,repertoryInfo);

                                // Tell other lists about the changed price and stock
                                MerchantReleaseSearchItem searchItem = new MerchantReleaseSearchItem();
                                searchItem.setMerchId(repertoryInfo.getMerchId());
                                searchItem.setPrice(repertoryInfo.getPrice());
                                // A publish type that is not a number leaves the new item's
                                // default publish type in place.
                                try{
                                    searchItem.setPublishType(Integer.parseInt(repertoryInfo.getPublishType()));
                                }catch (NumberFormatException e){
                                }
                                searchItem.setStock(repertoryInfo.getStock());
                                searchItem.setPricingType(repertoryInfo.getPricingType());
                                searchItem.setUnitType(repertoryInfo.getUnitType());
                                EventBusUtils.post(new MerchantReleaseEvent(searchItem, 3));
                            }
                        }
                    }
                };
            callback.setNeedDialog(false);
            StoreApiProvider.getInstance()
                    .getAccountNetApi(callback)
                    .merchantSearch(token,searchKey,index+1,1);
        }catch (NumberFormatException e){
        }
    }
    /**
     * Restarts from the first page by resetting pageIndex to 0 and listEnd to false, then loads
     * without a progress dialog.
     */
    public void onEventMainThread(SelectPageHolder holder) {
        pageIndex = 0;
        listEnd = false;
        loadListData(false);
    }
}
