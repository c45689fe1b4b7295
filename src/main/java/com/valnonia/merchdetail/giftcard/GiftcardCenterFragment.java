/*
 * Shows the paged list of gift cards for sale in a two-column grid, and turns a confirmed purchase
 * into an order before opening the payment screen. loadListData requests page pageIndex + 1 with a
 * page size of 10. On success the rows go to setListData; on failure the no-network state is
 * shown; in every case onAfter ends both the refresh and the load-more indicators. The fragment is
 * both listeners for its adapter. itemSelect, reached from the dialog's confirm button, creates an
 * order only when the buy count is nonzero, and onRecycleItemClick opens the product detail page.
 * After an order is saved, openPayPage builds the payment parameters from the single order or from
 * the parent order and then finishes the host activity.
 */
package com.valnonia.merchdetail.giftcard;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.util.TypedValue;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.valnonia.component.listener.ItemSelectListener;
import com.valnonia.component.baseui.BaseStatusAdapter;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.baseui.recycleview.RecycleListFragment;
import com.valnonia.core.api3.MerchandiseRequest;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.OrderConfirm;
import com.valnonia.core.bean.OrderItem;
import com.valnonia.core.bean.giftcard.GiftcardCenterEntity;
import com.valnonia.core.bean.giftcard.GiftcardCenterGlobalData;
import com.valnonia.core.utils.AnalyticsHelper;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.merchdetail.R;

import java.util.ArrayList;
import java.util.HashMap;

import symelin.FootView;
import symelin.GridSpacingItemDecoration;
import symelin.OnRecycleItemClickListener;

/**
 * 礼品卡中心
 */
