/*
 * Lets the user pick a new replenishment date and time for one application and submit it. The
 * application id, the selected date object, the hour and minute, and a list of time settings
 * indexed by weekday come from the arguments or from saved state. afterViews seeds the month view
 * from a restored date or from today, and may take the hour and minute from today's setting, with
 * 20:00 as the fallback. Event-bus events then change the month or the selected day, and each new
 * day reapplies its weekday setting when that setting is on. The wheel picker can override the
 * time. Submitting sends "date hour:minute" and posts SupplyRefreshEvent on success.
 */
package com.valnonia.easybox.supply.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.valnonia.component.baseui.BaseUiFragment;
import com.valnonia.component.dialog.WheelPickerDialog;
import com.valnonia.component.widgets.TextDescribeView;
import com.valnonia.component.widgets.date.DateMonthChangeEvent;
import com.valnonia.component.widgets.date.loop.LoopDateSelectEvent;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.DialogBean;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.bean.easybox.EasyBoxDateObject;
import com.valnonia.core.bean.easybox.EasyBoxSupplyTimeSetting;
import com.valnonia.core.callback.DialogSelectionListener;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.utils.EventBusUtils;
import com.valnonia.easybox.EasyBoxResources;
import com.valnonia.easybox.api2.EasyBoxApiManager;
import com.valnonia.easybox.supply.event.SupplyRefreshEvent;
import com.valnonia.easybox.view.date.loop.EasyBoxMonthLoopSelectDateView;

import java.util.ArrayList;
import java.util.Calendar;

