/*
 * Displays an order's price change record through PriceEditRecordAdapter and opens a history
 * screen for one item or for the delivery fee. The record comes only from the arguments or saved
 * state; loadListData is empty, so with no record the adapter stays in show type 1.
 * OrderPriceEditRecordListener callbacks start OrderPriceEditRecordMoreActivity with recordType
 * "1" plus a detailId for an item, or "2" for the delivery fee.
 */
package com.valnonia.order.detail;

import android.os.Bundle;

import com.valnonia.component.listener.ItemSelectListener;
import com.valnonia.component.baseui.BaseStatusAdapter;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.baseui.LinearPagedListFragment;
import com.valnonia.core.bean.order.OrderEditMerchantInfo;
import com.valnonia.core.bean.order.OrderPriceEditRecord;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.order.OrderResources;
import com.valnonia.order.adapter.PriceEditRecordAdapter;

import java.util.HashMap;

import symelin.XRecyclerView;

public class OrderPriceEditRecordFragment extends LinearPagedListFragment implements ItemSelectListener<OrderEditMerchantInfo>, OrderPriceEditRecordListener {
    /**
     * Order id restored with the record; the listener callbacks receive their own orderId argument
     * instead.
     */
    private String orderId;
    private OrderPriceEditRecord record;

    /**
     * Reads the order id and record from the arguments on first creation, or from the BUNDLE entry
     * of the saved state after recreation.
     */
    @Override
    protected void loadExtraBundle(Bundle savedInstanceState) {
        super.loadExtraBundle(savedInstanceState);
        Bundle bundle=null;
        if (savedInstanceState==null)
            bundle=getArguments();
        else
            bundle=savedInstanceState.getBundle(ActivityExtraKey.BUNDLE.toString());
        if (bundle!=null){
            orderId=bundle.getString(ActivityExtraKey.ORDER_ID.toString());
            record=bundle.getParcelable(ActivityExtraKey.PARCELABLE.toString());
        }
    }

    /**
     * Puts both values into the bundle field under the keys loadExtraBundle reads.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        bundle.putString(ActivityExtraKey.ORDER_ID.toString(),orderId);
        bundle.putParcelable(ActivityExtraKey.PARCELABLE.toString(),record);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected BaseStatusAdapter createAdapter() {
        // This fragment is passed twice, once as item listener and once as record listener.
        return new PriceEditRecordAdapter(getContext(),this,this);
    }

    @Override
    protected void afterViews() {
        pageIndex=1;
        recycleView= (XRecyclerView) findViewById(getListViewId());
        recycleView.setPullRefreshEnabled(false);
        recycleView.setNoMore(true);
        recycleView.setLayoutManager(createLayoutManager());
        recycleView.setLoadingListener(this);
        adapter=createAdapter();
        if (adapter!=null)
        recycleView.setAdapter(adapter);
            // With a record, the adapter gets show type 2 and the record directly; without one it
            // stays in show type 1 with uninitialised data.
            if (record==null){
                adapter.setShowType(1);
                ((InitDataAdapter)adapter).initData(false);
                adapter.notifyDataSetChanged();
                loadListData(false);
            }else {
                adapter.setShowType(2);
                ((PriceEditRecordAdapter)adapter).setDetail(record);
                ((InitDataAdapter)adapter).initData(true);
                adapter.notifyDataSetChanged();
            }
    }

    @Override
    protected void loadListData(boolean refresh) {

    }

    /**
     * Same steps as the record branch of afterViews: show type 2, set the record, mark data
     * initialised, redraw.
     */
    private void showRecord() {
        adapter.setShowType(2);
        ((PriceEditRecordAdapter)adapter).setDetail(record);
        ((InitDataAdapter)adapter).initData(true);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void itemSelect(OrderEditMerchantInfo orderEditMerchantInfo) {

    }

    /**
     * recordType "1" selects the single-item history; detailId identifies the item.
     */
    @Override
    public void merchantRecordInfo(String orderId,String id) {
        HashMap<String,String> params=new HashMap<>();
        params.put("recordType","1");
        params.put("orderId",orderId);
        params.put("detailId",id);
        startClass(OrderResources.StringRes2.OrderPriceEditRecordMoreActivity,params);
    }

    /**
     * recordType "2" selects the delivery fee history, so no detailId is passed.
     */
    @Override
    public void deliveryFeeInfo(String orderId) {
        HashMap<String,String> params=new HashMap<>();
        params.put("recordType","2");
        params.put("orderId",orderId);
        startClass(OrderResources.StringRes2.OrderPriceEditRecordMoreActivity,params);
    }
}
