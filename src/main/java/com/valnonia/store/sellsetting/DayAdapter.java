/*
 * Binds a list of DayInfos to rows that show each day count as text and mark the chosen day by
 * setting the row's check image to selected. changeDataUi swaps in a new list and refreshes the
 * list view, and getView reuses recycled rows through a ViewHolder2 kept in the row's tag.
 */
package com.valnonia.store.sellsetting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.core.bean.store.DayInfos;
import com.valnonia.store.StoreResources;

import java.util.ArrayList;

public class DayAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<DayInfos> dayList;

    /**
     * Keeps the caller's list itself, so changes the caller later makes to that list show up on
     * the next refresh.
     */
    public DayAdapter(Context context, ArrayList<DayInfos> dayList) {
        this.context = context;
        this.dayList = dayList;

    }

    public void changeDataUi(ArrayList<DayInfos> dayList) {
        this.dayList = dayList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view draws no rows before data arrives.
        return dayList == null ? 0 : dayList.size();
    }

    @Override
    public DayInfos getItem(int position) {
        return dayList.get(position);
    }

    @Override
    public long getItemId(int i) {

        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder2 holder;
        if (convertView == null) {
            holder = new ViewHolder2();
            // The inflated row has no parent, and its two child views are found once and kept in
            // the holder so that recycled rows skip the lookups.
            convertView = LayoutInflater.from(context).inflate(
                    StoreResources.LayoutRes2.iteam_name_layout, null);
            holder.checkImage = (ImageView) convertView.findViewById(StoreResources.IdRes2.miv_fixed);
            holder.dayText = (TextView) convertView.findViewById(StoreResources.IdRes2.tv_name);
            convertView.setTag(holder);
        } else {

            holder = (ViewHolder2) convertView.getTag();
        }
        DayInfos day=dayList.get(position);
        if(day!=null){
            holder.dayText.setText(""+day.getDays());
            holder.checkImage.setSelected(false);
            // An isSelecte value of 1 means selected, and any other value, such as the 2 the
            // settings screen writes, draws the row unselected.
            if(1 == day.getIsSelecte()){
                holder.checkImage.setSelected(true);
            }else {
                holder.checkImage.setSelected(false);
            }
        }

        return convertView;
    }


    class ViewHolder2 {

        TextView dayText;
        ImageView checkImage;
    }

}
