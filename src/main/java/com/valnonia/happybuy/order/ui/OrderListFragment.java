/*
 * Shows a paged list of orders for one order status, loaded from the network ten rows per request,
 * and routes each row's buttons to an OrderPresenter. The status comes from the arguments or a
 * saved bundle and must be set before any load or save. A finished action, or an OrderActionParams
 * event received on the main thread, either reloads the list from the first page or drops the
 * matching row. Whenever a removal leaves the list empty, an OrderEmptyHolder event is posted.
 */
package com.valnonia.happybuy.order.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import com.valnonia.component.baseui.BaseStatusAdapter;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.core.api2.HappyBuyNetClient;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.base.CommonListMode;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.enums.OrderStatusEnum;
import com.valnonia.core.utils.EventBusUtils;
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.happybuy.AppResources;
import com.valnonia.happybuy.order.OrderActionParams;
import com.valnonia.happybuy.order.OrderActionView;
import com.valnonia.happybuy.order.OrderClickListener;
import com.valnonia.happybuy.order.OrderEmptyHolder;
import com.valnonia.happybuy.order.OrderPresenter;
import com.valnonia.happybuy.order.OrderPresenterType;
import com.valnonia.happybuy.order.adapter.OrderListAdapter;
import com.valnonia.happybuylibs.bean.order.CancelInfo;
import com.valnonia.happybuylibs.bean.order.HappyBuyOrderList;
import com.valnonia.happybuylibs.c.BaseHappyBuyActivity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

import symelin.ItemSelectListener;

/**
 * @description: 订单列表
 */
public class OrderListFragment extends BaseHappyBuyActivity implements OrderActionView, OrderClickListener, ItemSelectListener<HappyBuyOrderList> {

    /**
     * Filter for which orders are requested; its request param is sent to the server and its
     * string form is saved so it can be restored.
     */
    private OrderStatusEnum orderStatus;

    @Override
    protected BaseStatusAdapter createAdapter() {
        return new OrderListAdapter(getContext(), this, this, retryClickListener);
    }

    @Override
    protected Drawable getDivider() {
        return ContextCompat.getDrawable(getContext(), AppResources.ResDrawable.common_list_divider_10);
    }

