package com.valnonia.component.widgets.date;

import android.widget.TextView;

/**
 * 数据holder
 * 注: 该数据为DateSelectView 提供数据显示view,设置该类或者继承该类
 */
public class DateSelectHolder {
    /**
     * Set in bindViews from the id that getDateTextViewId returns.
     */
    public TextView textViewDate;
}
