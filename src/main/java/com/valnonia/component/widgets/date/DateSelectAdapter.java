/*
 * Builds and draws the cell list for a Sunday-first calendar grid. The grid is either a whole
 * month padded with days of the neighbouring months, or a single seven-day week. initMonthDataList
 * and initWeekDataList record the shown year, month and day, optionally set the selected date and
 * today, and then append DateObject cells to the inherited mList. getView reuses a holder kept in
 * the view tag, and bindViewData styles each cell: selected first, then today, then previous,
 * current or next month relative to the shown month. The style's setDateViewStyle can take over
 * any cell, and subclasses supply the holder, the date object and the text view id.
 */
package com.valnonia.component.widgets.date;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valnonia.component.ComponentResources;
import com.valnonia.component.baseui.BaseListAdapter;
import com.valnonia.core.bean.DateObject;

import java.util.Calendar;

public abstract class DateSelectAdapter<S extends DateSelectHolder, O extends DateObject> extends BaseListAdapter<O> {
    /**
     * Date drawn with the "now" style; set through setDateNow, or to the device date when an init
     * method runs with isSetnow.
     */
    private O dateNow; //当前日期
    /**
     * Selected date, compared with equals against each cell; it takes priority over dateNow when
     * both match.
     */
    private O currentSelect; //当前选中日期

    /**
     * Year, zero-based month and day of the shown period, set by the init methods and -1 until one
     * runs; bindViewData uses year and month to sort cells into previous, current and next month.
     */
    private int currentYear = -1;
    private int currentMonth = -1;
    private int currentDate = -1;

    /**
     * Supplies colours, drawables, text size and cell layout; when null, cells get the fixed
     * fallback in bindViewData and the default adapter layout.
     */
    protected IDateSelectViewStyle selectViewStyle;

    public DateSelectAdapter(Context context, IDateSelectViewStyle selectViewStyle) {
        super(context);
        this.selectViewStyle = selectViewStyle;
    }

    public void setDateNow(O dateNow) {
        this.dateNow = dateNow;
    }

    public O getDateNow() {
        return this.dateNow;
    }

    /** Today's date, which cells and the date screens compare against (dateNow). */
    private O today() {
        // Read from the device clock with Calendar's zero-based month, the same convention the
        // init methods use for cells, so equals can match today's cell.
        Calendar now = Calendar.getInstance();
        O today = initDateObject();
        today.setYear(now.get(Calendar.YEAR));
        today.setMonth(now.get(Calendar.MONTH));
        today.setDate(now.get(Calendar.DATE));
        return today;
    }

    public void setCurrentSelect(O currentSelect) {
        this.currentSelect = currentSelect;
    }

    public O getCurrentSelect() {
        return currentSelect;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        S dateSelectHolder = null;
        // A new cell inflates the layout, binds its holder once and stores it as the tag; a
        // recycled cell reuses that tag, so bindViews runs once per view while bindViewData runs
        // on every call.
        if (convertView == null) {
            convertView = View.inflate(mContext, getAdapterLayout(), null);
            dateSelectHolder = initViewHolder();
            bindViews(convertView, dateSelectHolder);
            convertView.setTag(dateSelectHolder);
        } else {
            dateSelectHolder = (S) convertView.getTag();
        }
        // position indexes mList directly, in the order the init methods filled it.
        bindViewData(mList.get(position), dateSelectHolder);
        return convertView;
    }

    protected int getAdapterLayout() {
        return selectViewStyle !=null ? selectViewStyle.getDateTextLayout():
                ComponentResources.Layout.adapter_date_select;
    }