public class SupplyDateSelectFragment extends BaseUiFragment implements
        View.OnClickListener{

    private EasyBoxMonthLoopSelectDateView monthView;
    private TextDescribeView timeSelectView;

    /**
     * Both calendars fall back to now when no saved Calendar is found. selectCalendar starts as a
     * clone, so changing one does not move the other.
     */
    private Calendar calendar;
    private Calendar selectCalendar;
    //选中的时间
    private String hour;
    private String minute;
    /**
     * Holds the currently selected date. Its toString output forms the date part of the submitted
     * time, and its month is fed straight into Calendar.MONTH, so it follows Calendar's zero-based
     * month numbering.
     */
    private EasyBoxDateObject dateObject;
    private String rechargeId;
    //时间设置列表
    private ArrayList<EasyBoxSupplyTimeSetting> timeSettings;
    //是否从保存的状态恢复了选中日期
    private boolean restoredState;

    @Override
    protected void loadExtraBundle(Bundle bundle) {
        super.loadExtraBundle(bundle);
        // After recreation the values come from what onSaveInstanceState stored, with the picked
        // date and time.
        Bundle extra = bundle == null ? getArguments() : bundle;
        if (extra != null) {
           rechargeId = extra.getString(ActivityExtraKey.RECHARGE_ID.toString());
            dateObject = extra.getParcelable(ActivityExtraKey.PARCELABLE.toString());
            timeSettings = extra.getParcelableArrayList(ActivityExtraKey.APPLY_TIME_SET_LIST.toString());
            hour = extra.getString("Hour");
            minute = extra.getString("minute");
            // This is true only on recreation with a date object present. A first creation never
            // counts as restored, even when the arguments carry a date.
            restoredState = bundle != null && dateObject != null;
            calendar = (Calendar) this.bundle.getSerializable("calendar");
            selectCalendar = (Calendar) this.bundle.getSerializable("selectCalendar");
        }
        if (calendar == null){
            calendar = Calendar.getInstance();
        }
        if (selectCalendar == null){
            // Cloning keeps selectCalendar independent of calendar, so the two are separate
            // objects.
            selectCalendar = (Calendar) calendar.clone();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Everything afterViews needs for the date and time is written here; the two Calendar
        // fields are not put into outState.
        outState.putString(ActivityExtraKey.RECHARGE_ID.toString(),rechargeId);
        outState.putParcelable(ActivityExtraKey.PARCELABLE.toString(), dateObject);
        outState.putParcelableArrayList(ActivityExtraKey.APPLY_TIME_SET_LIST.toString(),
                timeSettings);
        outState.putString("Hour",hour);
        outState.putString("minute",minute);
        super.onSaveInstanceState(outState);
    }

    @Override
    public int getViewId() {
        return EasyBoxResources.LayoutRes2.fragment_supply_date_select;
    }

    @Override
    protected void afterViews() {
        timeSelectView = (TextDescribeView) findViewById(EasyBoxResources.IdResources.time_select);
        timeSelectView.setClick(timeSelectClickListener);
        // A local today that shadows the calendar field; the month view starts from it, or from the
        // restored selected date, not from the calendar field.
        Calendar calendar = Calendar.getInstance();
        // With settings present and no restored state, today's weekday entry may also fill hour
        // and minute as a side effect of the lookup.
        if (restoredState) {
            // The restored date overrides today's year, month and day, while hour and minute stay
            // as restored.
            calendar.set(Calendar.YEAR, dateObject.getYear());
            calendar.set(Calendar.MONTH, dateObject.getMonth());
            calendar.set(Calendar.DAY_OF_MONTH, dateObject.getDate());
        } else if (timeSettings != null) {
            // The lookup returns null when the settings list is empty or shorter than today's
            // weekday index, and then today is used as the selected date.
            EasyBoxDateObject dateObject = findTimeSettingForDate(calendar);
            if (dateObject!=null){
                calendar.set(Calendar.YEAR,dateObject.getYear());
                calendar.set(Calendar.MONTH,dateObject.getMonth());
                calendar.set(Calendar.DAY_OF_MONTH,dateObject.getDate());
                this.dateObject = dateObject;
            } else {
                // Builds today's date so that submit has a date even when no weekday setting
                // matched.
                EasyBoxDateObject obj = new EasyBoxDateObject();
                obj.setDate(calendar.get(Calendar.DAY_OF_MONTH));
                obj.setMonth(calendar.get(Calendar.MONTH));
                obj.setYear(calendar.get(Calendar.YEAR));
                this.dateObject = obj;
            }
        }
        // With no settings and no restored state, dateObject keeps whatever the arguments held,
        // yet the month view still starts at today.
        monthView = (EasyBoxMonthLoopSelectDateView) findViewById(EasyBoxResources.IdResources.month_view);
        monthView.setFragmentManager(mFragmentManager);
        try {
            // A failure during initView is only logged, and setCurrentItem still runs afterwards.
            monthView.initView(calendar,(Calendar) calendar.clone(),1);
        } catch (Exception e) {
            e.printStackTrace();
        }
            monthView.setCurrentItem(20001,false);
        // The 20:00 default applies only when neither saved state nor today's setting supplied a
        // value.
        if (TextUtils.isEmpty(hour)) {
            hour = "20";
        }
        if (TextUtils.isEmpty(minute)) {
            minute = "00";
        }
        timeSelectView.setContentText(hour + ":" + minute);
        findViewById(EasyBoxResources.IdResources.button_submit).setOnClickListener(this);
    }

    public void onEventMainThread(DateMonthChangeEvent event){
        if(monthView != null){
            // Type 1 advances one month; any other type goes back one month.
            if (event.getType() == 1) {
                monthView.nextMonth();
            } else {
                monthView.prefMonth();
            }
        }
    }
    /**
     * 日期选中
     */
    public void onEventMainThread(LoopDateSelectEvent event){
        // Resetting to 20:00 first means a day whose setting is off, missing or lacks a colon
        // shows the default rather than the previous day's time.
        hour = "20";
        minute = "00";
        monthView.setSelectCalendar(event.getDateSelect());
        dateObject = (EasyBoxDateObject) event.getDateSelect();
        if (timeSettings != null) {
            int dayOfWeek = ((EasyBoxDateObject) event.getDateSelect()).dayOfWeek();
            // The bounds check avoids an index exception when the list has fewer entries than the
            // weekday index returned by dayOfWeek().
            if (dayOfWeek >= 0 && dayOfWeek < timeSettings.size()) {
                EasyBoxSupplyTimeSetting timeSetting = timeSettings.get(dayOfWeek);
                if (timeSetting.getIsOn() == 1) {
                    String time = timeSetting.getTime();
                    if (!TextUtils.isEmpty(time) && time.contains(":")) {
                        // Splitting "08:30" gives hour "08" and minute "30"; any further fields,
                        // such as seconds, are ignored.
                        String[] strings = time.split(":");
                        hour = strings[0];
                        minute = strings[1];
                    }
                }
            }
        }
        timeSelectView.setContentText(hour + ":" + minute);
    }

    /**
     * Maps Calendar.DAY_OF_WEEK, which runs Sunday=1 to Saturday=7, to an index running Monday=0
     * to Sunday=6: Sunday becomes 6, Monday (2) becomes 0 and Saturday (7) becomes 5. When that
     * index is inside the list, the method returns today's date as an object and copies the
     * setting's time into hour and minute. Unlike the date-select handler, it does not check isOn.
     */
    private EasyBoxDateObject findTimeSettingForDate(Calendar selectDay) {
        Calendar calendar = (Calendar) selectDay.clone();
        EasyBoxDateObject dateObject = null;
        EasyBoxSupplyTimeSetting setting = null;
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        if (dayOfWeek == 1) {
            dayOfWeek = 6;
        } else {
            dayOfWeek = dayOfWeek - 2;
        }
        if (timeSettings != null && timeSettings.size() > 0) {
            // The loop only acts when i equals the computed index, so it behaves like a bounded
            // direct lookup into the list.
            for (int i = 0; i < 7; i++) {
                if (i == dayOfWeek && i >= 0 && i < timeSettings.size()) {
                    setting = timeSettings.get(i);
                    dateObject = new EasyBoxDateObject();
                    dateObject.setDate(calendar.get(Calendar.DAY_OF_MONTH));
                    dateObject.setMonth(calendar.get(Calendar.MONTH));
                    dateObject.setYear(calendar.get(Calendar.YEAR));
                    break;
                }
            }
        }
        if (setting != null) {
            String time = setting.getTime();
            if (!TextUtils.isEmpty(time) && time.contains(":")) {
                String[] strings = time.split(":");
                hour = strings[0];
                minute = strings[1];
            }
        }
        return dateObject;
    }

    private View.OnClickListener timeSelectClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showTimePicker(hour, minute);
        }
    };

    private void showTimePicker(String hour, String minute) {
        WheelPickerDialog wheelPickerDialog = new WheelPickerDialog();
        wheelPickerDialog.createDialog(getContext(), new DialogSelectionListener<String>() {
            @Override
            public void onSelected(DialogBean<String> dialogBean) {
                String time = dialogBean.getObj();
                // A picked value without a colon leaves hour and minute unchanged, but the label
                // is still rewritten with the current values.
                if (!TextUtils.isEmpty(time)) {
                    if (time.contains(":")) {
                        String[] strings = time.split(":");
                        SupplyDateSelectFragment.this.hour = strings[0];
                        SupplyDateSelectFragment.this.minute = strings[1];
                    }
                    timeSelectView.setContentText(SupplyDateSelectFragment.this.hour + ":" + SupplyDateSelectFragment.this.minute);
                }
            }

            @Override
            public void onCancel() {

            }
        });
        // The picker opens at the current hour and minute. A null or non-numeric string makes
        // Integer.valueOf throw NumberFormatException, which is caught, so the picker falls back
        // to 20 and 0.
        int hourSelect = 20;
        int minuteSelect = 0;
        try {
            hourSelect = Integer.valueOf(hour);
        }catch (NumberFormatException e){
        }
        try {
            minuteSelect = Integer.valueOf(minute);
        }catch (NumberFormatException e){
        }
        wheelPickerDialog.timeSelect(hourSelect, minuteSelect);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == EasyBoxResources.IdResources.button_submit) {
            String token = getToken();
            // A missing token redirects to login. A missing date or application id makes the
            // submit do nothing.
            if (TextUtils.isEmpty(token)) {
                goToLoginActivity();
            } else {
                if (dateObject == null || TextUtils.isEmpty(rechargeId)) {
                    return;
                }
                // The date part is whatever EasyBoxDateObject.toString produces; for example, hour
                // "9" and minute "30" give the suffix " 9:30".
                String time = dateObject.toString() + " " + hour + ":" + minute;
                submitTimeEdit(token, rechargeId, time);
            }

        }
    }

    private void submitTimeEdit(String token, String rechargeId, String time) {
        DataCallback dataCallback = new DataCallback(null, this) {
            @Override
            public void onSuccess(IApiNetMode netMode, int page) {
                // Only success is handled here: it posts SupplyRefreshEvent so listeners can
                // reload, and this fragment stays open.
                EventBusUtils.post(new SupplyRefreshEvent());
            }
        };
        EasyBoxApiManager.getInstance().getEasyBoxNetApi(dataCallback)
                .editSupplyApplyTime(token, rechargeId, time);
    }
}
