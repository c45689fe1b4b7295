/*
 * Shows a popup list of three day-range choices. When one is tapped, it turns that choice into a
 * single start date, hands it to the registered callback and closes. initView must find the list
 * before initData attaches the adapter and the click handler.
 */
package com.valnonia.store.popup;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.valnonia.component.widgets.BasePopWindow;
import com.valnonia.core.callback.SuccessCallback;
import com.valnonia.core.utils.DateUtils;
import com.valnonia.store.R;
import com.valnonia.store.adapter.PopMenuAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DateRangePop extends BasePopWindow {

    private ListView listView;
    private PopMenuAdapter adapter;
    private SuccessCallback<Date> dateCallback;

    public DateRangePop(Context mContext) {
        super(mContext);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_pop;
    }

    @Override
    protected void initPop() {
        super.initPop();
        setAnimationStyle(R.style.popupAnimation);
    }

    @Override
    public void initView() {
        listView = (ListView)popView.findViewById(R.id.lv_pop);
    }

    @Override
    public void initData() {
        adapter = new PopMenuAdapter(createDayOptions(), mContext);
        listView.setAdapter(adapter);
        bindItemClick();
    }

    private List<String> createDayOptions() {
        List<String> res = new ArrayList<>();
        res.add("近7天");
        res.add("近15天");
        res.add("近30天");
        return res;
    }

    private void bindItemClick() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Both dates are derived from the current time at the moment of the tap; afterDay
                // is preDate shifted by a negative day count.
                Date preDate = DateUtils.getPreDay(new Date());
                Date afterDay = null;
                switch (position){
                    // Each offset is one less than the day count in the label at the same
                    // position: 6 for 7, 14 for 15 and 29 for 30. A position outside 0 to 2 would
                    // leave afterDay null, but the list holds only three entries.
                    case 0:
                        afterDay =DateUtils.getAfterDay(preDate, -6);
                        break;
                    case 1:
                        afterDay =DateUtils.getAfterDay(preDate, -14);
                        break;
                    case 2:
                        afterDay =DateUtils.getAfterDay(preDate, -29);
                        break;
                }
                // Only the start date is passed on; with no listener set, a tap just closes the
                // popup.
                if (dateCallback != null){
                    dateCallback.succeedCallBack(afterDay);
                }
                dismiss();
            }
        });
    }

    public void setSucceedCallBackListener(SuccessCallback<Date> dateCallback){
        this.dateCallback = dateCallback;
    }
}
