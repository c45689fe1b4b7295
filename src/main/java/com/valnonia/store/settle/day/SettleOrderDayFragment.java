/*
 * Shows the settlement summary and the paged order list for one day, given as a UTC day index
 * under selectDate. loadExtraBundle restores the index from the arguments or from saved state,
 * createAdapter hands it to the adapter, and loadListData requests page pageIndex + 1 of ten
 * orders for every status. A successful response fills the adapter's three amounts, the settled,
 * pending and total summary rows, and the list. An error clears the adapter and shows the
 * no-network state. Each summary row's detail button, an order row and the quick-release action
 * each open another screen through startClass.
 */
package com.valnonia.store.settle.day;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.valnonia.component.baseui.BaseStatusAdapter;
import com.valnonia.component.baseui.CommonRecycleFootLoadingView;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.baseui.LinearPagedListFragment;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.settle.SettleOrderDay;
import com.valnonia.core.bean.settle.SettleOrderResponseByOrderDay;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.enums.UserTypeEnum;
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.store.StoreResources;
import com.valnonia.store.api.CustomerApiImpl;
import com.valnonia.store.settle.adapter.SettleOrderAdapter;
import com.valnonia.store.settle.callback.OrderDetailClickListener;
import com.valnonia.store.settle.callback.SettleClickListener;
import com.valnonia.store.settle.enums.SettleOrderStatus;
import symelin.FootView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;

public class SettleOrderDayFragment extends LinearPagedListFragment implements OrderDetailClickListener,SettleClickListener {

    // Selected day, counted in days since the epoch
    private int selectDate;
    private View listHeadView;

    private View settledView;
    private View toSettleView;
    private View settleAllView;

