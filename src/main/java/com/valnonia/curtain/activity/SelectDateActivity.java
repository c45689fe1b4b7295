/*
 * Lets the user pick a work-period date in a CurtainDateSelectView and returns it to the caller.
 * afterViews reads the merchant id and any earlier date from the URL parameters, then starts the
 * calendar with that date (or today) selected. Event handlers move between months and react when a
 * day is picked: the day's RequiredTime decides whether confirming is allowed and fills in the
 * remaining workload. onClick sends the chosen date back under rq_tm with result code 111 and
 * closes the page.
 */
package com.valnonia.curtain.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.component.widgets.date.DateMonthChangeEvent;
import com.valnonia.component.widgets.date.loop.LoopDateSelectEvent;
import com.valnonia.core.utils.DateUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.curtain.CurtainRoutes;
import com.valnonia.curtain.bean.MyDateObject;
import com.valnonia.curtain.bean.RequiredTime;
import com.valnonia.curtain.widgets.CurtainDateSelectView;

import java.util.Calendar;
import java.util.HashMap;

/**
 * 选择选择时间页面
 */
public class SelectDateActivity extends ValnoNiaActivity implements View.OnClickListener {
    private CurtainDateSelectView dateView;
    private TextView tvNumber, tvDate, tvConfirm;
    private LinearLayout llPower, llConfirm;
    /**
     * Usable flag of the last picked day; onClick returns a date only when it is 1.
     */
    private int useable = 0;
    private String requiredDate;
    private long merchantId;
    private MyDateObject selectDateObject = new MyDateObject();

    @Override
    public int getViewId() {
        return CurtainRoutes.layout.activity_select_date;
    }

    @Override
    public void afterViews() {
        titleBarHelper.init("选择工期", true, "", null);
        HashMap<String, String> mapParams = getUrlParam();
        if (StringUtils2.MapNotNull(mapParams)) {
            if (mapParams.containsKey("mc_id")) {
                merchantId = StringUtils2.stringToLong(mapParams.get("mc_id"));
            }

            if (mapParams.containsKey("rq_tm")) {
                requiredDate = mapParams.get("rq_tm");
            }
        }


        llPower = (LinearLayout) findViewById(CurtainRoutes.id.ll_power);
        llConfirm = (LinearLayout) findViewById(CurtainRoutes.id.ll_confirm);
        tvNumber = (TextView) findViewById(CurtainRoutes.id.tv_number);
        tvDate = (TextView) findViewById(CurtainRoutes.id.tv_datal);
        tvConfirm = (TextView) findViewById(CurtainRoutes.id.tv_confirm);

        dateView = (CurtainDateSelectView) findViewById(CurtainRoutes.id.data_view);
        dateView.setMerchantId(merchantId);
        dateView.setFragmentManager(fragmentManager);

        int year = 0;
        int month = 0;
        int day = 0;
        // The prompt text means no date was chosen yet. The value is split on "-" as
        // year-month-day; if a part is missing or not a number, the exception is printed and the
        // parts already parsed are kept.
        if (StringUtils2.StringNotNull(requiredDate) && !"请选择工期".equals(requiredDate)) {
            try {
                String date[] = requiredDate.split("-");
                year = Integer.parseInt(date[0]);
                month = Integer.parseInt(date[1]);
                day = Integer.parseInt(date[2]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        Calendar now = Calendar.getInstance();
        Calendar selCalendar = (Calendar) now.clone();

        // All three parts must be non-zero, so a partly parsed date leaves today selected. The
        // month is decremented because the string is 1-based and Calendar months are 0-based, e.g.
        // 3 becomes index 2.
        if (year != 0 && month != 0 && day != 0) {
            selCalendar.set(year, --month, day);
        }

        // A failure while setting up the calendar view is printed and does not stop the page.
        try {
            dateView.initView(now, selCalendar, 1);
        }catch (Exception e){
            e.printStackTrace();
        }

        dateView.setCurrentItem(20001, false);
    }

    public void onEventMainThread(DateMonthChangeEvent dateMonthChangeEvent) {
        if (dateView != null) {
            // Type 1 moves to the next month; any other type moves back one.
            if (dateMonthChangeEvent.getType() == 1) {
                dateView.nextMonth();
            } else {
                dateView.prefMonth();
            }
        }
    }

    public void onEventMainThread(LoopDateSelectEvent dateSelectEvent) {
        dateView.setSelectCalendar(dateSelectEvent.getDateSelect());
        selectDateObject = (MyDateObject) dateSelectEvent.getDateSelect();
        RequiredTime requiredTime = selectDateObject.getExtraData();
        int maxUsePower = requiredTime.getUseable();
        double numberPower = requiredTime.getLeftWorkload();

        useable = maxUsePower;
        // Confirm is enabled only when the day is usable (1) and has workload left above zero;
        // otherwise it is greyed and its listener removed, so taps do nothing.
        if (maxUsePower == 1) {
            if (numberPower > 0) {
                llConfirm.setBackgroundColor(Color.WHITE);
                tvConfirm.setTextColor(0xFFff6600);
                tvConfirm.setOnClickListener(this);
            } else {
                llConfirm.setBackgroundColor(0xFFbbbbbb);
                tvConfirm.setTextColor(Color.WHITE);
                tvConfirm.setOnClickListener(null);
            }
        } else {
            llConfirm.setBackgroundColor(0xFFbbbbbb);
            tvConfirm.setTextColor(Color.WHITE);
            tvConfirm.setOnClickListener(null);
        }

        llPower.setVisibility(View.VISIBLE);
        String leftWorkloadTip = requiredTime.getLeftWorkloadTip();
        // An empty tip keeps whatever text the label showed before.
        if (StringUtils2.StringNotNull(leftWorkloadTip)) {
            tvDate.setText(leftWorkloadTip);
        }
        tvNumber.setText(StringUtils2.rahToStr(numberPower));
    }

    @Override
    public void onClick(View view) {
        // useable holds the flag of the last picked day, so a tap does nothing unless that day was
        // usable.
        if (useable == 1) {
            Intent data = new Intent();
            int year = selectDateObject.getYear();
            // The month gets +1 here and is reduced again in calendar.set, so the Calendar
            // receives getMonth unchanged; if any part is zero, today's date is returned instead.
            int month = selectDateObject.getMonth()+1;
            int day = selectDateObject.getDate();

            Calendar calendar = Calendar.getInstance();
            if (year !=0 && month !=0 && day != 0){
                calendar.set(year,month-1,day);
            }
            // The result uses rq_tm, the same key afterViews reads, and 111 is the result code the
            // caller receives.
            data.putExtra("rq_tm", DateUtils.covertDateToString1(calendar.getTime().getTime() ));
            setResult(111, data);
            finish();
        }
    }
}
