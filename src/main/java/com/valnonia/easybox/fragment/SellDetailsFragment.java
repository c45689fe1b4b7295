/*
 * Shows the details of one record, identified by recordId, from a single request. One response
 * fills both the header fields (total value, remaining value, buyer name and payment time) and the
 * list of line items. Pull-refresh and load-more are both switched off, so the data is fetched
 * only by loadListData.
 */
package com.valnonia.easybox.fragment;

import android.os.Bundle;
import android.widget.TextView;

import com.valnonia.component.baseui.BaseStatusAdapter;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.baseui.LinearPagedListFragment;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.easybox.BoxSupplyApplyDetail;
import com.valnonia.core.bean.easybox.BoxSupplyApplyDetailListItem;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.utils.DateUtils;
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.easybox.EasyBoxResources;
import com.valnonia.easybox.adapter.TransferInfoAdapter;
import com.valnonia.easybox.api2.EasyBoxApiManager;

import java.util.ArrayList;

import okhttp3.Call;

public class SellDetailsFragment extends LinearPagedListFragment {

    /**
     * Read from the "recordId" key in loadExtraBundle and sent with the detail request. It stays
     * null if no bundle is found.
     */
    private String recordId;
    private TextView totalValueView;
    private TextView surplusValueView;
    private TextView nameView;
    private TextView timeView;

    @Override
    protected BaseStatusAdapter createAdapter() {
        return new TransferInfoAdapter(getContext(), retryClickListener);
    }

    @Override
    public int getViewId() {
        return EasyBoxResources.LayoutRes2.activity_sell_details;
    }

    @Override
    protected int getListViewId() {
        return EasyBoxResources.IdResources.recycle_list_view;
    }

    @Override
    protected void loadExtraBundle(Bundle savedInstanceState) {
        super.loadExtraBundle(savedInstanceState);

        //获取Bundle,通过getArguments获取
        //或者通过onSaveInstanceState方法保存的
        Bundle bundle = null;
        if(savedInstanceState == null){
            bundle = getArguments();
        }else{
            bundle = savedInstanceState.getBundle(ActivityExtraKey.BUNDLE.toString());
        }

        if(bundle != null)
        {
            // This key is a plain string literal, unlike the ActivityExtraKey values used by the
            // other fragments.
            recordId  = bundle.getString("recordId");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        bundle.putString("recordId", recordId);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void afterViews() {
        super.afterViews();

        // The whole record comes in one response, so paging and pull-refresh are both switched
        // off.
        recycleView.setNoMore(true);
        recycleView.setPullRefreshEnabled(false);
        totalValueView = (TextView) findViewById(EasyBoxResources.IdResources.total_value);
        surplusValueView = (TextView) findViewById(EasyBoxResources.IdResources.tv_surplus_value);
        nameView = (TextView) findViewById(EasyBoxResources.IdResources.tv_name);
        timeView = (TextView) findViewById(EasyBoxResources.IdResources.tv_time);

        recycleView.setLoadingMoreEnabled(false);
    }

    @Override
    protected void loadListData(boolean showDialog) {
        // The callback starts with an empty detail model that wraps an empty line item.
        DataCallback<BoxSupplyApplyDetail> callback  = new DataCallback<BoxSupplyApplyDetail>(new BoxSupplyApplyDetail(new BoxSupplyApplyDetailListItem()),this){
            @Override
            public void onSuccess(BoxSupplyApplyDetail response, int id) {
                ((InitDataAdapter) adapter).initData(true);
                ArrayList<BoxSupplyApplyDetailListItem> dataList = null;
                if (response != null){
                    // The header is filled before the rows are set. With a null response the
                    // header keeps its old text and null is passed as the rows.
                    bindDetail(response);
                    dataList = response.getRows();
                }

                setListData(dataList);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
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
            public void onAfter(int id) {
                super.onAfter(id);
                // Stops both the refresh and load-more indicators after the request ends.
                recycleView.refreshComplete();
                recycleView.loadMoreComplete();
            }
        };
        callback.setNeedDialog(showDialog);
        String token = getToken();
        // The token is read just before the call and sent with recordId.
        EasyBoxApiManager.getInstance().getEasyBoxNetApi(callback).getSupplyPlanOrderDetail(token, recordId);
    }

    private void bindDetail(BoxSupplyApplyDetail response){
        // Change type 1 uses the add text and type 2 the reduce text, each showing the total
        // value. Any other type leaves the total view as it was.
        if (response.getChangeType() == 1){
            totalValueView.setText(String.format(getString(EasyBoxResources.StringRes2.easy_box_fee_change_add), String.valueOf(response.getTotalValue())));
        } else if (response.getChangeType() == 2){
            totalValueView.setText(String.format(getString(EasyBoxResources.StringRes2.easy_box_fee_change_reduce), String.valueOf(response.getTotalValue())));
        }

        // The remaining value goes through MoneyUtils.rahToStr, is put into the values format, and
        // gets a fixed label in front.
        surplusValueView.setText("剩余货值："+String.format(getString(EasyBoxResources.StringRes2.easy_box_values), MoneyUtils.rahToStr(response.getSurplusValue())));
        nameView.setText("买家账号："+response.getReplenishmentName());
        // The payment time is turned into a date-and-time string by DateUtils before the label is
        // added.
        timeView.setText("支付时间："+ DateUtils.covertDateToSpanceStringToHMS(response.getPayTime()));
    }
}