    @Override
    protected void loadExtraBundle(Bundle savedInstanceState) {
        super.loadExtraBundle(savedInstanceState);
        Bundle args;
        // With no saved state the value comes from the arguments set by whoever created the
        // fragment. After recreation it comes from the bundle stored under the BUNDLE key.
        if(savedInstanceState == null)
            args = getArguments();
        else
            args = savedInstanceState.getBundle(ActivityExtraKey.BUNDLE.toString());

        if(args != null){
            // getInt yields 0 when the key is missing, which means day 0, the first of January
            // 1970.
            selectDate = args.getInt("selectDate");
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Written into the inherited bundle before the super call, under the same key that
        // loadExtraBundle reads.
        this.bundle.putInt("selectDate",selectDate);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected int getListViewId() {
        return StoreResources.IdRes2.recycle_list_view;
    }

    @Override
    protected BaseStatusAdapter createAdapter() {
        // The adapter gets the day and this fragment as both the order-detail and the settle click
        // listener, along with the retry and quick-release listeners.
        return new SettleOrderAdapter(getActivity(),selectDate,this,this,retryClickListener,quickReleaseListener);
    }

    @Override
    public int getViewId() {
        return StoreResources.LayoutRes2.fragment_recycle_list_settle_account_day;
    }

    @Override
    protected void afterViews(){
        super.afterViews();

        adapter.setEmptyText("没有订单哦");

        listHeadView = findViewById(StoreResources.IdRes2.list_head_view);
        // The list header starts hidden and is shown only when a load leaves the list empty.
        listHeadView.setVisibility(View.GONE);

        settledView = findViewById(StoreResources.IdRes2.view_settled);
        toSettleView = findViewById(StoreResources.IdRes2.view_to_settled);
        settleAllView = findViewById(StoreResources.IdRes2.view_settle_all);


        // Only the total row's amount is coloured orange.
        TextView tAll = (TextView) settleAllView.findViewById(StoreResources.IdRes2.txt_money_acount);
        tAll.setTextColor(getResources().getColor(StoreResources.ColorRes2.color_orange));


        // Each row's button opens the detail screen for its own status and the current day.
        // setMoneyText later disables any button whose amount is not positive.
        settledView.findViewById(StoreResources.IdRes2.btn_view_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSettleClick(SettleOrderStatus.DONE,selectDate);
            }
        });
        toSettleView.findViewById(StoreResources.IdRes2.btn_view_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSettleClick(SettleOrderStatus.TO_SETTLE,selectDate);
            }
        });
        settleAllView.findViewById(StoreResources.IdRes2.btn_view_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSettleClick(SettleOrderStatus.ALL,selectDate);
            }
        });

        setLabel(settledView, "已结算");
        setLabel(toSettleView, "待结算");
        setLabel(settleAllView, "应结算总计");
    }

    @Override
    protected void loadListData(final boolean isShowDialog){
        super.loadListData(isShowDialog);

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Day index times 86,400,000 gives UTC midnight; for example, day 19674 becomes
        // 1,699,833,600,000 ms. It is printed in UTC, so the date asked for is the one shown.
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        String selectData = dateFormat.format(new Date(selectDate * 86400000L));
        String token = getToken();
        DataCallback<SettleOrderResponseByOrderDay> dataCallback = new DataCallback<SettleOrderResponseByOrderDay>(new SettleOrderResponseByOrderDay(),this){

            @Override
            public void onSuccess(SettleOrderResponseByOrderDay responseMonth, int responseCode){
            ((InitDataAdapter)adapter).initData(true);
            ArrayList<SettleOrderDay> listSettle = null;
            // With a null response the amounts stay as they were and setListData receives null.
            if(responseMonth != null){
                listSettle = responseMonth.getList();
                double waitSettleAmount = responseMonth.getWaitSettleAmount();
                double hasSettleAmount = responseMonth.getHasSettleAmount();
                double needSettleTotalAmount = responseMonth.getNeedSettleTotalAmount();

                ((SettleOrderAdapter) adapter).setMoneyAll(needSettleTotalAmount);
                ((SettleOrderAdapter) adapter).setMoneyHas(hasSettleAmount);
                ((SettleOrderAdapter) adapter).setMoneyWait(waitSettleAmount);

                setMoneyText(settledView,hasSettleAmount);
                setMoneyText(settleAllView,needSettleTotalAmount);
                setMoneyText(toSettleView, waitSettleAmount);
            }
                setListData(listSettle);

            // The header is decided after setListData, from the adapter's size, so it reflects the
            // list as it now stands.
            if(adapter.getListSize() == 0){
                listHeadView.setVisibility(View.VISIBLE);
            }else{
                listHeadView.setVisibility(View.GONE);
            }
        }

            @Override
            public void onAfter(int responseCode){
            super.onAfter(responseCode);
            // Both the load-more and the pull-to-refresh indicators are stopped, since either
            // could have started this request.
            recycleView.loadMoreComplete();
            recycleView.refreshComplete();
        }

            @Override
            public void onError(String msg, String errCode){
            super.onError(msg, errCode);
            ((InitDataAdapter)adapter).initData(true);
            showNoNetwork();
        }
        };

        // The loading dialog appears only when the caller asks for it.
        dataCallback.setNeedDialog(isShowDialog);

        // Pages are requested as pageIndex + 1, so a pageIndex of 0 asks for page 1. Each page
        // holds ten orders, always with status ALL.
        new CustomerApiImpl(dataCallback).loadSettleListByOrderDay(token,selectData,SettleOrderStatus.ALL.toString(),pageIndex + 1,10);
    }

    private void setLabel(View v, String label){
        TextView tLabel = (TextView) v.findViewById(StoreResources.IdRes2.txt_label);
        tLabel.setText(label);
    }

    private void setMoneyText(View v, double money){
        // An amount of zero or less disables the row's detail button. The text is MoneyUtils'
        // formatting followed by the yuan sign.
        v.findViewById(StoreResources.IdRes2.btn_view_detail).setEnabled(money > 0);
        ((TextView) v.findViewById(StoreResources.IdRes2.txt_money_acount)).setText(MoneyUtils.rahToStr_Wan(money) + "元");
    }

    @Override
    public void onSettleClick(SettleOrderStatus status,long time) {
        HashMap<String,String> map = new HashMap<>();
        map.put("type",status.toString());
        // Turns the day index back into its UTC midnight in milliseconds, passed as text: day
        // 19675 gives 1,699,920,000,000.
        map.put("time",String.valueOf(24L * time * 60L * 60L * 1000L));
        startClass(getString(StoreResources.ActivityIds.SettleOrderDetailActivity),map);
    }

    @Override
    public void onOrderDetailClick(SettleOrderDay order,UserTypeEnum role) {
        HashMap<String,String> map = new HashMap<>();
        map.put("role",role.toString());
        // Only the order's id and type and the viewer's role are passed on.
        map.put("orderId", String.valueOf(order.getOrderId()));
        map.put("orderType",String.valueOf(order.getOrderType()));
        startClass(StoreResources.ActivityIds.OrderDeliveryActivity,map);
    }

    private View.OnClickListener quickReleaseListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            HashMap<String,String> map  = new HashMap<>();
            // The quick-release screen is opened with fromStatus set to the text 1.
            map.put("fromStatus","1");
            startClass(getString(StoreResources.ActivityIds.QuickReleaseActivity),map);
        }
    };

    @Override
    protected FootView createFootView() {
        // The loading footer is created with its divider line hidden.
        CommonRecycleFootLoadingView commonRecycleFootLoadingView = new CommonRecycleFootLoadingView(getContext());
        commonRecycleFootLoadingView.hideFootLine();
        return commonRecycleFootLoadingView;
    }
}