public class GiftcardCenterFragment extends RecycleListFragment
        implements ItemSelectListener<GiftcardCenterEntity>, OnRecycleItemClickListener<GiftcardCenterEntity> {

    /**
     * The arguments bundle is empty; nothing is read from it.
     */
    public static GiftcardCenterFragment newInstance() {
        Bundle args = new Bundle();
        GiftcardCenterFragment fragment = new GiftcardCenterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseStatusAdapter createAdapter() {
        // Passes this twice: once as the ItemSelectListener for dialog confirms, once as the cell
        // click listener.
        return new GiftcardCenterAdapter(getContext(), this, this);
    }

    @Override
    protected LinearLayoutManager createLayoutManager() {
        // GridLayoutManager is a subclass of LinearLayoutManager, so it fits the declared return
        // type; it lays the cards out in 2 columns.
        return new GridLayoutManager(getContext(), 2);
    }

    @Override
    protected FootView createEmptyView() {
        return createEmptyButtonView("没有在售的礼品卡\n去首页看看吧！", R.drawable.no_content, "去首页", backToMainListener);
    }

    @Override
    protected GridSpacingItemDecoration createItemDecoration() {
        // Converts 5dp to pixels for the current screen, truncated to an int; at density 2.0 this
        // gives 10px.
        int space = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getContext().getResources().getDisplayMetrics());
        return new GridSpacingItemDecoration(1, space, space);
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        recycleView.setBackgroundResource(R.color.main_bg);
    }

    private View.OnClickListener backToMainListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            goToMainActivity(0);
        }
    };

    @Override
    protected void loadListData(boolean isRefresh) {
        // The callback is given an empty GiftcardCenterGlobalData and this fragment; the overrides
        // below call super first except in onSuccess.
        DataCallback<GiftcardCenterGlobalData> callback = new DataCallback<GiftcardCenterGlobalData>(new GiftcardCenterGlobalData(), this) {
            @Override
            public void onSuccess(GiftcardCenterGlobalData result, int flag) {
                ((InitDataAdapter) adapter).initData(true);
                // A null result leaves list null, and that null is passed to setListData as it is.
                ArrayList<GiftcardCenterEntity> list = null;
                if (result != null) {
                    list = result.getRows();
                }
                setListData(list);

            }

            @Override
            public void onAfter(int flag) {
                super.onAfter(flag);
                // Both indicators are stopped on every completion, because the same callback
                // serves both pull-to-refresh and load-more.
                recycleView.loadMoreComplete();
                recycleView.refreshComplete();
            }

            @Override
            public void onError(String errorMessage, String errorCode) {
                // Marks the adapter's data as initialised even on failure before the no-network
                // view is shown, the same as onSuccess and onConnectFail do.
                super.onError(errorMessage, errorCode);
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
        // The loading dialog is shown only for a refresh, not for a load-more.
        callback.setNeedDialog(isRefresh);
        MerchandiseRequest merchandiseRequest = new MerchandiseRequest(callback);
        // pageIndex is zero-based here, so pageIndex 0 asks for page 1; the page size is sent as
        // the string "10".
        merchandiseRequest.getGiftcardCenterList(getToken(), pageIndex + 1, String.valueOf(10));
    }

    private void createOrder(GiftcardCenterEntity giftcardEntity) {
        MerchandiseRequest request = new MerchandiseRequest(new DataCallback<OrderConfirm>(new OrderConfirm(), this) {
            @Override
            public void onSuccess(OrderConfirm result, int flag) {
                openPayPage(result);
            }
        });
        // The buy count and SKU id are sent as strings built by concatenation, e.g. 3 and 1024
        // become "3" and "1024".
        request.saveGiftcardOrder(getToken(), giftcardEntity.getBuyNum() + "", giftcardEntity.getSkuId() + "");
    }

    private void openPayPage(OrderConfirm orderConfirm) {
        // A null result or an empty order list does nothing: there is no navigation and the
        // activity is not finished.
        if (orderConfirm != null) {
            ArrayList<OrderItem> dataList = orderConfirm.getOrders();
            if (dataList != null && dataList.size() != 0){
                OrderItem orderItem = dataList.get(0);
                StringUtils2.rahToStr(orderConfirm.getTotalMoney() - orderConfirm.getDiscountMoney());
                AnalyticsHelper.onEventBuyClick("confirmOrder_Success",getContext(),"onlineOrder",null);
                HashMap<String, String> hashMap = new HashMap<String, String>();
                // With one order, the payment parameters use that order's code, id and money. With
                // several orders, they use the parent order's code and id and a total of
                // totalMoney minus discountMoney, e.g. 100 - 20 gives 80 before rahToStr formats
                // it. In both cases productPrice comes from the first order.
                if (dataList.size() == 1){
                    //单个订单
                    String orderCode = orderItem.code;
                    String orderId = String.valueOf(orderItem.id);
                    String orderPrice = StringUtils2.rahToStr(orderItem.money);
                    String orderName = orderConfirm.getProductName();
                    String productPrice = StringUtils2.rahToStr(orderItem.productMoney);
                    hashMap.put("code", orderCode);
                    hashMap.put("id", orderId);
                    hashMap.put("totalMoney", orderPrice);
                    hashMap.put("productName", orderName);
                    hashMap.put("productPrice", productPrice);
                    hashMap.put("single", "true");
                    hashMap.put("orderType","0");
                }else if (dataList.size() > 1){
                    //多个订单
                    String parentCode = orderConfirm.getParentOrderCode();
                    String parentId = orderConfirm.getParentOrderId();
                    String orderPrice = StringUtils2.rahToStr(orderConfirm.getTotalMoney() - orderConfirm.getDiscountMoney());
                    String orderName = orderConfirm.getProductName();
                    String productPrice = StringUtils2.rahToStr(orderItem.productMoney);
                    hashMap.put("code", parentCode);
                    hashMap.put("id", parentId);
                    hashMap.put("totalMoney", orderPrice);
                    hashMap.put("productName", orderName);
                    hashMap.put("productPrice", productPrice);
                    hashMap.put("single", "false");
                    hashMap.put("orderType","0");
                }
                // The payment screen is started first; the host activity is then finished only if
                // the fragment is still attached.
                startClass(R.string.PayTypeShowActivity,hashMap);
                if (getActivity() != null) getActivity().finish();
            }
        }
    }

    @Override
    public void itemSelect(GiftcardCenterEntity entity) {
        // A buy count of 0 only shows a toast, and no order request is sent.
        if (entity.getBuyNum() == 0) {
            toast(getString(R.string.toast_gift_input_buy_count));
        } else {
            createOrder(entity);
        }
    }

    @Override
    public void onRecycleItemClick(GiftcardCenterEntity data, int viewId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("Count", "Count");
        AnalyticsHelper.onEvent(getContext(), "viewDetail", map);
        // The detail page is opened with the card's pmInfoId under the key "merchId".
        startClass(R.string.MerchDetailActivity, getHashObj(new String[]{"merchId", String.valueOf(data.getPmInfoId())}));

    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name is the simple class name of the host context, so onPageStart here and
        // onPageEnd in onPause report the same name.
        MobclickAgent.onPageStart(getContext().getClass().getSimpleName());//统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getContext().getClass().getSimpleName());//统计页面
    }
}
