/*
 * Binds work orders into RecyclerView rows showing the order code, send time, appeal type, linked
 * service order and a handling line, plus a button whose label, colour and icon follow the appeal
 * type. Tapping the button reports the order id, appeal type and row position to a listener set
 * from outside. updateItem lets a caller copy changed fields from a bean onto the matching entry
 * already in the list.
 */
package com.valnonia.store.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.core.bean.store.SellerOrderListDec;
import com.valnonia.core.utils.DateUtils;
import com.valnonia.store.StoreResources;

/**
 * 说明：工单列表的adapter
 */
public class WorkOrderListAdapter extends InitDataAdapter<SellerOrderListDec> {

    /**
     * Receives button taps from every row; it is read when a button is tapped, not when the row is
     * bound.
     */
    private OnLookClickListener onLookClickListener;

    @Override
    public int getAdapterViewId(int viewType) {
        return StoreResources.LayoutRes2.item_workorder_layout;
    }

    public WorkOrderListAdapter(Context context, View.OnClickListener retryListener) {
        super(context, 0, null, retryListener, null);
    }

    /**
     * Copies appeal, code, time and state fields onto the first list entry with the same id and
     * stops; no row is redrawn here, so the caller must refresh the list to show the change.
     */
    public void updateItem(SellerOrderListDec oldBean) {
        for (SellerOrderListDec bean : list) {
            if (oldBean.getId() != bean.getId()) continue;
            bean.setAppealType(oldBean.getAppealType());
            bean.setAppealTypeName(oldBean.getAppealTypeName());
            bean.setComplainCode(oldBean.getComplainCode());
            bean.setOperationTime(oldBean.getOperationTime());
            bean.setServiceCode(oldBean.getServiceCode());
            bean.setUpdateTime(oldBean.getUpdateTime());
            bean.setState(oldBean.getState());
            break;
        }
    }

