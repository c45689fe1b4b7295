/*
 * Recycler adapter for customer rows. Each row shows a nickname, a mobile number and the
 * cumulative trade amount, and every position uses the same item layout. The constructor passes
 * the item-select and show-more listeners on to InitDataAdapter. createViewHolder wraps each
 * inflated row in a CustomerViewHolder, which bindAdapterView then fills from a row bean.
 */
package com.valnonia.store.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.core.moduleBean.store.MyCustomList;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.store.StoreResources;

import symelin.ItemSelectListener;

public class CustomerListAdapter extends InitDataAdapter<MyCustomList.RowsBean> {
    public CustomerListAdapter(Context context, ItemSelectListener<MyCustomList.RowsBean> itemSelectListener, View.OnClickListener showMoreOnClickListener) {
        super(context, 0, itemSelectListener, showMoreOnClickListener);
    }

    @Override
    public int getAdapterViewId(int i) {
        return StoreResources.LayoutRes2.item_trade;
    }

    @Override
    public void bindAdapterView(RecyclerView.ViewHolder holder, MyCustomList.RowsBean rowsBean, int position) {
        CustomerViewHolder viewHolder = (CustomerViewHolder) holder;

        // A null row bean is skipped, so no text is set for that row.
        if (rowsBean != null) {
            bindItem(viewHolder, rowsBean);
        }

    }

    private void bindItem(CustomerViewHolder viewHolder, MyCustomList.RowsBean rowsBean) {
        // A null field becomes empty text, which clears any value left in a recycled holder.
        if (rowsBean.getNickName() != null) {
            viewHolder.nameView.setText(rowsBean.getNickName());
        } else {
            viewHolder.nameView.setText("");
        }

        if (rowsBean.getMobile() != null) {
            viewHolder.phoneView.setText(rowsBean.getMobile());
        } else {
            viewHolder.phoneView.setText("");
        }

        String rmb = context.getString(StoreResources.ActivityIds.rmb);
        // The amount goes through StringUtils2.addComma and is prefixed with the label and the
        // localized currency string.
        viewHolder.tradeMoneyView.setText("累计交易: " + rmb + StringUtils2.addComma(rowsBean.getOrderAmount()));
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int i) {
        return new CustomerViewHolder(view);
    }

    /**
     * Caches the three text views, looked up once for each inflated row.
     */
    public static class CustomerViewHolder extends RecyclerView.ViewHolder {
        TextView nameView, phoneView, tradeMoneyView;

        public CustomerViewHolder(View itemView) {
            super(itemView);

            nameView = (TextView) itemView.findViewById(StoreResources.IdRes2.tv_name);
            phoneView = (TextView) itemView.findViewById(StoreResources.IdRes2.tv_phone);
            tradeMoneyView = (TextView) itemView.findViewById(StoreResources.IdRes2.tv_all_trade_money);

        }
    }
}
