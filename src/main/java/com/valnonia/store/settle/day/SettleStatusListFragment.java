/*
 * Lists one day's orders filtered by a single settle status, along with the amount that belongs to
 * that status. The status code and the day's UTC midnight in milliseconds arrive under
 * settleStatus and mCurrentDate, from the arguments or from saved state. Both are handed to the
 * adapter when it is created. loadListData formats the day in UTC as yyyy-MM-dd and requests page
 * pageIndex + 1 of ten orders for that status. A success picks the waiting, settled or total
 * amount to match the status and then fills the list, while an error clears the adapter and shows
 * the no-network state.
 */
package com.valnonia.store.settle.day;

import android.os.Bundle;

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
import com.valnonia.store.settle.adapter.SettleOrderAdapter2;
import com.valnonia.store.settle.callback.OrderDetailClickListener;
import com.valnonia.store.settle.enums.SettleOrderStatus;
import symelin.FootView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;

public class SettleStatusListFragment extends LinearPagedListFragment implements OrderDetailClickListener {

    /**
     * A status code that is compared against SettleOrderStatus values and sent to the server as
     * decimal text.
     */
    private int settleStatus;
    /**
     * Milliseconds at the start of the day in UTC, not a day index.
     */
    private long currentDate;

    @Override
    protected void loadExtraBundle(Bundle savedInstanceState) {
        super.loadExtraBundle(savedInstanceState);
        Bundle args;
        if(savedInstanceState == null)
            args = getArguments();
        else
            args = savedInstanceState.getBundle(ActivityExtraKey.BUNDLE.toString());
        if(args != null){
            settleStatus = args.getInt("settleStatus");
            // Missing keys read as 0, which gives status code 0 and the date 1970-01-01.
            currentDate = args.getLong("mCurrentDate");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Both values go into the inherited bundle under the keys that loadExtraBundle reads,
        // before the super call.
        this.bundle.putInt("settleStatus",settleStatus);
        this.bundle.putLong("mCurrentDate",currentDate);
        super.onSaveInstanceState(outState);
    }

    @Override
    public int getViewId() {
        return StoreResources.LayoutRes2.settleorderdetai_fragment_layout;
    }

    @Override
    protected int getListViewId() {
        return StoreResources.IdRes2.recycle_list_view;
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        adapter.setEmptyText("没有订单哦");
    }

    @Override
    protected void loadListData(final boolean isShowDialog){
        super.loadListData(isShowDialog);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // currentDate is a day's UTC midnight, so it is printed in UTC.
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        String selectData = dateFormat.format(new Date(currentDate));
        String token = getToken();
        DataCallback<SettleOrderResponseByOrderDay> dataCallback = new DataCallback<SettleOrderResponseByOrderDay>(new SettleOrderResponseByOrderDay(),this){

            @Override
            public void onSuccess(SettleOrderResponseByOrderDay dayResponse,int responseCode){

                ((InitDataAdapter)adapter).initData(true);
                ArrayList<SettleOrderDay> listSettle = null;
                if(dayResponse != null){
                    String waitSettleAmount = MoneyUtils.rahToStr_Wan( dayResponse.getWaitSettleAmount());
                    String hasSettleAmount = MoneyUtils.rahToStr_Wan(dayResponse.getHasSettleAmount());
                    String needSettleTotalAmount = MoneyUtils.rahToStr_Wan(dayResponse.getNeedSettleTotalAmount());

                    // Only the amount matching the status reaches the adapter: TO_SETTLE gets the
                    // waiting amount, ALL gets the total and DONE gets the settled amount. Any
                    // other code sets no amount.
                    if(settleStatus == SettleOrderStatus.TO_SETTLE.intValue()){
                        ((SettleOrderAdapter2)adapter).setSettleMoney(waitSettleAmount);
                    }else if(settleStatus == SettleOrderStatus.ALL.intValue()){
                        ((SettleOrderAdapter2)adapter).setSettleMoney(needSettleTotalAmount);
                    }else if(settleStatus == SettleOrderStatus.DONE.intValue()){
                        ((SettleOrderAdapter2)adapter).setSettleMoney(hasSettleAmount);
                    }

                    listSettle = dayResponse.getList();
                }
                // A null response still reaches setListData, with a null list.
                setListData(listSettle);
            }

            @Override
            public void onAfter(int responseCode){
                super.onAfter(responseCode);
                // Both indicators are stopped, since the request may come from a refresh or from a
                // load-more.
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
        // No loading dialog is shown here, whatever isShowDialog says.
        dataCallback.setNeedDialog(false);
        // This asks for page pageIndex + 1 of ten orders, so a pageIndex of 0 asks for page 1.
        new CustomerApiImpl(dataCallback).loadSettleListByOrderDay(token,selectData,settleStatus+"",pageIndex + 1,10);
    }

    @Override
    protected BaseStatusAdapter createAdapter() {
        // The adapter is built with the status and the millisecond date.
        return new SettleOrderAdapter2(getContext(),settleStatus,currentDate,this,retryClickListener);
    }

    @Override
    public void onOrderDetailClick(SettleOrderDay order,UserTypeEnum role) {
        // Passes the viewer's role and the order's id and type, as text, to the order delivery
        // screen.
        HashMap<String,String> map = new HashMap<>();
        map.put("role",role.toString());
        map.put("orderId", String.valueOf(order.getOrderId()));
        map.put("orderType", String.valueOf(order.getOrderType()));
        startClass(StoreResources.ActivityIds.OrderDeliveryActivity,map);
    }

    @Override
    protected FootView createFootView() {
        CommonRecycleFootLoadingView commonRecycleFootLoadingView = new CommonRecycleFootLoadingView(getContext());
        commonRecycleFootLoadingView.hideFootLine();
        return commonRecycleFootLoadingView;
    }
}
