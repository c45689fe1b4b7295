/*
 * Lists SelectMoreBean names through DataAdapter and marks at most one row as selected by its
 * background. setSelectPostion stores the index and redraws all rows. onBindDataToView gives the
 * matching row the list_bg color and clears all the others.
 */
package com.valnonia.cms.cms.adapter;

import android.content.Context;

import com.valnonia.cms.AppResources;
import com.valnonia.core.adapter.DataAdapter;
import com.valnonia.core.moduleBean.cms.service.SelectMoreBean;

public class StatusSelectAdapter extends DataAdapter<SelectMoreBean> {

    /**
     * -1 matches no row, so nothing is marked until a position is set.
     */
    private int selectedPosition = -1;

    public StatusSelectAdapter(Context context) {
        super(context, AppResources.layout.item_zallgocms_status_item);
    }

    @Override
    public void onBindDataToView(DataAdapter<SelectMoreBean>.ViewHolder2 holder, SelectMoreBean data, int position) {
        holder.setText(AppResources.id.tv_item_zall_cms_staus, data.getName());
        if (selectedPosition == position){
            holder.getConvertView().setBackgroundColor(context.getResources().getColor(AppResources.color.list_bg));
        }else {
            // 0 is a fully transparent color, which clears any highlight a recycled row may still
            // carry.
            holder.getConvertView().setBackgroundColor(0);
        }
    }

    public void setSelectPostion(int position){
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

}