    @Override
    protected void loadExtraBundle(Bundle bundle) {
        super.loadExtraBundle(bundle);
        // With no saved state the status is read from the arguments, otherwise from the bundle
        // nested under the BUNDLE key.
        Bundle bundle2 = bundle == null ? getArguments() : bundle.getBundle(ActivityExtraKey.BUNDLE.toString());
        if (bundle2 != null) {
            // Left unchanged when neither source yields a bundle.
            orderStatus = OrderStatusEnum.getOrderStatus(bundle2.getString(ActivityExtraKey.ORDER_TYPE.toString()));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        // Written under the same ORDER_TYPE key that loadExtraBundle reads back.
        this.bundle.putString(ActivityExtraKey.ORDER_TYPE.toString(), orderStatus.toString());
        super.onSaveInstanceState(bundle);
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        adapter.setEmptyImageResource(AppResources.ResDrawable.no_order);
        adapter.setEmptyText("没有订单");
    }

    @Override
    protected void loadListData(final boolean needDialog) {
        String token = getToken();
        // Maps the status to the numeric filter the order list API expects.
        int myIndex = orderStatus.getRequestParam();
        // The server pages from one, so pageIndex 0 requests page 1 and pageIndex 2 requests page
        // 3.
        int start = pageIndex + 1;
        int pageNum = 10;
        // The callback is seeded with an empty list model of order rows.
        DataCallback<CommonListMode<HappyBuyOrderList>> callback = new DataCallback<CommonListMode<HappyBuyOrderList>>(new CommonListMode<>(new HappyBuyOrderList()), this) {

            @Override
            public void onSuccess(CommonListMode<HappyBuyOrderList> data, int responseCode) {
                ((InitDataAdapter) adapter).initData(true);
                // A null response body yields a null list for setListData.
                ArrayList<HappyBuyOrderList> list = (data != null) ? data.getRows() : null;
                setListData(list);
            }

            @Override
            public void onAfter(int originStatusCode) {
                super.onAfter(originStatusCode);
                // Runs after every outcome, so the load-more and pull-to-refresh spinners stop
                // even when the request fails.
                recycleView.loadMoreComplete();
                recycleView.refreshComplete();
            }

            @Override
            public void onError(String msg, String code) {
                super.onError(msg, code);
                ((InitDataAdapter) adapter).initData(true);
                // Errors and connection failures both end in the no-network view, after the
                // adapter is marked as initialised.
                showNoNetwork();
            }

            @Override
            public void onConnectFail() {
                super.onConnectFail();
                ((InitDataAdapter) adapter).initData(true);
                showNoNetwork();
            }
        };
        // False for background reloads, such as the one triggered by an OrderActionParams event.
        callback.setNeedDialog(needDialog);
        HappyBuyNetClient.getInstance().getIHappyBuyNetApi(callback).getOrderList(token, myIndex, start, pageNum);
    }

    @Override
    public void onRecycleItemClick(HappyBuyOrderList data, int position) {
        if (data != null) {
            HashMap<String, String> params = new HashMap<>();
            params.put("orderCode", data.getSoCode());
            // Opens the detail screen by the class name held in a string resource and passes the
            // row's code as orderCode.
            startClass(getResources().getString(AppResources.ResString.HappyBuyOrderDetailActivity), params);
        }
    }

    /** 去支付 */
    @Override
    public void onPayClick(HappyBuyOrderList data) {
        // A new presenter is built per click with this screen as its view; the amount is formatted
        // as a string and the last argument is empty.
        new OrderPresenter(this).doSomething(OrderPresenterType.UNPAY_PAY, data.getSoCode(), MoneyUtils.rahToStr(data.getMoney()), "");
    }

    /** 确定收货 */
    @Override
    public void onTakeClick(HappyBuyOrderList data) {
        new OrderPresenter(this).doSomething(OrderPresenterType.UNRECEIPT_RECEIPT, data.getSoCode(), MoneyUtils.rahToStr(data.getMoney()), "");
    }

    /** 取消订单 */
    @Override
    public void onCancelClick(HappyBuyOrderList data) {
        new OrderPresenter(this).doSomething(OrderPresenterType.UNPAY_CANCEL, data.getSoCode(), MoneyUtils.rahToStr(data.getMoney()), "");
    }

    /** 申请退款 */
    @Override
    public void onMoenyBack(HappyBuyOrderList data) {
        new OrderPresenter(this).doSomething(OrderPresenterType.UNSEND_REFUND, data.getSoCode(), MoneyUtils.rahToStr(data.getMoney()), "");
    }

    /** 再次购买 */
    @Override
    public void onReBuyClick(HappyBuyOrderList data) {
        new OrderPresenter(this).doSomething(OrderPresenterType.SUCCESS_BUY_AGAIN, data.getSoCode(), MoneyUtils.rahToStr(data.getMoney()), "");
    }

    /** 申请退货 */
    @Override
    public void onMerchBack(HappyBuyOrderList data) {
        new OrderPresenter(this).doSomething(OrderPresenterType.SUCCESS_RETURNS, data.getSoCode(), MoneyUtils.rahToStr(data.getMoney()), "");
    }

    @Override
    public void doSomeThingEnd(String code, OrderPresenterType type, CancelInfo cancelInfo) {
        // Broadcasts on the default EventBus with a null code before the local list is updated.
        EventBus.getDefault().post(new OrderActionParams(OrderPresenterType.UNPAY_PAY, null, false));
        // Buy-again leaves the order in place; every other action drops that order's row from this
        // list.
        if (type != OrderPresenterType.SUCCESS_BUY_AGAIN) {
            removeOrderByCode(code);
            if (adapter.getListSize() == 0) {
                EventBusUtils.post(new OrderEmptyHolder());
            }
        }

    }

    /**
     * A return event restarts paging from the first page and clears the end-of-list flag so that
     * load-more works again. Any other event removes the row whose code it carries.
     */
    public void onEventMainThread(OrderActionParams params) {
        if (params != null) {
            if (params.isReturn()) {
                pageIndex = 0;
                listEnd = false;
                loadListData(false);
            } else {
                removeOrderByCode(params.getCode());
                if (adapter.getListSize() == 0) {
                    EventBusUtils.post(new OrderEmptyHolder());
                }
            }
        }
    }

    /**
     * Finds the first row whose code matches, ignoring case, and removes it. A code with no match,
     * or a null code, does nothing.
     */
    private void removeOrderByCode(String code) {
        HappyBuyOrderList orderList = null;
        // A linear scan over the adapter's rows that stops at the first match.
        for (HappyBuyOrderList data : ((OrderListAdapter) adapter).getList()) {
            if (code != null && code.equalsIgnoreCase(data.getSoCode())) {
                orderList = data;
                break;
            }
        }
        if (orderList != null) {
            removeItem(orderList);
        }
    }

    @Override
    public String getOrderId() {
        // Returns nothing; this screen does not supply an order id to the presenter.
        return null;
    }

    @Override
    public String getTotalMoney() {
        // Returns nothing; amounts are passed directly to doSomething instead.
        return null;
    }

    @Override
    public String getRefundId() {
        // Returns nothing; no refund id is tracked here.
        return null;
    }
}
