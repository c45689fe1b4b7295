/*
 * Binds each BoxClerkOperateBean's name into the item_operate text of the item_pop_clerk_operate
 * layout. DataAdapter is left to inflate the layout and supply the holder.
 */
package com.valnonia.easybox.adapter;

import android.content.Context;

import com.valnonia.core.adapter.DataAdapter;
import com.valnonia.core.bean.easybox.BoxClerkOperateBean;
import com.valnonia.easybox.R;

public class ClerkOperateAdapter extends DataAdapter<BoxClerkOperateBean> {
    public ClerkOperateAdapter(Context context) {
        super(context, R.layout.item_pop_clerk_operate);
    }

    @Override
    public void onBindDataToView(DataAdapter<BoxClerkOperateBean>.ViewHolder2 holder, BoxClerkOperateBean item, int position) {
        holder.setText(R.id.item_operate, item.getName());
    }
}
