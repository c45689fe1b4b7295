/*
 * Adapter for the cancel-reason list that shows each CancelInfo's cancelReason text in one row.
 * getCount leaves out the last item, which CancelOrderDialog shows separately as the free-text
 * "other" reason. Checking rows, clearing checks and building views are left to CheckableAdapter.
 */
package com.valnonia.order.cancel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.valnonia.component.baseui.CheckableAdapter;
import com.valnonia.component.baseui.ViewHolder2;
import com.valnonia.core.bean.orderlist.CancelInfo;
import com.valnonia.order.OrderResources;

import java.util.ArrayList;

public class CancelReasonAdapter extends CheckableAdapter<CancelInfo> {

    public CancelReasonAdapter(ArrayList<CancelInfo> list, Context context) {
        super(list, context);
    }

    @Override
    public int getCount() {
        // One item fewer than the list, never below zero. For example, 4 reasons give 3 rows, and
        // 1 or 0 reasons give 0 rows.
        return items.size() - 1 > 0 ? items.size() - 1 : 0;
    }

    @Override
    public void updateItem(ViewHolder2 holder, CancelInfo cancelInfo) {
        // String.valueOf turns a null reason into the text "null" rather than failing.
        holder.setText(OrderResources.Id.item_text, String.valueOf(cancelInfo.cancelReason));
    }

    @Override
    public void initViews(int position, View convertView, ViewGroup parent, ViewHolder2 holder) {
        super.initViews(position, convertView, parent, holder);

    }

    @Override
    protected int getItemLayoutId() {
        return OrderResources.Layout.close_reson_item;
    }
}
