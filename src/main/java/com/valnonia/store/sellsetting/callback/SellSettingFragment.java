/*
 * Paged product list for mix-sale setup in which a row tap toggles that product's mix-sale flag on
 * the server. The query conditions (product id, name, store type id, mix type) are read from and
 * reset on the host activity, which must implement ProductSearchTarget. loadListData picks a by-id
 * query when a product id is set and a by-filter query otherwise. onRefresh clears the id first,
 * and when one was set it also restores the stored filters to their defaults. A successful toggle
 * updates the row in place, or reloads from the first page when the mix type is not "1".
 */
package com.valnonia.store.sellsetting.callback;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.valnonia.component.baseui.BaseStatusAdapter;
import com.valnonia.component.baseui.CommonRecycleFootLoadingView;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.baseui.LinearPagedListFragment;
import com.valnonia.component.listener.ItemSelectListener;
import com.valnonia.core.ApiManager;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.base.CommonListMode;
import com.valnonia.core.bean.base.CommonMode;
import com.valnonia.core.bean.store.GoodSearchBean;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.store.StoreResources;
import com.valnonia.store.adapter.GoodSearchAdapter;
import com.valnonia.store.sellsetting.ProductSearchTarget;

import java.util.ArrayList;
import java.util.HashMap;

import symelin.FootView;

public class SellSettingFragment extends LinearPagedListFragment implements ItemSelectListener<GoodSearchBean> {

    private ProductSearchTarget host;




    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // If the context is not a ProductSearchTarget, the exception is swallowed and host
            // stays null, yet loadListData, onRefresh and itemSelect all read host.
            host = (ProductSearchTarget) context;
        } catch (Exception e) {
        }
    }

    @Override
    protected BaseStatusAdapter createAdapter() {
        // Passing this as the ItemSelectListener routes row taps to itemSelect; the adapter also
        // gets the inherited retry listener and the quick-release listener.
        return new GoodSearchAdapter(getContext(), this, retryClickListener,quickReleaseListener);
    }


    @Override
    protected void afterViews() {
        super.afterViews();
            adapter.setEmptyText("您还没有上传商品");
            adapter.setEmptyButtonText("上传商品");
    }

    @Override
    protected Drawable getDivider() {
        return null;
    }


    @Override
    protected FootView createFootView() {
        CommonRecycleFootLoadingView footLoadingView = new CommonRecycleFootLoadingView(getContext());
        footLoadingView.hideFootLine();
        return footLoadingView;
    }
    private View.OnClickListener quickReleaseListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Opens the quick-release screen with fromStatus set to "1" as an extra.
            HashMap<String,String> extras = new HashMap<>();
            extras.put("fromStatus","1");
            startClass(getString(StoreResources.ActivityIds.QuickReleaseActivity), extras);
        }
    };
    @Override
    protected void loadListData(boolean showDialog) {
        super.loadListData(showDialog);

        // Success and error both call initData(true) on the adapter before the list or no-network
        // state is shown; a null response is passed on as a null row list.
        DataCallback<CommonListMode<GoodSearchBean>> dataCallback = new DataCallback<CommonListMode<GoodSearchBean>>(new CommonListMode<GoodSearchBean>(new GoodSearchBean()), this) {
            @Override
            public void onSuccess(CommonListMode<GoodSearchBean> data, int ret) {
                ((InitDataAdapter) adapter).initData(true);
                ArrayList<GoodSearchBean> goodSearchBeans = null;
                if (data != null) {
                    goodSearchBeans = data.getRows();
                }
                setListData(goodSearchBeans);
            }

            @Override
            public void onError(String errorInfo, String errorCode) {
                super.onError(errorInfo, errorCode);
                ((InitDataAdapter) adapter).initData(true);
                showNoNetwork();
            }

            @Override
            public void onAfter(int ret) {
                super.onAfter(ret);
                // Ends both the load-more and pull-to-refresh indicators, because the same loader
                // serves both gestures.
                recycleView.loadMoreComplete();
                recycleView.refreshComplete();
            }

            @Override
            public void onConnectFail() {
                super.onConnectFail();
                showNoNetwork();
            }
        };
        dataCallback.setNeedDialog(showDialog);

        String classId = host.getProductId();
        String token = getToken();
        String productName=host.getProductName();
        String storeTypeId=host.getStoreTypeId();
        String mixType=host.getMixType();

        // A non-empty product id wins and every filter is sent blank; otherwise the store type,
        // name and mix type are used. The page sent is pageIndex + 1 with size 10, so pageIndex 0
        // requests page 1.
        if(!TextUtils.isEmpty(classId)) {
            ApiManager.getInstance().getIStoreCategoryApi(dataCallback).getProdListForSetMixSale(token, "", classId, "", "", pageIndex + 1, 10);
        }else  {
            ApiManager.getInstance().getIStoreCategoryApi(dataCallback).getProdListForSetMixSale(token, storeTypeId, "", productName, mixType, pageIndex + 1, 10);
        }
    }

    @Override
    public void onRefresh() {
         String classId = host.getProductId();
            // Only when a product id was set are the stored search key, store type, name and
            // category selections cleared and the mix type reset to "1".
            if(!TextUtils.isEmpty(classId)) {
                //清空存储的条件
                host.setSearchKey("");
                host.setMixType("1");
                host.setStoreTypeId("");
                host.setProductName("");
                host.clearSettingCtgySparseArray();
            }

        // The id is always cleared, so the reload started by super.onRefresh takes the filter
        // branch.
        host.setProductId("");
        super.onRefresh();
    }

    @Override
    public void itemSelect(final GoodSearchBean item) {
        String token = AppPreferences.getToken(getContext());
        DataCallback<CommonMode<String>> dataCallback = new DataCallback<CommonMode<String>>(new CommonMode<String>(), this) {
            @Override
            public void onSuccess(CommonMode<String> data, int ret) {
                // The response can arrive after the fragment is detached; isAdded keeps it from
                // touching the adapter or host then.
                if (isAdded()) {
                    // (x + 1) % 2 flips the flag: 0 becomes 1 and 1 becomes 0. The item is changed
                    // only here, after the server accepted the value sent.
                    int status = (item.getCanMixSale() + 1) % 2;
                    item.setCanMixSale(status);
                    ((GoodSearchAdapter) adapter).updateItem(item);
                    adapter.notifyDataSetChanged();
                    // For any mix type other than "1" the list is reset to page 0 and reloaded
                    // with a dialog instead of keeping the in-place row update.
                    if(! TextUtils.equals(host.getMixType(),"1")){
                        pageIndex=0;
                        listEnd=false;
                        loadListData(true);
                    }

                }
            }

            @Override
            public void onError(String errorMsg, String code) {
                super.onError(errorMsg, code);
                ToastUtils.toastShow(getContext(), errorMsg, StoreResources.DrawableRes2.tip_info_xhdip);
            }
        };
        // The flipped value is computed from the item as it is before the request, the same
        // expression used on success.
        ApiManager.getInstance().getIStoreCategoryApi(dataCallback).setProdMixSale(token, String.valueOf((item.getCanMixSale() + 1) % 2), item.getMerchId());
    }




}