    protected void bindViews(View convertView, S dateSelectHolder) {
        // getDateTextViewId must name a TextView inside the layout returned by getAdapterLayout.
        dateSelectHolder.textViewDate = (TextView) convertView.findViewById(getDateTextViewId());
        if (selectViewStyle != null) {
            float size = selectViewStyle.getDateTextSize();
            // A size of 0 keeps the layout's own text size; any other value is applied in pixels.
            if (size != 0)
                dateSelectHolder.textViewDate.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }

    protected void afterBindViewDate(O dateObject, S dateSelectHolder) {

    }

    protected void bindViewData(O dateObject, S dateSelectHolder) {
        dateSelectHolder.textViewDate.setText(String.valueOf(dateObject.getDate()));
        if (selectViewStyle != null) {
            // Selection is tested before today, so a cell that is both selected and today gets the
            // selected style.
            if (dateObject.equals(currentSelect)) { //选中数据
                // A true return means the hook styled the cell itself and the defaults below are
                // skipped; every branch follows this pattern.
                if(!selectViewStyle.setDateViewStyle(dateSelectHolder, dateObject)) {
                    dateSelectHolder.textViewDate.setTextColor(selectViewStyle.getDateTextColorSelect());
                    Drawable drawable = selectViewStyle.getDateBackgroundDrawableSelect();
                    // setBackground exists from API 16 (JELLY_BEAN); older releases use
                    // setBackgroundDrawable, and a null drawable clears the background.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                        dateSelectHolder.textViewDate.setBackground(drawable);
                    else
                        dateSelectHolder.textViewDate.setBackgroundDrawable(drawable);
                }
            } else if (dateObject.equals(dateNow)) { //当前日期
                if(!selectViewStyle.setDateViewStyle(dateSelectHolder, dateObject)) {
                    int backcolor = selectViewStyle.getDateTextColorNow();
                    dateSelectHolder.textViewDate.setTextColor(backcolor);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                        dateSelectHolder.textViewDate.setBackground(selectViewStyle.getDateBackgroundDrawableNow());
                    else
                        dateSelectHolder.textViewDate.setBackgroundDrawable(selectViewStyle.getDateBackgroundDrawableNow());
                }
            } else { //非当前数据
                // Previous month means an earlier year, or the same year with an earlier month.
                // With March 2024 shown (year 2024, month 2), 25 Feb 2024 (month 1) lands here,
                // while 1 Jan 2025 falls through to the next-month branch.
                if (dateObject.getYear() < currentYear
                        || (dateObject.getYear() == currentYear && dateObject.getMonth() < currentMonth)) { //上个月
                    if(!selectViewStyle.setDateViewStyle(dateSelectHolder, dateObject)) {
                        dateSelectHolder.textViewDate.setTextColor(selectViewStyle.getDateTextColorLastMonth());
                        Drawable drawable = selectViewStyle.getDateBackgroundDrawable();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                            dateSelectHolder.textViewDate.setBackground(drawable);
                        else
                            dateSelectHolder.textViewDate.setBackgroundDrawable(drawable);
                    }
                } else if (dateObject.getYear() == currentYear && dateObject.getMonth() == currentMonth) { //当前月
                    if(!selectViewStyle.setDateViewStyle(dateSelectHolder, dateObject)) {
                        dateSelectHolder.textViewDate.setTextColor(selectViewStyle.getDateTextColor());
                        Drawable drawable = selectViewStyle.getDateBackgroundDrawable();

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                            dateSelectHolder.textViewDate.setBackground(drawable);
                        else
                            dateSelectHolder.textViewDate.setBackgroundDrawable(drawable);
                    }
                } else { //下个月
                    // Any later month, including days that spill into the following year.
                    if(!selectViewStyle.setDateViewStyle(dateSelectHolder, dateObject)) {
                        dateSelectHolder.textViewDate.setTextColor(selectViewStyle.getDateTextColorNextMonth());
                        Drawable drawable = selectViewStyle.getDateBackgroundDrawable();

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                            dateSelectHolder.textViewDate.setBackground(drawable);
                        else
                            dateSelectHolder.textViewDate.setBackgroundDrawable(drawable);
                    }
                }
            }
        } else {
            // Without a style object every cell gets the same fixed colour, 14sp size and
            // transparent background, whatever its state.
            dateSelectHolder.textViewDate.setTextColor(0xff333333);
            dateSelectHolder.textViewDate.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            dateSelectHolder.textViewDate.setBackgroundColor(Color.TRANSPARENT);
        }
    }


    /**
     * Builds a new Calendar from the stored fields and keeps the current time of day; before
     * either init method runs, all three fields are -1.
     */
    public Calendar getCalendarShown() {
        Calendar result = Calendar.getInstance();
        result.set(Calendar.YEAR, currentYear);
        result.set(Calendar.MONTH, currentMonth);
        result.set(Calendar.DATE, currentDate);
        return result;
    }

    /**
     * Fills one Sunday-to-Saturday week that contains the given day, and leaves the passed
     * Calendar moved seven days past that Sunday. Example: Wednesday 3 April 2024 gives lastOffset
     * 3, so the cells run from Sunday 31 March to Saturday 6 April, and 31 March is styled as
     * previous month.
     */
    public void initWeekDataList(Calendar calendar, boolean isSetnow) {
        currentMonth = calendar.get(Calendar.MONTH);
        currentYear = calendar.get(Calendar.YEAR);
        currentDate = calendar.get(Calendar.DATE);

        if (isSetnow) {
            // This local currentDate shadows the int field of the same name, which is already set
            // above.
            O currentDate = initDateObject();
            currentDate.setDate(calendar.get(Calendar.DATE));
            currentDate.setMonth(currentMonth);
            currentDate.setYear(currentYear);
            setCurrentSelect(currentDate);
            setDateNow(today());
        }

        //上月偏移天数
        int lastOffset = offsetLastMonthDays(calendar.get(Calendar.DAY_OF_WEEK));

        // Steps back to the week's Sunday; each later add of one day rolls across month and year
        // ends by itself.
        calendar.add(Calendar.DATE, -lastOffset);
        for (int i = 0; i < 7; i++) {
            int tempMonth = calendar.get(Calendar.MONTH);
            int tempYear = calendar.get(Calendar.YEAR);
            int tempDate = calendar.get(Calendar.DATE);

            O dateBean = initDateObject();
            dateBean.setYear(tempYear);
            dateBean.setDate(tempDate);
            dateBean.setMonth(tempMonth);

            // Cells are appended after whatever mList already holds; nothing here clears it.
            mList.add(dateBean);

            calendar.add(Calendar.DATE, 1);
        }
    }

    /**
     * Fills a month grid: leading previous-month days back to Sunday, every day of the month, then
     * trailing next-month days up to Saturday. Example: March 2024 starts on a Friday and ends on
     * a Sunday, which gives 5 leading days (25–29 Feb), 31 days and 6 trailing days (1–6 Apr), 42
     * cells. The passed Calendar is left moved, and cells are appended to mList without clearing
     * it.
     */
    public void initMonthDataList(Calendar currentShow, boolean isSetnow) {
        currentMonth = currentShow.get(Calendar.MONTH);
        currentYear = currentShow.get(Calendar.YEAR);
        currentDate = currentShow.get(Calendar.DATE);

        if (isSetnow) {
            O currentDate = initDateObject();
            currentDate.setDate(currentShow.get(Calendar.DATE));
            currentDate.setMonth(currentMonth);
            currentDate.setYear(currentYear);
            setCurrentSelect(currentDate);
            setDateNow(today());
        }

        // The month's length is read before the calendar is moved, e.g. 31 for March.
        int currentMonthDays = currentShow.getActualMaximum(Calendar.DATE);

        //本月一号日期
        currentShow.add(Calendar.DATE, -(currentShow.get(Calendar.DATE)) + 1);

        //上一月份数据
        currentShow.add(Calendar.MONTH, -1);
        // Read after stepping one month back from the 1st, so the day is never clamped; for March
        // 2024 this gives year 2024, month 1 and 29 days for February.
        int lastMonthBr = currentShow.get(Calendar.MONTH);
        int lastMonthYr = currentShow.get(Calendar.YEAR);
        int lastMontDaysr = currentShow.getActualMaximum(Calendar.DATE);
        // Back on the 1st of the shown month, whose weekday sets the leading offset.
        currentShow.add(Calendar.MONTH, 1);

        //上月偏移天数
        int lastOffset = offsetLastMonthDays(currentShow.get(Calendar.DAY_OF_WEEK));

        // Counting down from the previous month's last day and inserting each cell at index 0
        // leaves them in ascending order. With offset 5 and 29 days, 29, 28, 27, 26 and 25 are
        // inserted in turn, which gives 25..29 at the front.
        for (int i = 0; i < lastOffset; i++) {
            O dateBean = initDateObject();
            dateBean.setYear(lastMonthYr);
            dateBean.setDate(lastMontDaysr - i);
            dateBean.setMonth(lastMonthBr);

            mList.add(0, dateBean);
        }

        //本月
        for (int i = 1; i <= currentMonthDays; i++) {
            O dateBean = initDateObject();
            dateBean.setYear(currentYear);
            dateBean.setDate(i);
            dateBean.setMonth(currentMonth);

            mList.add(dateBean);
        }

        //下月
        currentShow.add(Calendar.DATE, currentMonthDays-1);
        // The calendar now sits on the month's last day (the 1st plus length minus 1), and its
        // weekday decides how many next-month days complete the last row.
        int nextOffset = offsetNextMonthDays(currentShow.get(Calendar.DAY_OF_WEEK));
        // Moving one month on from the last day still lands in the next month even when the day is
        // clamped (31 Jan becomes 29 Feb in 2024), and only its month and year are used.
        currentShow.add(Calendar.MONTH, 1);
        int nextMonth = currentShow.get(Calendar.MONTH);
        int nextYear = currentShow.get(Calendar.YEAR);
        for (int i = 1; i <= nextOffset; i++) {
            O dateBean = initDateObject();
            dateBean.setYear(nextYear);
            dateBean.setDate(i);
            dateBean.setMonth(nextMonth);

            mList.add(dateBean);
        }
    }

    /**
     * 上月偏移天数
     * 偏移天数为上月需要填补需要填补月初一号日期，使本月日历占满一周
     */
    private int offsetLastMonthDays(int week) {
        int lastMonthOffset = 0;
        // Sunday falls to the default of 0, and Monday through Saturday give 1–6, the number of
        // cells before the 1st in a Sunday-first row; a Friday 1st gives 5.
        switch (week) {
            case Calendar.MONDAY:
                lastMonthOffset = 1;
                break;
            case Calendar.TUESDAY:
                lastMonthOffset = 2;
                break;
            case Calendar.WEDNESDAY:
                lastMonthOffset = 3;
                break;
            case Calendar.THURSDAY:
                lastMonthOffset = 4;
                break;
            case Calendar.FRIDAY:
                lastMonthOffset = 5;
                break;
            case Calendar.SATURDAY:
                lastMonthOffset = 6;
                break;
        }
        return lastMonthOffset;
    }

    /**
     * 下月偏移天数
     * 偏移天数为下月需要填补月末最后一天的日期，使本月日历占满一周
     */
    private int offsetNextMonthDays(int week) {
        int lastMonthOffset = 0;
        // Cases 1–6 are Calendar's SUNDAY to FRIDAY. The result is the number of days left until
        // Saturday, from 6 for Sunday down to 1 for Friday, and Saturday (7) falls to 0.
        switch (week) {
            case 1:
                lastMonthOffset = 6;
                break;
            case 2:
                lastMonthOffset = 5;
                break;
            case 3:
                lastMonthOffset = 4;
                break;
            case 4:
                lastMonthOffset = 3;
                break;
            case 5:
                lastMonthOffset = 2;
                break;
            case 6:
                lastMonthOffset = 1;
                break;
        }
        return lastMonthOffset;
    }

    /**
     * Called once per newly inflated cell view.
     */
    protected abstract S initViewHolder();

    /**
     * 初始化日期对象
     */
    protected abstract O initDateObject();

    /**
     * 返回日期文本view id
     */
    protected abstract int getDateTextViewId();
}
