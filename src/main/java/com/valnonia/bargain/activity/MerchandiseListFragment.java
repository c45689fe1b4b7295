/*
 * Lists one stall's merchandise for single selection and sends the choice over the event bus. The
 * stall id and an optional search key come from arguments or saved state. loadListData uses the
 * search endpoint when a key is set and the full store list otherwise, both paged 10 at a time
 * from pageIndex + 1. A SearchKeyEvent changes the key and restarts from page one, and the send
 * button finishes the host activity and posts the chosen item's merchId.
 */
package com.valnonia.bargain.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.valnonia.bargain.BargainResources;
import com.valnonia.bargain.MerchantIdHolder;
import com.valnonia.bargain.adapter.ProductChoiceAdapter;
import com.valnonia.bargain.bean.AllProduct;
import com.valnonia.component.baseui.BaseStatusAdapter;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.baseui.LinearPagedListFragment;
import com.valnonia.core.api3.BusinessApiClient;
import com.valnonia.core.ApiManager;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.utils.EventBusUtils;
import com.valnonia.core.utils.ToastUtils;

import java.util.ArrayList;

import symelin.ItemSelectListener;

public class MerchandiseListFragment extends LinearPagedListFragment implements ItemSelectListener<AllProduct.MerchandisesBean> {

    //选中商品
    private AllProduct.MerchandisesBean itemSelected;
    //搜索关键字
    private String searchKey;
    //商店id
    private String stallId;


    @Override
    protected void loadExtraBundle(Bundle bundle) {
        super.loadExtraBundle(bundle);

        Bundle extraBundle = null;
        // On first creation bundle is null, so the values come from the arguments SaleingActivity
        // set. On recreation they are read from the nested bundle under the BUNDLE key. If neither
        // exists, stallId and searchKey stay null.
        if (bundle == null) {
            extraBundle = getArguments();
        } else {
            extraBundle = bundle.getBundle(ActivityExtraKey.BUNDLE.toString());
        }
        if (extraBundle != null) {
            stallId = extraBundle.getString(ActivityExtraKey.STALL_ID.toString());
            searchKey = extraBundle.getString(ActivityExtraKey.SEARCH_KEY.toString());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        bundle.putString(ActivityExtraKey.STALL_ID.toString(), stallId);
        bundle.putString(ActivityExtraKey.SEARCH_KEY.toString(), searchKey);

        super.onSaveInstanceState(outState);
    }

    @Override
    public int getViewId() {
        return BargainResources.LayoutIds.fragment_saleing_list;
    }

    @Override
    protected int getListViewId() {
        return BargainResources.ViewIds.recycle_list_view;
    }

    @Override
    protected BaseStatusAdapter createAdapter() {
        return new ProductChoiceAdapter(getContext(), this, retryClickListener);
    }

    @Override
    protected void afterViews() {
        super.afterViews();

        // Text shown when the loaded list is empty.
        adapter.setEmptyText("没有商品");

        // Pull-to-refresh is disabled; paging continues only through load-more.
        recycleView.setPullRefreshEnabled(false);
        findViewById(BargainResources.ViewIds.button_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sending needs a prior row tap; with nothing selected the button only shows a
                // toast.
                if (itemSelected == null) {
                    ToastUtils.toastShow(getActivity(), BargainResources.StringIds.toast_input_products);
                } else {
                    // Finishes the host activity and posts a MerchantIdHolder carrying the
                    // selected item's merchId for subscribers on the bus.
                    getActivity().finish();
                    EventBusUtils.post(new MerchantIdHolder(itemSelected.getMerchId()));

                }
            }
        });
    }


    @Override
    protected void loadListData(boolean isNeedDialog) {

        // A null or empty searchKey falls back to the full store list.
        if (!TextUtils.isEmpty(searchKey)) {
            //有搜索名就调用搜索接口
            searchDataList(searchKey);

        } else {
            allDataList();
        }
    }

    @Override
    public void onRecycleItemClick(AllProduct.MerchandisesBean model, int position) {
        // Single selection: the adapter is told which item is checked and redraws, and the item is
        // kept for the send button.
        itemSelected = model;
        ((ProductChoiceAdapter) adapter).setItemChecked(model);
        adapter.notifyDataSetChanged();
    }


    public void searchDataList(String searchKey) {

        String token = getToken();

        DataCallback<AllProduct> callback = new DataCallback<AllProduct>(new AllProduct(), this) {
            @Override
            public void onSuccess(AllProduct result, int flag) {

                ((InitDataAdapter) adapter).initData(true);
                // A null result goes on to setListData as a null list.
                ArrayList<AllProduct.MerchandisesBean> listData = null;
                if (result != null) {
                    listData = result.getMerchandises();
                }
                setListData(listData);
            }

            @Override
            public void onAfter(int flag) {
                super.onAfter(flag);
                recycleView.loadMoreComplete();
                recycleView.refreshComplete();
            }

            @Override
            public void onError(String msg, String code) {
                super.onError(msg, code);
                ((InitDataAdapter) adapter).initData(true);
                //显示网络问题
                showNoNetwork();
            }

            @Override
            public void onConnectFail() {
                super.onConnectFail();
                ((InitDataAdapter) adapter).initData(true);
                showNoNetwork();
            }
        };
        // Search requests never show a loading dialog.
        callback.setNeedDialog(false);
        // Sends the token, stallId and searchKey with page pageIndex + 1 and size 10, so pageIndex
        // 1 asks for page 2.
        ApiManager.getInstance().getBusinessDocumentsNetApi(callback).searchStoreGoodsList(token, stallId, searchKey, pageIndex + 1, 10, null);
    }

    /**
     * 获得商店相关的所有记录
     */
    public void allDataList() {


        DataCallback<AllProduct> callback = new DataCallback<AllProduct>(new AllProduct(), this) {
            @Override
            public void onSuccess(AllProduct result, int flag) {

                ((InitDataAdapter) adapter).initData(true);
                ArrayList<AllProduct.MerchandisesBean> listData = null;
                if (result != null) {
                    listData = result.getMerchandises();
                }
                setListData(listData);
            }

            @Override
            public void onAfter(int flag) {
                super.onAfter(flag);
                recycleView.loadMoreComplete();
                recycleView.refreshComplete();
            }

            @Override
            public void onError(String msg, String code) {
                super.onError(msg, code);
                ((InitDataAdapter) adapter).initData(true);
                //显示网络问题
                showNoNetwork();
            }

            @Override
            public void onConnectFail() {
                super.onConnectFail();
                ((InitDataAdapter) adapter).initData(true);
                showNoNetwork();
            }
        };
        callback.setNeedDialog(false);
        // Page and size go as strings, so pageIndex 0 becomes page "1" with size "10". Unlike the
        // search call, this request carries no token.
        new BusinessApiClient(callback).getStoreProList(stallId, String.valueOf(pageIndex + 1), String.valueOf(10));
    }

    /**
     * 事件接收
     *
     * @param searchKeyEvent
     */
    public void onEventMainThread(SearchKeyEvent searchKeyEvent) {
        // The new key replaces the old one and paging restarts. With pageIndex 0 and listEnd
        // false, loadListData fetches page 1 through the search branch, or the full list if the
        // key is empty.
        searchKey = searchKeyEvent.getSearchKey();
        pageIndex = 0;
        listEnd = false;
        loadListData(false);
    }


}
