/*
 * Holder that CurtainDateAdapter creates for a date cell, with its date TextView.
 */
package com.valnonia.curtain.adapter;

import android.widget.TextView;

import com.valnonia.component.widgets.date.DateSelectHolder;

public class CurtainDateHolder extends DateSelectHolder {

    //时间名称
    public TextView dateText;
}
