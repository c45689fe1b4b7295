/*
 * Grid adapter for the week view, using plain DateObject items and a holder created as
 * MonthDateViewHolder.
 */
package com.valnonia.easybox.view.date;

import android.content.Context;

import com.valnonia.component.widgets.date.DateSelectAdapter;
import com.valnonia.component.widgets.date.DateSelectHolder;
import com.valnonia.component.widgets.date.IDateSelectViewStyle;
import com.valnonia.core.bean.DateObject;
import com.valnonia.easybox.EasyBoxResources;

/**
 * Description :周日期
 */

public class WeekDateSelectAdapter extends DateSelectAdapter<DateSelectHolder,DateObject> {
    public WeekDateSelectAdapter(Context context, IDateSelectViewStyle dateSelectViewStyle) {
        super(context, dateSelectViewStyle);

    }

    @Override
    protected int getDateTextViewId() {
        // Id of the date text, which differs from the month adapter's text_view_date.
        return EasyBoxResources.IdResources.text_date;
    }


    @Override
    protected DateSelectHolder initViewHolder() {
        // The month holder type is created here, but this adapter does not set its countView
        // field.
        return new MonthDateViewHolder();
    }

    @Override
    protected DateObject initDateObject() {
        return new DateObject();
    }

    @Override
    protected void bindViewData(DateObject pDateObject, DateSelectHolder pViewHolder) {
        // Only forwards to the base binding and adds no week-specific data.
        super.bindViewData(pDateObject, pViewHolder);
    }


}