    @Override
    public void bindAdapterView(RecyclerView.ViewHolder holder, final SellerOrderListDec order, final int position) {

        OrderViewHolder orderViewHolder = (OrderViewHolder) holder;
        // A null order leaves the holder showing whatever it last displayed.
        if (order != null) {
            orderViewHolder.codeTitleView.setText("工单编号");
            String orderCode = order.getComplainCode();
            // An empty or null code shows blank text rather than keeping a recycled row's old
            // value.
            if (!TextUtils.isEmpty(orderCode)) {
                orderViewHolder.codeView.setText(orderCode + "");
            } else {
                orderViewHolder.codeView.setText("");
            }
            orderViewHolder.timeTitleView.setText("工单发送时间");
            long time = order.getUpdateTime();
            orderViewHolder.timeView.setText(DateUtils.covertDateToSpanceString(time));

            //设置条目布局
            orderViewHolder.appealTitleView.setText("诉求");
            orderViewHolder.appealView.setText(order.getAppealTypeName());

            orderViewHolder.orderTitleView.setText("问题订单");
            String orderViewCodeStr = order.getServiceCode();
            if (!TextUtils.isEmpty(orderViewCodeStr)) {
                orderViewHolder.orderView.setText(orderViewCodeStr + "");
            } else {
                orderViewHolder.orderView.setText("");
            }

            String state = order.getState();
            // State "1" shows the in-progress hint and makes the hint row visible.
            if(!TextUtils.isEmpty(state) && "1".equals(state)){
            	orderViewHolder.handleTimeView.setVisibility(View.VISIBLE);
            	orderViewHolder.handleTimeView.setText("平台处理中请点击查看");
            }else{
            	// When the state is not "1", an operation time of 0 means the order has no
            	// handling time, so the row is hidden and cleared.
            	long handelerTime = order.getOperationTime();
                if (0L != handelerTime) {
                    orderViewHolder.handleTimeView.setVisibility(View.VISIBLE);
                    orderViewHolder.handleTimeView.setText("处理时间" + DateUtils.covertDateToSpanceString(handelerTime));
                } else {
                    orderViewHolder.handleTimeView.setVisibility(View.GONE);
                    orderViewHolder.handleTimeView.setText("");
                }	
            }

            final int appealType = order.getAppealType();
            // Type 0 shows the pending icon and an orange "handle" button; every other type shows
            // a grey "view" button, with the in-progress icon for 1, the done icon for 2, and no
            // icon otherwise.
            if (appealType == 0) {
                orderViewHolder.statusIcon.setImageResource(StoreResources.DrawableRes2.willhander);
                orderViewHolder.handleView.setText("处理");
                orderViewHolder.handleView.setTextColor(context.getResources().getColor(StoreResources.ColorRes2.action_bar));
                orderViewHolder.handleView.setBackgroundResource(StoreResources.DrawableRes2.bg_rectangle_white_ff6600);
            } else {
                if (1 == appealType) {
                    orderViewHolder.statusIcon.setImageResource(StoreResources.DrawableRes2.handing);
                } else if (2 == appealType) {
                    orderViewHolder.statusIcon.setImageResource(StoreResources.DrawableRes2.handed);
                } else {
                    orderViewHolder.statusIcon.setImageResource(0);
                }
                orderViewHolder.handleView.setText("查看");
                orderViewHolder.handleView.setTextColor(context.getResources().getColor(StoreResources.ColorRes2.color_cihei));
                orderViewHolder.handleView.setBackgroundResource(StoreResources.DrawableRes2.bg_rectangle_white_hui);
            }

            // The listener is read when the button is tapped, so setonLookClinkLinxener must be
            // called before any row can be tapped; the id is passed as a string.
            orderViewHolder.handleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onLookClickListener.onLookClinked(order.getId() + "", appealType, position);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return new OrderViewHolder(view);
    }

    /**
     * Finds every label and value view once per inflated row; the title views get fixed text on
     * each bind.
     */
    static class OrderViewHolder extends RecyclerView.ViewHolder {
        TextView codeTitleView;
        TextView codeView;//工单编号
        ImageView statusIcon;//处理状态
        TextView timeTitleView;
        TextView timeView;//发送时间

        TextView appealTitleView;
        TextView appealView;//诉求
        TextView orderTitleView;
        TextView orderView;//问题订单

        TextView handleView;//按钮跳转
        TextView handleTimeView;//处理时间

        public OrderViewHolder(View view) {
            super(view);
            codeTitleView = (TextView) view.findViewById(StoreResources.IdRes2.tv_order_codetitel);
            codeView = (TextView) view.findViewById(StoreResources.IdRes2.tv_order_code);
            statusIcon = (ImageView) view.findViewById(StoreResources.IdRes2.iv_handstatus);
            timeTitleView = (TextView) view.findViewById(StoreResources.IdRes2.tv_titel_time);
            timeView = (TextView) view.findViewById(StoreResources.IdRes2.tv_time);
            appealTitleView = (TextView) view.findViewById(StoreResources.IdRes2.tv_titel_apreal);
            appealView = (TextView) view.findViewById(StoreResources.IdRes2.tv_apreal);
            orderTitleView = (TextView) view.findViewById(StoreResources.IdRes2.tv_titel_order);
            orderView = (TextView) view.findViewById(StoreResources.IdRes2.tv_order);
            handleView = (TextView) view.findViewById(StoreResources.IdRes2.tv_lookorhandler);
            handleTimeView = (TextView) view.findViewById(StoreResources.IdRes2.tv_handertime);
        }
    }

    public void setonLookClinkLinxener(OnLookClickListener onLookClickListener) {
        this.onLookClickListener = onLookClickListener;
    }

    public interface OnLookClickListener {
        /**
         * staus receives the order's appeal type and position the adapter row position.
         */
        public void onLookClinked(String id, int staus, int position);
    }

}
