/*
 * Callbacks for a date picker: a proceed check, an error report, and single-date or range results.
 */
package com.valnonia.component.widgets;

/**
 * date时间选择前置操作。 事件是否继续的操作
 */
public interface CustomDatePickListener {
    public boolean doBusiness();

    public void onSelectError();

    public void onDatePicker(long date);

    public void onDatePicker(long start, long end);
}
