/*
 * RecyclerView adapter for the employee list. Each row shows the member's name and phone number,
 * and a status word chosen from the numeric status: 1 is "申请中", 2 is "启用" and 3 is "禁用".
 */
package com.valnonia.store.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.core.moduleBean.store.EmployeeBean;
import com.valnonia.store.R;

import symelin.ItemSelectListener;

public class EmployeeAdapter extends InitDataAdapter<EmployeeBean> {

    public EmployeeAdapter(Context context, ItemSelectListener<EmployeeBean> selectListener, View.OnClickListener reLoadListener) {
        super(context, 0, selectListener, reLoadListener);
    }

    @Override
    public void bindAdapterView(RecyclerView.ViewHolder holder, EmployeeBean bean, int position) {
        EmployeeViewHolder viewHolder = (EmployeeViewHolder) holder;
        viewHolder.nameText.setText(bean.getStoreMemberName());
        viewHolder.phoneText.setText(bean.getStoreMemberTelnum());
        // Any other status value leaves statusText untouched, so a recycled holder keeps the text
        // of the row it last showed.
        final int status = bean.getStatus();
        if (status == 1) {
            viewHolder.statusText.setText("申请中");
        } else if (status == 2) {
            viewHolder.statusText.setText("启用");
        } else if (status == 3) {
            viewHolder.statusText.setText("禁用");
        }
    }

    @Override
    public int getAdapterViewId(int viewType) {
        return R.layout.my_empoles_item;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View itemView, int viewType) {
        // The holder looks up its three TextViews once, and bindAdapterView reuses them on each
        // bind.
        return new EmployeeViewHolder(itemView);
    }

    private static class EmployeeViewHolder extends RecyclerView.ViewHolder {
        private TextView nameText;
        private TextView phoneText;
        private TextView statusText;

        public EmployeeViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.item_my_empoles_name);
            phoneText = (TextView) itemView.findViewById(R.id.item_my_empoles_phone);
            statusText = (TextView) itemView.findViewById(R.id.item_my_empoles_staus);
        }
    }
}
