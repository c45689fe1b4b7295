/*
 * List adapter for cancel reasons, where each row shows getCancelReason as text. The final reason
 * is left out of the rows so that the dialog can show it as its own entry with free text.
 */
package com.valnonia.happybuy.order;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.valnonia.component.baseui.CheckableAdapter;
import com.valnonia.component.baseui.ViewHolder2;
import com.valnonia.happybuy.AppResources;
import com.valnonia.happybuylibs.bean.order.CancelInfo;

import java.util.ArrayList;

public class CancelReasonAdapter extends CheckableAdapter<CancelInfo> {

    public CancelReasonAdapter(ArrayList<CancelInfo> data, Context context) {
        super(data, context);
    }

    // the last item is shown separately as the "other" entry
    @Override
    public int getCount() {
        // For example, 4 reasons give 3 rows, and a list of 1 or 0 reasons gives 0 rows instead of
        // a negative count.
        return items.size() - 1 > 0 ? items.size() - 1 : 0;
    }

    @Override
    public void updateItem(ViewHolder2 holder, CancelInfo item) {
        holder.setText(AppResources.ResId.item_text,String.valueOf(item.getCancelReason()));
    }

    @Override
    public void initViews(int position, View view, ViewGroup viewGroup, ViewHolder2 holder) {
        super.initViews(position, view, viewGroup, holder);

    }

    @Override
    protected int getItemLayoutId() {
        return AppResources.ResLayout.close_reson_item_hb;
    }
}
