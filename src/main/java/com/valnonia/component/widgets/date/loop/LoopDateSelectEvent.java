/*
 * Immutable message for a picked date, with an optional first and last date of the range shown and
 * an int type set by the poster. The two-argument constructor leaves the range null, so readers of
 * getFirstDate and getLastDate must allow for null.
 */
package com.valnonia.component.widgets.date.loop;

import com.valnonia.core.bean.DateObject;

/**
 * A date picked on one page of a looping date pager, posted so the other pages and the host
 * follow; the shown range goes with it when known.
 */
public class LoopDateSelectEvent {
    private final DateObject dateSelect;
    private final DateObject firstDate;
    private final DateObject lastDate;
    /**
     * A tag chosen by the poster; DateSelectFragment always posts 1.
     */
    private final int type;

    public LoopDateSelectEvent(DateObject dateSelect, int type) {
        this(dateSelect, null, null, type);
    }

    public LoopDateSelectEvent(DateObject dateSelect, DateObject firstDate, DateObject lastDate, int type) {
        this.dateSelect = dateSelect;
        this.firstDate = firstDate;
        this.lastDate = lastDate;
        this.type = type;
    }

    public DateObject getDateSelect() {
        return dateSelect;
    }

    public DateObject getFirstDate() {
        return firstDate;
    }

    public DateObject getLastDate() {
        return lastDate;
    }

    public int getType() {
        return type;
    }
}
