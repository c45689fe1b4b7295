/*
 * Immutable holder for a month-change type code, with NEXT and PREF as the provided values.
 */
package com.valnonia.component.widgets.date;

public class DateMonthChangeEvent {
    public static final int NEXT=1;
    public static final int PREF=2;
    private int type;

    public DateMonthChangeEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
