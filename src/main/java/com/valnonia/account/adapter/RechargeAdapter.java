/*
 * ListView adapter for recharge options. Each row shows the option's activity name, and its check
 * image is selected when the item's ischecked flag is set. changeDataUi swaps in a new list and
 * redraws.
 */
package com.valnonia.account.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.account.AccountResources;
import com.valnonia.core.bean.recharge.RechargeList;

import java.util.ArrayList;

/**
 * 充值适配器
 */

public class RechargeAdapter extends BaseAdapter {
    private Context context;
    /**
     * May be null. getCount then reports 0, so no rows are requested.
     */
    private ArrayList<RechargeList> rechargeList;

    public RechargeAdapter(Context context,ArrayList<RechargeList> list) {
        this.context = context;
        this.rechargeList = list;
    }

    public void changeDataUi(ArrayList<RechargeList> list) {
        this.rechargeList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return rechargeList == null ? 0 : rechargeList.size();
    }

    @Override
    public Object getItem(int position) {
        // Unlike getCount, this has no null guard. It relies on being asked only for positions
        // below getCount.
        return rechargeList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RechargeViewHolder holder = null;
        // A holder is inflated and tagged only for a new row. Recycled rows reuse the holder from
        // their tag.
        if (convertView == null) {
            holder = new RechargeViewHolder();
            View view = View.inflate(context,AccountResources.Layout.iteam_name_layout,null);
            holder.checkedImage = (ImageView) view.findViewById(AccountResources.Id.miv_fixed);
            holder.nameText = (TextView) view.findViewById(AccountResources.Id.tv_name);

            view.setTag(holder);
            convertView = view;

        } else {
            holder = (RechargeViewHolder)convertView.getTag();
        }

        RechargeList item = rechargeList.get(position);
        // A null item leaves the recycled row's previous name and check state in place.
        if (item != null) {
            holder.nameText.setText(item.getActivityName());
            // Both branches set the state so a recycled row does not keep an old check mark.
            if (item.ischecked()) {
                holder.checkedImage.setSelected(true);
            } else {
                holder.checkedImage.setSelected(false);
            }
        }
        return convertView;
    }

    public static class RechargeViewHolder {
        TextView nameText;
        ImageView checkedImage;
    }
}
