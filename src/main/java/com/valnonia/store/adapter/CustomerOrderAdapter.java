/*
 * RecyclerView adapter for a customer's order list; each row shows the order code, the amount with
 * a currency prefix, a status label and who placed the order. Status labels are built once in the
 * constructor: six OrderStatusEnum codes are paired, by index, with the entries of the
 * custom_order string array in a SparseArray. Binding then looks up each order's status code
 * there.
 */
package com.valnonia.store.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.core.bean.orderlist.CustomerOrder;
import com.valnonia.core.enums.OrderStatusEnum;
import com.valnonia.store.R;

import symelin.ItemSelectListener;

/**
 * @Function : 顾客订单适配器
 */

public class CustomerOrderAdapter extends InitDataAdapter<CustomerOrder> {

    /**
     * Order is ALL, TO_PAY, TO_SEND, TO_CONFIRM, SUCCESS, CLOSE; index i is paired with titles[i].
     */
    private int[] statusCodes;              //状态码
    private String[] titles;                //状态对应的标题
    private SparseArray<String> statusLabels;   //状态标签列表


    public CustomerOrderAdapter(Context context, ItemSelectListener<CustomerOrder> itemSelectListener, View.OnClickListener retryClickListener) {
        super(context, 0, itemSelectListener, retryClickListener);
        statusCodes = new int[]{OrderStatusEnum.ALL.intValue(), OrderStatusEnum.TO_PAY.intValue(),
                OrderStatusEnum.TO_SEND.intValue(), OrderStatusEnum.TO_CONFIRM.intValue(), OrderStatusEnum.SUCCESS.intValue(), OrderStatusEnum.CLOSE.intValue()};
        statusLabels = new SparseArray<>();
        // Must run after statusCodes and statusLabels are assigned, since initStatusLabels reads
        // both.
        initStatusLabels();
    }

    @Override
    public void bindAdapterView(RecyclerView.ViewHolder holder, CustomerOrder item, int position) {
        OrderViewHolder viewHolder = (OrderViewHolder) holder;
        viewHolder.orderCodeText.setText("订单号："+ item.getCode());
        viewHolder.amountText.setText("订单金额：" +context.getString(R.string.rmb)+ item.getSumMoney());
        //订单状态有值
        if(!TextUtils.isEmpty(statusLabels.get(item.getOrderStatus()))){
            viewHolder.statusText.setText(statusLabels.get(item.getOrderStatus()));
        }
        else{
            viewHolder.statusText.setText("");
        }
        //下单人
        if(!TextUtils.isEmpty(item.getAssistantName())){
            viewHolder.clerkText.setText("下单人：" +item.getAssistantName());
        }
        else if(!TextUtils.isEmpty(item.getAssistantMobile())){
            viewHolder.clerkText.setText("下单人："+item.getAssistantMobile());
        }
        else{
            viewHolder.clerkText.setText("");
        }
    }

    @Override
    public int getAdapterViewId(int viewType) {
        return R.layout.item_list_customer_order;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View itemView, int viewType) {
        return new OrderViewHolder(itemView);
    }


    private static class OrderViewHolder extends RecyclerView.ViewHolder{
        private TextView orderCodeText;
        private TextView amountText;
        private TextView statusText;
        private TextView clerkText;

        public OrderViewHolder(View itemView) {
            super(itemView);
            orderCodeText = (TextView) itemView.findViewById(R.id.item_customer_orderId);
            amountText = (TextView) itemView.findViewById(R.id.item_customer_orderAmount);
            statusText = (TextView) itemView.findViewById(R.id.item_customer_orderStatus);
            clerkText = (TextView) itemView.findViewById(R.id.item_customer_clerkName);
        }
    }

    private void initStatusLabels(){
        titles = context.getResources().getStringArray(R.array.custom_order);
        // The loop follows titles.length, so the string array must not have more than six entries
        // or statusCodes[i] runs out of bounds; with fewer entries, the later codes get no label.
        for(int i=0;i<titles.length;i++){
            statusLabels.put(statusCodes[i],titles[i]);
        }
    }
}
