/*
 * Shows one month page of a looping date selector with the number of recharged goods per day.
 * After the views are built it checks the token, works out the first and last day of the shown
 * month and requests the daily supply list for that range. The reply fills dayItems and redraws
 * the view, which calls setDateViewStyle for each cell. Taps on days of this month, from today on,
 * are selected and broadcast as a LoopDateSelectEvent, and each page answers that event by
 * selecting the day it carries.
 */
package com.valnonia.easybox.view.date.loop;

import android.support.annotation.IdRes;
import android.text.TextUtils;
import android.view.View;

import com.valnonia.component.widgets.date.DateSelectHolder;
import com.valnonia.component.widgets.date.ISetDateSelectViewStyle;
import com.valnonia.component.widgets.date.loop.DateSelectFragment;
import com.valnonia.component.widgets.date.loop.LoopDateSelectEvent;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.DateObject;
import com.valnonia.core.bean.base.CommonListMode;
import com.valnonia.core.bean.easybox.BoxSupplyPlanDayListItem;
import com.valnonia.core.bean.easybox.EasyBoxDateObject;
import com.valnonia.core.utils.EventBusUtils;
import com.valnonia.easybox.R;
import com.valnonia.easybox.api2.EasyBoxApiManager;
import com.valnonia.easybox.view.date.EasyBoxMonthDateSelectView;
import com.valnonia.easybox.view.date.MonthDateViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class EasyBoxMonthDateFragment extends DateSelectFragment<EasyBoxMonthDateSelectView> implements ISetDateSelectViewStyle {

    @Override
    public int getViewId() {
        return R.layout.widget_month_select;
    }

    @Override
    @IdRes
    public int findDateViewId() {
        return R.id.date_select_view;
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        dateSelectView.setDateSelectViewStyle(this);
        if (getContext() == null) {
            return;
        }
        String token = getToken();
        if (TextUtils.isEmpty(token)) {
            goToLoginActivity();
        } else {
            // Cloned so that moving to the month's first and last day leaves the calendar the view
            // shows unchanged.
            Calendar calendar = (Calendar) dateSelectView.getCurrentShownCalendar().clone();
            int actualMaximum = calendar.getActualMaximum(Calendar.DATE);
            int date = calendar.get(Calendar.DATE);
            // Going back date minus 1 days reaches day 1, and going forward actualMaximum minus 1
            // reaches the last day; on day 12 of a 30-day month that is back 11 to day 1, then
            // forward 29 to day 30.
            calendar.add(Calendar.DATE, -date + 1);

            // The date text is formatted with the default locale.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            String startDay = format.format(calendar.getTime());
            calendar.add(Calendar.DATE, actualMaximum - 1);
            String endDay = format.format(calendar.getTime());
            requestWeekSupplyPlan(token, startDay, endDay);
        }
    }

    @Override
    public void itemSelect(Object object) {
        // The grid's first and last days go out with the event along with the tapped day.
        DateObject first = dateSelectView.getStartDay();
        DateObject last = dateSelectView.getEndDay();
        EasyBoxDateObject dateObject = (EasyBoxDateObject) object;
        // Cells from neighbouring months and days before today are ignored: no selection and no
        // event.
        if (this.initDate.getMonth() != dateObject.getMonth()) {
            return;
        }
        if (dateObject.compare(dateSelectView.getDateNow()) < 0) {
            return;
        }
        dateSelectView.setCurrentSelect(dateObject);
        LoopDateSelectEvent event = new LoopDateSelectEvent((DateObject) object, first, last, 1);
        EventBusUtils.post(event);
    }

    public void onEventMainThread(LoopDateSelectEvent event) {
        // There is no month or past-day check here; the date is cast to EasyBoxDateObject, which
        // events posted by itemSelect carry.
        DateObject object = event.getDateSelect();
        selectDate = object;
        dateSelectView.setCurrentSelect((EasyBoxDateObject) object);
    }

    /**
     * Null until the first successful reply, then replaced by a new list on each success, even
     * when the reply has no rows.
     */
    private ArrayList<BoxSupplyPlanDayListItem> dayItems;

    /**
     * 查询当月每日补货情况
     */
    private void requestWeekSupplyPlan(String token, String startDate, String endDate) {
        DataCallback<CommonListMode<BoxSupplyPlanDayListItem>> callback = new DataCallback<CommonListMode<BoxSupplyPlanDayListItem>>(new CommonListMode<>(new BoxSupplyPlanDayListItem()), EasyBoxMonthDateFragment.this) {
            @Override
            public void onSuccess(CommonListMode<BoxSupplyPlanDayListItem> object, int code) {
                dayItems = new ArrayList<>();
                if (object != null && object.getRows() != null) {
                    dayItems.addAll(object.getRows());
                }
                dateSelectView.update();
            }
        };
        // The token goes to the API call as a parameter rather than on a request object.
        EasyBoxApiManager.getInstance().getEasyBoxNetApi(callback).getWeekBoxSupplyPlanList(token, startDate, endDate);
    }

    @Override
    public boolean setDateViewStyle(DateSelectHolder holder, DateObject dateObject) {
        MonthDateViewHolder dateViewHolder = (MonthDateViewHolder) holder;
        if (dateSelectView.getCurrentShownCalendar().get(Calendar.MONTH) != dateObject.getMonth()) {//  非当前月份的日期隐藏
            // Colour 0x00000000 is fully transparent, so these days appear blank; returning true
            // keeps the default style from being applied to them.
            dateViewHolder.textViewDate.setTextColor(0x00000000);
            dateViewHolder.textViewDate.setBackgroundResource(R.drawable.shape_date_text_bg);
            dateViewHolder.countView.setVisibility(View.INVISIBLE);
            return true;
        }
        // Checked after the month test, so days outside the month stay blank even before data
        // arrives.
        if (dayItems == null || dayItems.size() <= 0)
            return false;
        DateObject dateNow = dateSelectView.getDateNow();
        for (BoxSupplyPlanDayListItem d : dayItems) {
            // Items with no recharged goods are skipped without touching the count view; if every
            // item has a zero count, the count view keeps whatever state it had.
            if (d.getRechargedGoodsCounts() <= 0)
                continue;
            // A non-matching item hides the count, but a later matching item shows it again, so
            // the count ends visible only when some item matches.
            if (!d.getRechargedDate().equalsIgnoreCase(dateObject.toString())) {
                dateViewHolder.countView.setVisibility(View.INVISIBLE);
                continue;
            }
            // The count shows even on the selected day, which then returns false and keeps the
            // default selection look.
            dateViewHolder.countView.setVisibility(View.VISIBLE);
            dateViewHolder.countView.setText(String.valueOf(d.getRechargedGoodsCounts()));
            if (dateObject.compare(dateSelectView.getCurrentDate()) == 0) {
                return false;
            }
            // Past days get dark text on the has-plan background and future days white text on the
            // future-plan background; today, comparing 0, returns false.
            int compare = dateObject.compare(dateNow);
            if (compare == -1) {
                dateViewHolder.textViewDate.setTextColor(0xff333333);
                dateViewHolder.textViewDate.setBackgroundResource(R.drawable.shape_bg_date_has_supply_plan);
                return true;
            } else if (compare == 1) {
                dateViewHolder.textViewDate.setTextColor(0xffffffff);
                dateViewHolder.textViewDate.setBackgroundResource(R.drawable.shape_bg_date_future_supply_plan);
                return true;
            }
            return false;
        }
        return false;
    }
}
