/*
 * Renders price-change records in a RecyclerView, one row per OrderPriceEditInfo showing when the
 * change was made and the old and new amounts. The base adapter's initData, showStatusView and
 * showType fields decide between content rows and a single status row. getItemCount and
 * getItemViewType pick the count and type, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills it. Row binding lives in onBindViewHolder, not in bindAdapterView, which
 * does nothing.
 */
package com.valnonia.order.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.widgets.TextDescribeView;
import com.valnonia.core.bean.order.OrderPriceEditInfo;
import com.valnonia.core.bean.order.OrderPriceEditRecordMore;
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.order.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PriceEditRecordAdapter2 extends InitDataAdapter<OrderPriceEditInfo> {

    /**
     * Held for callers through the getter and setter; no binding code here reads it.
     */
    private OrderPriceEditRecordMore orderPriceEditRecordMore;

    public OrderPriceEditRecordMore getOrderPriceEditRecordMore() {
        return orderPriceEditRecordMore;
    }

    public void setOrderPriceEditRecordMore(OrderPriceEditRecordMore orderPriceEditRecordMore) {
        this.orderPriceEditRecordMore = orderPriceEditRecordMore;
    }

    public PriceEditRecordAdapter2(Context context) {
        super(context);
    }

    @Override
    public int getAdapterViewId(int viewType) {
        return R.layout.adapter_order_price_record_more;
    }

    /**
     * Left empty because onBindViewHolder is overridden and binds rows itself.
     */
    @Override
    public void bindAdapterView(RecyclerView.ViewHolder holder, OrderPriceEditInfo object, int position) {
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View inflateView, int viewType) {
        return new RecordHolder(inflateView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Record holders are always bound as content; other holders get a status view only when
        // initData is false.
        if (initData || holder instanceof RecordHolder) {
            if (holder instanceof RecordHolder) {
                bindRecordHolder((RecordHolder) holder, position);
            }
        } else {
            // showType 2 binds the empty view, 1 the loading view and 3 the error view; any other
            // value binds nothing, even though getItemViewType gives such a row the empty type.
            if (showType == 2) {
                bindEmptyView(holder);
            } else if (showType == 1) {
                bindLoadingView(holder);
            } else if (showType == 3) {
                bindErrorView(holder);
            }
        }
    }

    private void bindRecordHolder(RecordHolder recordHolder, int position) {

        // position indexes list directly, so content rows must never outnumber the list's items.
        OrderPriceEditInfo orderPriceEditInfo = list.get(position);
        String datePattern = "yyyy-MM-dd HH:mm:ss";
        // Built for each row, using the device's default locale and time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(datePattern);
        String rmb = context.getString(R.string.rmb);
        String date = simpleDateFormat.format(new Date(orderPriceEditInfo.getCreateTime()));
        recordHolder.describeView.setTitleText(date);
        // Content reads as "<rmb>old 改为 <rmb>new", each amount converted by MoneyUtils.rahToStr,
        // with old from getPricePrev and new from getPrice.
        recordHolder.describeView.setContentText(rmb + MoneyUtils.rahToStr(orderPriceEditInfo.getPricePrev()) + " 改为 "
                + rmb + MoneyUtils.rahToStr(orderPriceEditInfo.getPrice()));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;

        if (viewType == VIEW_HOLDER_CONTENT) {
            viewHolder = createViewHolder(inflater.inflate(getAdapterViewId(viewType), parent, false), viewType);
        } else if (viewType == VIEW_HOLDER_EMPTY) {
            viewHolder = createEmptyViewHolder(inflater.inflate(getEmptyViewId(), parent, false));
        } else if (viewType == VIEW_HOLDER_ERROR) {
            viewHolder = createNetErrorView(inflater.inflate(getNetErrorViewId(), parent, false));
        } else if (viewType == VIEW_HOLDER_LOADING) {
            viewHolder = createLoadingViewHolder(inflater.inflate(gerLoadingViewId(), parent, false));
        } else {
            viewHolder = createEmptyViewHolder(inflater.inflate(getEmptyViewId(), parent, false));
        }

        return viewHolder;
    }

    @Override
    public int getItemCount() {
        // With initData set the count is just the list size, so an empty list shows no rows at
        // all.
        if (initData) {
            return list.size();
        } else {
            if (showStatusView) {
                // Only a null or empty list with status views enabled yields one row for the
                // status view; e.g. initData false, showStatusView true, empty list and showType 3
                // give count 1, type VIEW_HOLDER_ERROR, bound by bindErrorView.
                if (list == null || list.size() == 0) {
                    return 1;
                } else {
                    return list.size();
                }
            } else {
                return list.size();
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (initData) {
            return VIEW_HOLDER_CONTENT;
        } else {
            // Mirrors getItemCount: a status type is returned only for the single row of an empty
            // list.
            if (showStatusView && (list == null || list.size() == 0)) {
                if (showType == 2) {
                    return VIEW_HOLDER_EMPTY;
                } else if (showType == 1) {
                    return VIEW_HOLDER_LOADING;
                } else if (showType == 3) {
                    return VIEW_HOLDER_ERROR;
                } else {
                    return VIEW_HOLDER_EMPTY;
                }
            } else {
                return VIEW_HOLDER_CONTENT;
            }
        }
    }

    private class RecordHolder extends RecyclerView.ViewHolder {

        private TextDescribeView describeView;

        public RecordHolder(View itemView) {
            super(itemView);
            describeView = (TextDescribeView) itemView.findViewById(R.id.text_record);
        }
    }
}
