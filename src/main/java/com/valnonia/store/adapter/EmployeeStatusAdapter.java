/*
 * List adapter for employee status choices; each row shows a status description, and the row at
 * selectedPosition gets the list_bg background while the others are transparent.
 */
package com.valnonia.store.adapter;

import android.content.Context;

import com.valnonia.core.adapter.DataAdapter;
import com.valnonia.core.moduleBean.store.EmployeeStausBean;
import com.valnonia.store.R;

public class EmployeeStatusAdapter extends DataAdapter<EmployeeStausBean> {
    /**
     * -1 means nothing is selected.
     */
    private int selectedPosition = -1;

    public EmployeeStatusAdapter(Context context) {
        super(context, R.layout.my_empoles_status_item);
    }

    @Override
    public void onBindDataToView(ViewHolder2 holder, EmployeeStausBean bean, int position) {
        holder.setText(R.id.item_my_empoles_staus, bean.getStausDes());
        //当前选中的
        if (selectedPosition == position) {
            holder.getConvertView().setBackgroundColor(context.getResources().getColor(R.color.list_bg));
        } else{
            // Fully transparent; this resets recycled rows that were highlighted before.
            holder.getConvertView().setBackgroundColor(0x00000000);
        }
    }

    public void setSelectPostion(int position) {
        selectedPosition = position;
        // Redraws all rows so the old highlight is removed.
        notifyDataSetChanged();
    }
}
