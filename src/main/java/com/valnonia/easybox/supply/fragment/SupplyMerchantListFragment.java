package com.valnonia.easybox.supply.fragment;

import android.os.Bundle;

import com.valnonia.component.baseui.BaseStatusAdapter;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.baseui.LinearPagedListFragment;
import com.valnonia.component.widgets.date.loop.LoopDateSelectEvent;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.DateObject;
import com.valnonia.core.bean.base.CommonListMode;
import com.valnonia.core.bean.easybox.SupplyMerchantListItem;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.easybox.api2.EasyBoxApiManager;
import com.valnonia.easybox.supply.adapter.SupplyMerchantAdapter;
import com.valnonia.easybox.supply.event.SupplyRefreshEvent;

import symelin.FootView;

import java.util.ArrayList;
import java.util.Calendar;

/***
 * 发货管理商家列表
 */
public class SupplyMerchantListFragment extends LinearPagedListFragment{

    private DateObject selectedDate;

    @Override
    protected void loadExtraBundle(Bundle extraBundle) {
        super.loadExtraBundle(extraBundle);
        Bundle bundle = extraBundle == null ? getArguments() : extraBundle.getBundle(ActivityExtraKey.BUNDLE.toString());
        if (bundle != null) {
            selectedDate = bundle.getParcelable(ActivityExtraKey.DATE_NOW.toString());
        }
        if (selectedDate == null) {
            Calendar calendar = Calendar.getInstance();
            int month = calendar.get(Calendar.MONTH);
            int year = calendar.get(Calendar.YEAR);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            selectedDate = new DateObject();
            selectedDate.setDate(day);
            selectedDate.setMonth(month);
            selectedDate.setYear(year);
        }
    }


    @Override
    protected BaseStatusAdapter createAdapter() {
        return new SupplyMerchantAdapter(getContext());
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        recycleView.setNoMore(true);
    }

    @Override
    protected FootView createFootView() {
        return null;
    }

    public void onEventMainThread(LoopDateSelectEvent event){
        DateObject dateObject = event.getDateSelect();
        if(dateObject != null){
            selectedDate = dateObject;
            pageIndex = 0;
            loadListData(false);
        }
    }

    //特定刷新
    public void onEventMainThread(SupplyRefreshEvent event) {
        pageIndex = 0;
        loadListData(false);
    }

    @Override
    protected void loadListData(boolean showDialog) {
        super.loadListData(showDialog);
        requestMerchantList(getToken(), selectedDate.toString("-"), showDialog);
    }

    private void requestMerchantList(String token, String dateNow, boolean showDialog) {
        DataCallback<CommonListMode<SupplyMerchantListItem>> callback = new DataCallback<CommonListMode<SupplyMerchantListItem>>(
                new CommonListMode<SupplyMerchantListItem>(new SupplyMerchantListItem()),
                this) {
            @Override
            public void onSuccess(CommonListMode<SupplyMerchantListItem> listMode, int code) {
                ((InitDataAdapter) adapter).initData(true);
                ArrayList<SupplyMerchantListItem> rows = listMode == null ? null
                        : listMode.getRows();
                setListData(rows);
                //不显示更多
                listEnd = true;
                recycleView.setNoMore(listEnd);
            }

            @Override
            public void onError(String errorMessage, String errorCode) {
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

            @Override
            public void onAfter(int code) {
                super.onAfter(code);
                recycleView.refreshComplete();
                recycleView.loadMoreComplete();
            }

        };
        callback.setNeedDialog(false);
        EasyBoxApiManager.getInstance().getEasyBoxNetApi(callback)
                .getBoxSupplyMerchantListByDay(token, dateNow);
    }

}
