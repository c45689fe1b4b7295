/*
 * Date cell holder that adds a count text view to the base holder.
 */
package com.valnonia.easybox.view.date;

import android.widget.TextView;

import com.valnonia.component.widgets.date.DateSelectHolder;

public class MonthDateViewHolder extends DateSelectHolder {
    public TextView countView;
}
