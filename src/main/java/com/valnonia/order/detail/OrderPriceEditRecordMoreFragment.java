/*
 * Shows the price change history of either one order item or the order's delivery fee, chosen by
 * recordType "1" or "2". The data comes from the arguments or saved state; loadListData is empty,
 * so without recordMore the list stays uninitialised. showRecords builds a header with the order
 * code and, for an item, its image, SKU, name, gift icon, quantity and price. It then passes the
 * matching record list to setListData.
 */
package com.valnonia.order.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.component.baseui.BaseStatusAdapter;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.baseui.LinearPagedListFragment;
import com.valnonia.core.bean.order.OrderEditMerchantInfo;
import com.valnonia.core.bean.order.OrderPriceEditInfo;
import com.valnonia.core.bean.order.OrderPriceEditRecordMore;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.order.OrderResources;
import com.valnonia.order.adapter.PriceEditRecordAdapter2;

import java.util.ArrayList;

import symelin.FootView;
import symelin.XRecyclerView;

public class OrderPriceEditRecordMoreFragment extends LinearPagedListFragment {
    /**
     * "1" for an item history, "2" for the delivery fee history; any other value shows no records.
     */
    private String recordType;
    private OrderPriceEditRecordMore recordMore;

    /**
     * Reads recordType and recordMore from the arguments on first creation, or from the BUNDLE
     * entry of the saved state after recreation.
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
            recordType=bundle.getString("recordType");
            recordMore=bundle.getParcelable(ActivityExtraKey.PARCELABLE.toString());
        }
    }

    /**
     * Puts both values into the bundle field under the keys loadExtraBundle reads.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        bundle.putString("recordType",recordType);
        bundle.putParcelable(ActivityExtraKey.PARCELABLE.toString(),recordMore);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected BaseStatusAdapter createAdapter() {
        return new PriceEditRecordAdapter2(getContext());
    }

    @Override
    protected void loadListData(boolean refresh) {

    }

    /**
     * Returns no footer view for this list.
     */
    @Override
    protected FootView createFootView() {
        return null;
    }

    /**
     * Sets up a single non-paging list with pull refresh off and no load-more. The status view is
     * turned off only when an adapter was created.
     */
    @Override
    protected void afterViews() {
        pageIndex=0;
        recycleView= (XRecyclerView) findViewById(getListViewId());
        recycleView.setPullRefreshEnabled(false);
        recycleView.setNoMore(true);
        recycleView.setLayoutManager(createLayoutManager());
        recycleView.setLoadingListener(this);
        adapter=createAdapter();
        if (adapter!=null){
        recycleView.setAdapter(adapter);
            adapter.setShowStatusView(false);
        }
        if (recordMore==null){
            adapter.setShowType(1);
            ((InitDataAdapter)adapter).initData(false);
            adapter.notifyDataSetChanged();
            loadListData(false);
        }else {
            showRecords();
        }
    }

    /**
     * ti stays null when recordType matches neither "1" nor "2" or the item info is missing, and
     * that null is still passed to setListData.
     */
    private void showRecords() {
        ((InitDataAdapter)adapter).initData(true);
        ArrayList<OrderPriceEditInfo> ti=null;
        if (recordMore!=null){
            View headView=LayoutInflater.from(getContext()).inflate(OrderResources.Layout.list_head_order_price_edit_record,recycleView,false);
            TextView orderCode= (TextView) headView.findViewById(OrderResources.Id.order_code);
            orderCode.setText("订单号："+recordMore.getOrderCode());
            // Calling equalsIgnoreCase on the literal gives false for a null recordType instead of
            // throwing.
            if ("1".equalsIgnoreCase(recordType)){
                OrderEditMerchantInfo priceEditInfo=recordMore.getProducts();
                if (priceEditInfo!=null){
                    // The item block is shown only when product info exists; otherwise it is
                    // hidden and no records are listed.
                    headView.findViewById(OrderResources.Id.order_merchant_info_view).setVisibility(View.VISIBLE);
                    ti=priceEditInfo.getRecords();
                    ImageView product=(ImageView)headView.findViewById(OrderResources.Id.img_product);
                    TextView productName=(TextView) headView.findViewById(OrderResources.Id.txt_product_name);
                    TextView price = (TextView) headView.findViewById(OrderResources.Id.txt_price);
                    TextView buyCount = (TextView) headView.findViewById(OrderResources.Id.txt_buy_count);
                    TextView txtTitle=(TextView)headView.findViewById(OrderResources.Id.txt_titles);
                    txtTitle.setText(priceEditInfo.getProductSerialSku());
                    ImageLoader.displayImage(priceEditInfo.getProductImage(),product);
                    ImageView giftIcon= (ImageView) headView.findViewById(OrderResources.Id.gift_icon);
                    if(priceEditInfo.getIsGift()==1){
                        giftIcon.setVisibility(View.VISIBLE);
                    }else{
                        giftIcon.setVisibility(View.GONE);
                    }
                    productName.setText(priceEditInfo.getProductName());
                    // Quantity is prefixed with "x", e.g. 3 becomes "x3".
                    buyCount.setText("x"+String.valueOf(priceEditInfo.getOrderItemNum()));
                    // The price is formatted by MoneyUtils.rahToStr and prefixed with the rmb
                    // string resource.
                    price.setText(getString(OrderResources.StringRes2.rmb)+ MoneyUtils.rahToStr(priceEditInfo.getOrderItemPrice()));
                }else {
                    headView.findViewById(OrderResources.Id.order_merchant_info_view).setVisibility(View.GONE);
                }
            }else if ("2".equalsIgnoreCase(recordType)){
                headView.findViewById(OrderResources.Id.order_merchant_info_view).setVisibility(View.GONE);
                ti=recordMore.getOrderDeliveryFees();
            }
            // The header is added to the list before setListData.
            recycleView.addHeaderView(headView);
        }
            setListData(ti);
    }
}
