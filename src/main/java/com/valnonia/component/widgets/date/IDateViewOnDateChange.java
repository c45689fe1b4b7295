/*
 * Callback that receives the date view whose date changed.
 */
package com.valnonia.component.widgets.date;

public interface IDateViewOnDateChange<T extends DateSelectView> {
    void onDateChange(T dateView);
}
