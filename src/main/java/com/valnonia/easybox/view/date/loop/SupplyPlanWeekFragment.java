/*
 * Shows one week page of a looping supply-plan selector together with the recharged total of the
 * selected day. After the views are built it checks the token, then requests the day total for
 * initDate and the supply plan list for the days the week view shows. The list fills dayItems and
 * redraws the view, whose cells are styled through setDateViewStyle. Each new selection, whether
 * made here or received as a LoopDateSelectEvent, requests the total for that day, and the reply
 * updates the value text and the title.
 */
package com.valnonia.easybox.view.date.loop;

import android.support.annotation.IdRes;
import android.text.TextUtils;

import com.valnonia.component.widgets.date.DateSelectHolder;
import com.valnonia.component.widgets.date.ISetDateSelectViewStyle;
import com.valnonia.component.widgets.date.loop.DateSelectFragment;
import com.valnonia.component.widgets.date.loop.LoopDateSelectEvent;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.DateObject;
import com.valnonia.core.bean.base.CommonListMode;
import com.valnonia.core.bean.easybox.BoxSupplyPlanDayListItem;
import com.valnonia.core.bean.easybox.BoxSupplyPlanValues;
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.easybox.R;
import com.valnonia.easybox.api2.EasyBoxApiManager;
import com.valnonia.easybox.view.date.EasyBoxWeekDateSelectView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class SupplyPlanWeekFragment extends DateSelectFragment<EasyBoxWeekDateSelectView> implements ISetDateSelectViewStyle {

    @Override
    public int getViewId() {
        return R.layout.fragment_week_select;
    }

    @Override
    @IdRes
    public int findDateViewId() {
        return R.id.week_view;
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        // Set before any request, so the redraw that follows the list reply already uses
        // setDateViewStyle.
        dateSelectView.setDateSelectViewStyle(this);
        if (getContext() == null) {
            return;
        }
        String token = getToken();
        if (TextUtils.isEmpty(token)) {
            goToLoginActivity();
        } else {
            // Two separate requests whose replies touch different things, the value and title text
            // versus the day marks, so their order does not matter.
            requestSupplyPlanValue(token, initDate.toString());
            DateObject firstDate = dateSelectView.getStartDay();
            DateObject lastDate = dateSelectView.getEndDay();
            requestRange(firstDate, lastDate);
        }
    }

    @Override
    protected void onDateSelect(DateObject dateObject) {
        // After the base handling, each selected day triggers a fresh total request, or the login
        // screen when the token is empty.
        super.onDateSelect(dateObject);
        String token = getToken();
        if (TextUtils.isEmpty(token)) {
            goToLoginActivity();
        } else {
            requestSupplyPlanValue(token, dateObject.toString());
        }
    }

    /**
     * 请求当天补货数据
     */
    private void requestSupplyPlanValue(String token, final String dateString) {
        // The callback's dialog and toast are both turned off below; on failure any open dialog is
        // closed and the shown text stays as before.
        DataCallback<BoxSupplyPlanValues> boxSupplyPlanValuesDataCallback = new DataCallback<BoxSupplyPlanValues>(new BoxSupplyPlanValues(), SupplyPlanWeekFragment.this) {
            @Override
            public void onSuccess(BoxSupplyPlanValues object, int code) {
                if (object != null) {
                    showSupplyValue(object);
                }
            }

            @Override
            public void onError(String message, String errorcode) {
                SupplyPlanWeekFragment.this.closeDialog();
            }
        };
        boxSupplyPlanValuesDataCallback.setNeedDialog(false);
        boxSupplyPlanValuesDataCallback.setNeedToast(false);
        EasyBoxApiManager.getInstance().getEasyBoxNetApi(boxSupplyPlanValuesDataCallback).getSupplyPlanBoxValue(token, dateString);
    }

    /**
     * 显示当天补货情况
     */
    private void showSupplyValue(BoxSupplyPlanValues object) {
        if (object == null) return;
        // The fee goes through MoneyUtils.rahToStr before being put into the easy_box_supply_value
        // string.
        String string = String.format(getString(R.string.easy_box_supply_value), MoneyUtils.rahToStr(object.getRechargedFeeTatol()));
        dateSelectView.setValueText(string);
        // The reply's query date is read as yyyy-MM-dd and printed again in the view's title
        // format; if it cannot be parsed, the value text is still set but the title keeps its old
        // text.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date parseDate = format.parse(object.getQueryDate());
            SimpleDateFormat titleFormat = new SimpleDateFormat(dateSelectView.getTitleFormat());
            dateSelectView.setTitleText(titleFormat.format(parseDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    private void requestRange(DateObject firstDate, DateObject lastDate) {
        // The token is checked again here because requestRange reads it itself instead of taking
        // it from the caller.
        String token = getToken();
        if (TextUtils.isEmpty(token)) {
            goToLoginActivity();
        } else {
            requestWeekSupplyPlanList(token, firstDate, lastDate);
        }
    }

    /**
     * Null until the first successful list reply, which replaces it even when there are no rows.
     */
    private ArrayList<BoxSupplyPlanDayListItem> dayItems;

    /**
     * 请求一周补货计划
     */
    private void requestWeekSupplyPlanList(String token, DateObject firstDate, DateObject lastDate) {
        DataCallback<CommonListMode<BoxSupplyPlanDayListItem>> callback = new DataCallback<CommonListMode<BoxSupplyPlanDayListItem>>(new CommonListMode<>(new BoxSupplyPlanDayListItem()), SupplyPlanWeekFragment.this) {
            @Override
            public void onSuccess(CommonListMode<BoxSupplyPlanDayListItem> object, int code) {
                dayItems = new ArrayList<>();
                if (object != null && object.getRows() != null) {
                    dayItems.addAll(object.getRows());
                }
                dateSelectView.update();
            }
        };
        EasyBoxApiManager.getInstance().getEasyBoxNetApi(callback).getWeekSupplyPlanList(token, firstDate.toString(), lastDate.toString());
    }

    @Override
    public boolean setDateViewStyle(DateSelectHolder holder, DateObject dateObject) {
        // Before the first reply, or with an empty list, every day keeps the default style.
        if (dayItems == null || dayItems.size() <= 0)
            return false;
        DateObject dateNow = dateSelectView.getDateNow();
        for (BoxSupplyPlanDayListItem d : dayItems) {
            // Items with no recharged goods never mark a day.
            if (d.getRechargedGoodsCounts() <= 0)
                continue;
            // The first item whose date text matches decides the result: the selected day and
            // today return false, past days get dark text on the has-plan background, and future
            // days white text on the future-plan background; an item with a count of 3 for
            // tomorrow gives compare 1 and the future style.
            if (d.getRechargedDate().equalsIgnoreCase(dateObject.toString())) {
                if (dateObject.compare(dateSelectView.getCurrentDate()) == 0) {
                    return false;
                }
                int compare = dateObject.compare(dateNow);
                if (compare == -1) {
                    holder.textViewDate.setTextColor(0xff333333);
                    holder.textViewDate.setBackgroundResource(R.drawable.shape_bg_date_has_supply_plan);
                    return true;
                } else if (compare == 1) {
                    holder.textViewDate.setTextColor(0xffffffff);
                    holder.textViewDate.setBackgroundResource(R.drawable.shape_bg_date_future_supply_plan);
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    /**
     * 同步选定状态
     */
    public void onEventMainThread(LoopDateSelectEvent event) {
        // Maps the event's date to a Sunday-first weekday index, where DAY_OF_WEEK 1 to 7 becomes
        // 0 to 6 (a Friday, 6, gives 5), then selects that day of this page's week.
        DateObject dateSelect = event.getDateSelect();
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, dateSelect.getYear());
        calendar.set(Calendar.MONTH, dateSelect.getMonth());
        calendar.set(Calendar.DATE, dateSelect.getDate());
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);

        if (dayOfWeek == 1) {
            dayOfWeek = 0;
        } else {
            dayOfWeek--;
        }
        DateObject dateObject = dateSelectView.getAdapter().getItem(dayOfWeek);
        // The view and the day total are updated only when the selection actually changes, so
        // repeated events send no extra requests.
        if (selectDate.compare(dateObject) != 0) {
            selectDate = dateObject;
            dateSelectView.setCurrentSelect(selectDate);
            requestSupplyPlanValue(getToken(), selectDate.toString());
        }
    }
}
