/*
 * One page of a looping date pager, with subclasses fixing the view type V and its id through
 * findDateViewId. afterViews reads the page calendar and the selection, fills the DateSelectView
 * with that period and marks the selection. Taps come back through itemSelect to onDateSelect,
 * which marks the date on this page and posts a LoopDateSelectEvent on the event bus. Other pages
 * and the host follow that event.
 */
package com.valnonia.component.widgets.date.loop;

import android.os.Bundle;

import com.valnonia.component.baseui.BaseUiFragment;
import com.valnonia.component.listener.ItemSelectListener;
import com.valnonia.component.widgets.date.DateSelectView;
import com.valnonia.component.widgets.date.LoopDateSelectView;
import com.valnonia.core.bean.DateObject;
import com.valnonia.core.utils.EventBusUtils;

import java.util.Calendar;

/**
 * One page of a looping date pager: shows the week or month of its page calendar in the
 * DateSelectView findDateViewId names, with the current selection marked. A tap selects the
 * date and tells the other pages (LoopDateSelectEvent).
 */
public abstract class DateSelectFragment<V extends DateSelectView> extends BaseUiFragment implements ItemSelectListener {
    public static final String KEY_PAGE_CALENDAR = "pageCalendar";
    public static final String KEY_SELECT_DATE = "selectDate";

    protected V dateSelectView;
    /** First day shown by this page. */
    protected DateObject initDate;
    protected DateObject selectDate;
    private LoopDateSelectView loopDateSelectView;

    public abstract int findDateViewId();

    public void setLoopDateSelectView(LoopDateSelectView loopDateSelectView) {
        this.loopDateSelectView = loopDateSelectView;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void afterViews() {
        // The cast to V is unchecked: if the id names another DateSelectView type, the error only
        // shows where V's own members are used.
        dateSelectView = (V) findViewById(findDateViewId());
        dateSelectView.setOnItemSelect(this);
        Bundle args = getArguments();
        // With no arguments or no page calendar, the page falls back to the current date.
        Calendar page = args != null && args.getSerializable(KEY_PAGE_CALENDAR) != null
                ? (Calendar) args.getSerializable(KEY_PAGE_CALENDAR) : Calendar.getInstance();
        initDate = new DateObject(page);
        // The grid is filled with the page's period before any selection is set on it.
        dateSelectView.initGridViewAdapter(page, true);
        // A selection stored on this page (setSelectCalendar) wins over the one it was built with.
        selectDate = getSaveInstance().getParcelable(KEY_SELECT_DATE);
        if (selectDate == null && args != null) {
            selectDate = args.getParcelable(KEY_SELECT_DATE);
        }
        // With no selection in the saved state or the arguments, the grid is left unmarked.
        if (selectDate != null) {
            dateSelectView.setCurrentSelect(selectDate);
        }
    }

    @Override
    public void itemSelect(Object object) {
        // Assumes the view reports DateObject items; any other object throws ClassCastException
        // here.
        onDateSelect((DateObject) object);
    }

    protected void onDateSelect(DateObject dateObject) {
        selectDate = dateObject;
        dateSelectView.setCurrentSelect(dateObject);
        // The short constructor leaves the event's first and last dates null, and the type is 1.
        EventBusUtils.post(new LoopDateSelectEvent(dateObject, 1));
    }
}
