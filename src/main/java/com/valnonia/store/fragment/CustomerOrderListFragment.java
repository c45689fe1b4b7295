/*
 * Shows one customer's orders as a paged list and opens an order's delivery screen when a row is
 * tapped. newInstance packs the order type, customer id and tab into arguments. loadExtraBundle
 * reads them back from those arguments or, after a restart, from the saved bundle, and
 * onSaveInstanceState writes them under the same keys. loadListData sends these filters with the
 * page number to the customer API. Its callback feeds the rows into the paged base list and stops
 * the refresh and load-more indicators.
 */
package com.valnonia.store.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valnonia.component.baseui.BaseStatusAdapter;
import com.valnonia.component.baseui.CommonRecycleFootLoadingView;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.baseui.LinearPagedListFragment;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.base.CommonListMode;
import com.valnonia.core.bean.orderlist.CustomerOrder;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.enums.OrderTimeEnum;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.store.StoreResources;
import com.valnonia.store.adapter.CustomerOrderAdapter;
import com.valnonia.store.api.CustomerApiImpl;

import symelin.FootView;
import symelin.ItemSelectListener;

import java.util.ArrayList;
import java.util.HashMap;

public class CustomerOrderListFragment extends LinearPagedListFragment implements ItemSelectListener<CustomerOrder> {

    /**
     * Order type as text; an empty string means no type filter, which is what newInstance stores
     * when it receives 0.
     */
    private String orderType;
    private int tabIndex;
    /**
     * Time filter sent with every request; nothing here changes it from the ALL value.
     */
    private int orderTimeType = OrderTimeEnum.ALL.intValue();
    private String customerId;

    /**
     * An orderType of 0 is stored as an empty string rather than "0": 0 gives "", 3 gives "3".
     */
    public static CustomerOrderListFragment newInstance(int orderType, String customerId, int tabIndex) {
        Bundle bundle = new Bundle();
        if (orderType == 0) {
            bundle.putString("ty_pt", "");
        } else {
            bundle.putString("ty_pt", String.valueOf(orderType));
        }
        bundle.putString("cu_id", customerId);
        bundle.putInt("currentTab", tabIndex);

        CustomerOrderListFragment fragment = new CustomerOrderListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * A null savedInstanceState means a fresh start, so the values come from the newInstance
     * arguments; otherwise they come from the bundle nested under the BUNDLE key. A missing
     * "ty_pt" falls back to "".
     */
    @Override
    protected void loadExtraBundle(Bundle savedInstanceState) {
        super.loadExtraBundle(savedInstanceState);
        Bundle bundle = null;
        if (savedInstanceState == null) {
            bundle = getArguments();
        } else {
            bundle = savedInstanceState.getBundle(ActivityExtraKey.BUNDLE.toString());
        }
        if (null != bundle) {
            orderType = bundle.getString("ty_pt", "");
            tabIndex = bundle.getInt("currentTab");
            customerId = bundle.getString("cu_id");
        }
    }

    @Override
    protected Drawable getDivider() {
        return null;
    }

    @Override
    protected FootView createFootView() {
        //创建脚布局
        CommonRecycleFootLoadingView footView = new CommonRecycleFootLoadingView(getContext());
        footView.hideFootLine();
        return footView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Writes into the inherited bundle under the keys loadExtraBundle reads back, before the
        // superclass saves state.
        bundle.putString("ty_pt", orderType);
        bundle.putInt("currentTab", tabIndex);
        bundle.putString("cu_id", customerId);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected BaseStatusAdapter createAdapter() {
        return new CustomerOrderAdapter(getContext(), this, retryClickListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setCache(true);
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    protected void afterViews() {
        super.afterViews();
        adapter.setEmptyText("暂无订单数据");
        adapter.setEmptyImageResource(StoreResources.DrawableRes2.no_order);
    }

    @Override
    protected void loadListData(boolean refreshDialog) {
        // The token and stall id are read before the login check, and no request is made when
        // checkLogin fails.
        String token = getToken();
        String stallId = AppPreferences.getStallId(getContext());
        if (!checkLogin()) {
            return;
        }
        DataCallback<CommonListMode<CustomerOrder>> callback = new DataCallback<CommonListMode<CustomerOrder>>(new
                CommonListMode<CustomerOrder>(new CustomerOrder()), this) {

            @Override
            public void onSuccess(CommonListMode<CustomerOrder> result, int sysTime) {
                //去除loading和空布局 不管成功 还是失败
                ((InitDataAdapter) adapter).initData(true);
                // A null result becomes a null list for setListData; the loading state has already
                // been cleared above.
                ArrayList<CustomerOrder> data = result == null ? null : result.getRows();
                setListData(data);
            }

            @Override
            public void onError(String errorMessage, String errorCode) {
                super.onError(errorMessage, errorCode);
                //去除loading和空布局
                ((InitDataAdapter) adapter).initData(true);
                showNoNetwork();
            }

            // Runs after both success and failure, so the pull-to-refresh and load-more spinners
            // stop either way.
            @Override
            public void onAfter(int sysTime) {
                super.onAfter(sysTime);
                recycleView.refreshComplete();
                recycleView.loadMoreComplete();
            }

            @Override
            public void onConnectFail() {
                super.onConnectFail();
                showNoNetwork();
            }
        };
        // The caller decides whether a progress dialog shows for this request.
        callback.setNeedDialog(refreshDialog);
        // pageIndex counts loaded pages from zero, so the server gets a one-based page number:
        // with pageIndex 0 it asks for page 1, with ten rows per page.
        new CustomerApiImpl(callback).getCustomerOrderList(token, stallId, customerId, orderType, String.valueOf(orderTimeType), pageIndex + 1, 10);
    }


    /**
     * item的点击事件，也就是订单详情的点击事件
     *
     * @param customerOrder 选中的item
     * @param position      选中的item在列表中的位置
     */
    @Override
    public void onRecycleItemClick(CustomerOrder customerOrder, int position) {
        // The delivery screen takes string parameters, so the role, order id and order type are
        // all turned into text.
        String userRole = String.valueOf(AppPreferences.getUserRole(getContext()));
        HashMap<String, String> param = new HashMap<>();
        param.put("role", userRole);
        param.put("orderId", customerOrder.getOrderId() + "");
        param.put("orderType", String.valueOf(customerOrder.getOrderType()));
        startClass(StoreResources.ActivityIds.OrderDeliveryActivity, param);
    }
}
