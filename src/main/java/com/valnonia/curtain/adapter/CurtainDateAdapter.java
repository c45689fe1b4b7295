/*
 * Supplies curtain-specific parts to the shared date selection adapter. The base calls
 * initDateObject and initViewHolder, which delegate to the overridable factories createDateObject
 * and createDateHolder. getDateTextViewId names tv_date as the date text view.
 */
package com.valnonia.curtain.adapter;

import android.content.Context;

import com.valnonia.component.widgets.date.DateSelectAdapter;
import com.valnonia.component.widgets.date.DateSelectHolder;
import com.valnonia.component.widgets.date.IDateSelectViewStyle;
import com.valnonia.core.bean.DateObject;
import com.valnonia.curtain.R;
import com.valnonia.curtain.bean.MyDateObject;

public class CurtainDateAdapter extends DateSelectAdapter {

    @Override
    protected DateObject initDateObject() {
        return createDateObject();
    }

    @Override
    protected DateSelectHolder initViewHolder() {
        return createDateHolder();
    }

    public CurtainDateAdapter(Context context,IDateSelectViewStyle iDateSelectViewStyle) {
        super(context,iDateSelectViewStyle);

    }

    @Override
    protected int getDateTextViewId() {
        return R.id.tv_date;
    }

    /**
     * Subclasses can override this to return another holder; initViewHolder always goes through
     * it.
     */
    protected CurtainDateHolder createDateHolder(){
        return new CurtainDateHolder();
    }

    protected MyDateObject createDateObject(){
        return new MyDateObject();
    }

}
