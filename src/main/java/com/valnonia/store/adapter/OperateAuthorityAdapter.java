/*
 * List adapter for an employee's operation permissions; each row shows the permission description
 * and a check box that is ticked when status is 1.
 */
package com.valnonia.store.adapter;

import android.content.Context;

import com.valnonia.component.widgets.DisableCheckBox;
import com.valnonia.core.adapter.DataAdapter;
import com.valnonia.core.moduleBean.store.EmployeeOperateAuthorityBean;
import com.valnonia.store.R;

public class OperateAuthorityAdapter extends DataAdapter<EmployeeOperateAuthorityBean> {


    public OperateAuthorityAdapter(Context context) {
        super(context, R.layout.item_listview_operate_authority);
    }

    @Override
    public void onBindDataToView(ViewHolder2 holder, EmployeeOperateAuthorityBean bean, int position) {
        DisableCheckBox checkBox = (DisableCheckBox) holder.getView(R.id.item_operate_authority_check_box_status);
        holder.setText(R.id.item_empoles_operate_authority, bean.getRightDesc());
        //当前选中的
        if (bean.getStatus() == 1) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
    }
}
