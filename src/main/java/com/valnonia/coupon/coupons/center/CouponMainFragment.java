/*
 * Shows the coupon home screen as a tree list holding one CouponTreeItem built from a getCartHome
 * response. afterViews sets up an XRecyclerView with pull-to-refresh only, then starts the first
 * load. Each refresh, and each EventBus object of type 19001, runs getDataInfo again. A successful
 * load replaces the list contents with a new item and pushes it to the TreeAdapter, and onAfter
 * stops the refresh indicators once the request finishes.
 */
package com.valnonia.coupon.coupons.center;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import com.valnonia.component.baseui.BaseUiFragment;
import com.valnonia.component.treerecycler.adpater.TreeAdapter;
import com.valnonia.component.treerecycler.adpater.TreeRecyclerViewType;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.EventBusObject;
import com.valnonia.core.bean.coupon.CouponMainBean;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.coupon.CouponR;
import com.valnonia.coupon.api.CouponApiImpl;
import com.valnonia.coupon.coupons.tree.CouponTreeItem;

import java.util.ArrayList;

import symelin.XRecyclerView;

public class CouponMainFragment extends BaseUiFragment {

    private TreeAdapter<CouponTreeItem> adapter;
    private XRecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private ArrayList<CouponTreeItem> coupons;
    private BaseActivity host;

    @Override
    public int getViewId() {
        return CouponR.LayoutRes2.fragment_coupon_main;
    }

    @Override
    protected void afterViews() {

        // Keeps this fragment as a BaseActivity reference, because inside the callback "this"
        // means the callback, and CouponTreeItem needs the host.
        host = this;
        setupRecyclerView();
    }

    private void setupRecyclerView() {

        recyclerView = (XRecyclerView) findViewById(CouponR.IdRes2.coupon_recyclerView);
        recyclerView.setLoadingMoreEnabled(false); //禁用加载更多

        recyclerView.setLayoutManager(layoutManager = new LinearLayoutManager(getContext()));

        // On first setup coupons is still null, so the adapter starts empty until the first load
        // fills it.
        adapter = new TreeAdapter<CouponTreeItem>(this, coupons, TreeRecyclerViewType.SHOW_ALL);
        adapter.setDatas(coupons);
        recyclerView.setAdapter(adapter);

        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

                getDataInfo();
            }

            @Override
            public void onLoadMore() {

            }
        });

        getDataInfo();
    }

    /**
     * 获取优惠券数据
     */
    public void getDataInfo() {

        if (checkLogin()) {


            String token = AppPreferences.getToken(getContext());
            // A load needs both a login and a non-empty stored token; without either, no request
            // is sent.
            if (!TextUtils.isEmpty(token)) {

                new CouponApiImpl(new DataCallback<CouponMainBean>(new CouponMainBean(), this) {
                    @Override
                    public void onSuccess(CouponMainBean entity, int resultCode) {

                        if (entity != null) {
                            CouponTreeItem cartTreeItem = new CouponTreeItem(entity, host);

                            // The same list instance is cleared and reused, so after a success it
                            // holds exactly one item. A null entity leaves the previous data
                            // shown.
                            if (coupons != null) {

                                coupons.clear();
                            } else {
                                coupons = new ArrayList<>();
                            }


                            coupons.add(cartTreeItem);
                            adapter.setDatas(coupons);

                        }

                    }

                    @Override
                    public void onAfter(int resultCode) {
                        super.onAfter(resultCode);
                        // The null check covers the request finishing before the view has been set
                        // up.
                        if (recyclerView != null) {
                            recyclerView.loadMoreComplete();
                            recyclerView.refreshComplete();
                        }
                    }
                }).getCartHome(token);
            }
        }
    }

    /**
     * 接收eventBus，刷新优惠券界面
     */
    public void onEventMainThread(EventBusObject eventBusObject) {
        if (eventBusObject != null) {
            // Only type 19001 triggers a reload; null objects and all other types are ignored.
            if (eventBusObject.getType() == 19001) {
                getDataInfo();
            }
        }
    }
}
