/*
 * Shows a paged list of return orders for the current role and, when one is given, a single order
 * id. loadExtraBundle restores the role and order id. createAdapter builds a RefundOrderAdapter
 * with this fragment as its listeners, and loadListData requests each next page. An event-bus
 * event restarts paging from the first page; tapping an item opens the return detail, and onClick
 * opens the user's order list.
 */
package com.valnonia.order.returngoods.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import com.valnonia.component.baseui.BaseStatusAdapter;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.baseui.LinearPagedListFragment;
import com.valnonia.component.listener.ItemSelectListener;
import com.valnonia.core.ApiManager;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.EventBusObject;
import com.valnonia.core.bean.base.CommonListMode;
import com.valnonia.core.bean.returngoods.RefundOrder;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.enums.UserTypeEnum;
import com.valnonia.order.OrderResources;
import com.valnonia.order.returngoods.adapter.RefundOrderAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import symelin.OnRecycleItemClickListener;

/**退货单列表*/
public class RefundOrderFragment extends LinearPagedListFragment implements View.OnClickListener, ItemSelectListener<RefundOrder>, OnRecycleItemClickListener<RefundOrder>{
    private UserTypeEnum userType;
    private String orderId;
    @Override
    protected Drawable getDivider() {
        // Returning null gives the list no divider drawable.
        return null;
    }

    @Override
    protected BaseStatusAdapter createAdapter() {
        // Uses the userType that loadExtraBundle set, and passes this fragment as three of the
        // adapter's listeners.
        return new RefundOrderAdapter(getContext(), userType, this,this, this);
    }

    @Override
    protected void loadExtraBundle(Bundle savedInstanceState) {
        super.loadExtraBundle(savedInstanceState);
        Bundle bundle = null;
        if (savedInstanceState == null) {
            bundle = getArguments();
        } else {
            bundle = savedInstanceState.getBundle(ActivityExtraKey.BUNDLE.toString());
        }
        String role = null;
        if (bundle!=null){
            role = bundle.getString(ActivityExtraKey.USER_TYPE.toString());
            orderId = bundle.getString(ActivityExtraKey.ORDER_ID.toString());
        }
        // A missing role or missing bundle passes null here, and BUY is given as the fallback.
        userType = UserTypeEnum.getUserType(role, UserTypeEnum.BUY);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Writes into the inherited bundle field; the role is skipped when userType is null.
        bundle.putString(ActivityExtraKey.ORDER_ID.toString(), orderId);
        if (userType!=null){
            bundle.putString(ActivityExtraKey.USER_TYPE.toString(),userType.toString());
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        // Text, image and button label for the state shown on network errors, the same ones used
        // for the empty list.
        adapter.setNetErrorButton("去看看我的订单");
        adapter.setNetErrorImageResource(OrderResources.Drawable.no_order);
        adapter.setNetErrorText("暂时还没有退货单");
    }

    @Override
    public void onClick(View v) {
        HashMap<String, String> args = new HashMap<>();
        // Sends the role and marks the launch as coming from this list with fromMyFragment set to
        // "1".
        args.put("role", userType.toString());
        args.put("fromMyFragment", "1");
        startClass(OrderResources.StringRes2.ordeList, args);
    }

    public void onEventMainThread(EventBusObject object) {
        if(object != null){
            // Any non-null event resets paging to the first page and reloads without a progress
            // dialog, since forceAction is false.
            pageIndex = 0;
            listEnd = false;
            loadListData(false);
        }
    }
    @Override
    protected void loadListData(boolean forceAction) {
        String token = getToken();
        DataCallback<CommonListMode<RefundOrder>> dataResultCallback = new DataCallback<CommonListMode<RefundOrder>>(new CommonListMode<>(new RefundOrder()), this) {

            @Override
            public void onSuccess(CommonListMode<RefundOrder> retListData, int id) {
                ((InitDataAdapter) adapter).initData(true);
                ArrayList<RefundOrder> orderList = null;
                if (retListData != null) {
                    orderList = retListData.getRows();
                }
                setListData(orderList);
                // Checked after setListData, so an empty result shows the empty state with the
                // no_order image.
                if (adapter.getListSize() == 0) {
                    showErrorState(OrderResources.Drawable.no_order,
                            "暂时还没有退货单", "去看看我的订单");
                }
            }

            @Override
            public void onConnectFail() {
                super.onConnectFail();
                ((InitDataAdapter) adapter).initData(true);
                // Both a connection failure and a server error reset the adapter and show the
                // no-network state.
                showNoNetwork();
            }

            @Override
            public void onError(String msg, String retCode) {
                super.onError(msg, retCode);
                ((InitDataAdapter) adapter).initData(true);
                showNoNetwork();
            }

            @Override
            public void onAfter(int taskId) {
                super.onAfter(taskId);
                // Runs after every outcome, so the refresh and load-more indicators both stop.
                recycleView.loadMoreComplete();
                recycleView.refreshComplete();
            }
        };
        // The progress dialog appears only when forceAction is true.
        dataResultCallback.setNeedDialog(forceAction);
        // Pages sent to the server start at 1, so pageIndex 0 asks for page 1; the role is sent as
        // its intValue.
        ApiManager.getInstance().getOrderNetApi(dataResultCallback).getRefundOrderList(token, pageIndex + 1,userType.intValue(),orderId);
    }

    @Override
    public void itemSelect(RefundOrder bean) {
        HashMap<String, String> args = new HashMap<>();
        args.put("role", userType.toString());
        args.put("refundId",bean.getSoRefundId());
        startClass(OrderResources.StringRes2.RefundDetailActivity,args);
    }

    @Override
    public void onRecycleItemClick(RefundOrder bean, int position) {
        HashMap<String, String> args = new HashMap<>();
        args.put("role", userType.toString());
        args.put("refundId",bean.getSoRefundId());
        startClass(OrderResources.StringRes2.RefundDetailActivity,args);
    }
}
