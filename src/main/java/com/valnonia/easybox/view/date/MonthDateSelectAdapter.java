/*
 * Grid adapter for the month view that plugs EasyBox cell types into DateSelectAdapter: it creates
 * MonthDateViewHolder holders and EasyBoxDateObject items. Its bind hooks cast the base types back
 * to these classes before delegating to the base binding. createViewHolder, createDateObject,
 * bindCountView and bindCountData are protected, so a subclass can change one step without redoing
 * the casts.
 */
package com.valnonia.easybox.view.date;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.valnonia.component.widgets.date.DateSelectAdapter;
import com.valnonia.component.widgets.date.DateSelectHolder;
import com.valnonia.component.widgets.date.IDateSelectViewStyle;
import com.valnonia.core.bean.DateObject;
import com.valnonia.core.bean.easybox.EasyBoxDateObject;
import com.valnonia.easybox.EasyBoxResources;

public class MonthDateSelectAdapter extends DateSelectAdapter {

    public MonthDateSelectAdapter(Context context, IDateSelectViewStyle dateSelectViewStyle) {
        super(context, dateSelectViewStyle);
    }

    @Override
    protected int getDateTextViewId() {
        // Id of the date text in the cell layout.
        return EasyBoxResources.IdResources.text_view_date;
    }

    @Override
    protected DateObject initDateObject() {
        return createDateObject();
    }

    @Override
    protected DateSelectHolder initViewHolder() {
        return createViewHolder();
    }

    protected MonthDateViewHolder createViewHolder(){
        return new MonthDateViewHolder();
    }

    protected EasyBoxDateObject createDateObject() {
        return new EasyBoxDateObject();
    }

    @Override
    protected void bindViews(View pContentView, DateSelectHolder pViewHolder) {
        // The casts rely on holders coming from initViewHolder and objects from initDateObject;
        // any other type throws ClassCastException.
        bindCountView(pContentView, (MonthDateViewHolder) pViewHolder);
    }

    @Override
    protected void afterBindViewDate(DateObject pDateObject, DateSelectHolder pViewHolder) {
        bindCountData((EasyBoxDateObject) pDateObject, (MonthDateViewHolder) pViewHolder);
    }


    protected void bindCountView(View pContentView, MonthDateViewHolder pViewHolder) {
        super.bindViews(pContentView, pViewHolder);
        // Looks up the extra count text by id after the base lookups; it is null if the layout has
        // no such view.
        pViewHolder.countView=(TextView)pContentView.findViewById(EasyBoxResources.IdResources.text_view_count);
    }

    protected void bindCountData(EasyBoxDateObject pDateObject, MonthDateViewHolder pViewHolder) {
        super.bindViewData(pDateObject, pViewHolder);

    }
}
