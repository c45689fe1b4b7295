/*
 * Shows a popup list of employee status filters. On a tap it marks that row selected, posts the
 * chosen status bean on the event bus under a fixed type string, and closes. Receivers get the
 * bean itself, with its code and label, rather than the row position.
 */
package com.valnonia.store.popup;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.valnonia.component.widgets.BasePopWindow;
import com.valnonia.core.bean.EventMsg;
import com.valnonia.core.moduleBean.store.EmployeeStausBean;
import com.valnonia.core.utils.EventBusUtils;
import com.valnonia.store.R;
import com.valnonia.store.adapter.EmployeeStatusAdapter;

import java.util.ArrayList;
import java.util.List;

public class EmployeeStatusPop extends BasePopWindow {

    private ListView listView;
    private EmployeeStatusAdapter adapter;

    public EmployeeStatusPop(Context mContext) {
        super(mContext);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.pop_employee_staus;
    }

    @Override
    protected void initPop() {
        super.initPop();
        setAnimationStyle(R.style.popupAnimation);
    }

    @Override
    public void initView() {
        listView = (ListView) popView.findViewById(R.id.pop_emploee_staus_lv);
    }

    @Override
    public void initData() {
        adapter = new EmployeeStatusAdapter(mContext);
        adapter.replaceData(createStatusList());
        listView.setAdapter(adapter);
        bindItemClick();
    }

    private List<EmployeeStausBean> createStatusList() {
        // Rows come in this order: the entry with an empty code first, then codes 3, 2 and 1, so
        // list positions do not match the codes.
        List<EmployeeStausBean> res = new ArrayList<>();
        res.add(new EmployeeStausBean("", "全部"));
        res.add(new EmployeeStausBean(String.valueOf(3), "禁用"));
        res.add(new EmployeeStausBean(String.valueOf(2), "启用"));
        res.add(new EmployeeStausBean(String.valueOf(1), "申请中"));
        return res;
    }

    private void bindItemClick() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.setSelectPostion(position);
                EventMsg eventMsg = new EventMsg();
                eventMsg.setType("event_update_empleoee_list");
                eventMsg.setObj(adapter.getData().get(position));
                EventBusUtils.post(eventMsg);
                dismiss();
            }
        });
    }

    /**
     * The argument goes straight to setSelectPostion, so it is a list position, not a status code:
     * passing 1 highlights the row with code 3. The adapter is created in initData, so calling
     * this earlier throws a NullPointerException.
     */
    public void setSelect(int staus) {
        adapter.setSelectPostion(staus);
    }
}
