/*
 * Lets the user step back through past settlement days one at a time or pick a day from a date
 * dialog, and shows that day's order list below. Days are UTC day indexes, counted in days since
 * the epoch. currentDay is the day on screen and maxDay is its upper bound. Every change of day
 * goes through showDate, which rewrites the label and swaps in a new SettleOrderDayFragment for
 * that day. afterViews must run first, because it sets both indexes and the three views that the
 * listeners and onDateSet use.
 */
package com.valnonia.store.settle.day;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.valnonia.component.baseui.BaseUiFragment;
import com.valnonia.store.StoreResources;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class SettleDateFragment extends BaseUiFragment implements DatePickerDialog.OnDateSetListener {

    // Both values are days counted since the epoch; maxDay is yesterday.
    private int currentDay;
    private int maxDay;

    private View prevDayButton;
    private View nextDayButton;
    private TextView dateText;

    /**
     * This is 86,400,000. Because it is a long, day times MILLIS_PER_DAY is computed in long
     * arithmetic, so an int day index does not overflow when turned into milliseconds.
     */
    private final long MILLIS_PER_DAY = 24 * 3600 * 1000L;

    @Override
    public int getViewId() {
        return StoreResources.LayoutRes2.fragment_settle_account_day;
    }

    @Override
    protected void afterViews() {
        // Integer division truncates to the current UTC day: at 1,699,900,000,000 ms it gives
        // 19674, and subtracting one makes 19673.
        maxDay = Long.valueOf(System.currentTimeMillis() / MILLIS_PER_DAY - 1).intValue();
        currentDay = maxDay;

        prevDayButton = findViewById(StoreResources.IdRes2.btn_day_last);
        dateText = (TextView) findViewById(StoreResources.IdRes2.txt_date);
        nextDayButton = findViewById(StoreResources.IdRes2.btn_day_next);

        // Moving back always leaves a later day to return to, so the next button is re-enabled.
        // There is no lower bound on the day.
        prevDayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextDayButton.setEnabled(true);
                currentDay = currentDay - 1;
                showDate(currentDay);
            }
        });

        findViewById(StoreResources.IdRes2.txt_date).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                // Day 19674 times 86,400,000 gives the UTC midnight that starts the day. The
                // Calendar reads it in UTC, so the picker opens on the date the label shows.
                calendar.setTime(new Date(currentDay * MILLIS_PER_DAY) );
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);

                // The label turns orange while the picker is open and goes back to dark grey when
                // the dialog is dismissed, however it closes.
                dateText.setTextColor(getResources().getColor(StoreResources.ColorRes2.color_orange));

                // The fragment itself is the date-set listener, so a confirmed choice arrives in
                // onDateSet.
                final DatePickerDialog dialog = new DatePickerDialog(getContext(), SettleDateFragment.this, year, month, day);

                dialog.show();
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        dateText.setTextColor(0xff333333);
                    }
                });

            }
        });

        nextDayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentDay = currentDay + 1;

                // From 19672 with maxDay 19673, a click gives 19673, which is shown, and then the
                // button is disabled. A step past maxDay is pulled back without reloading.
                if (currentDay > maxDay) {
                    currentDay = maxDay;
                    nextDayButton.setEnabled(false);
                } else {
                    showDate(currentDay);
                }
                nextDayButton.setEnabled(currentDay < maxDay);
            }
        });

        SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy-MM-dd");
        dateText.setText(dataFormat.format(new Date(currentDay * MILLIS_PER_DAY)));

        // Loads the list for maxDay and rewrites the label, this time formatted in UTC.
        showDate(currentDay);

    }

    /**
     * Formats the label in UTC so it matches the day index, then replaces the list container with
     * a fresh fragment that receives the index under selectDate.
     */
    private void showDate(int day){

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        dateText.setText(dateFormat.format(new Date(day * MILLIS_PER_DAY)));


        SettleOrderDayFragment orderDayFragment = new SettleOrderDayFragment();
        Bundle args = new Bundle();
        args.putInt("selectDate",day);
        orderDayFragment.setArguments(args);
        replace(StoreResources.IdRes2.settle_content_list_day, orderDayFragment);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth){

        // Starts from UTC midnight of the chosen date before dividing down to days.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.clear();
        calendar.set(Calendar.YEAR,year);
        calendar.set(Calendar.MONTH,month);
        calendar.set(Calendar.DAY_OF_MONTH,dayOfMonth);

        // The result is the UTC day index of the chosen date.
        int selectDate = Long.valueOf(calendar.getTimeInMillis()/MILLIS_PER_DAY).intValue();
        // Dates after maxDay are refused with a toast and leave currentDay unchanged. Earlier
        // dates have no limit.
        if(selectDate > maxDay){

            toastInfo(getActivity().getResources().getString(StoreResources.ActivityIds.chose_right_time));

        }else{
            currentDay = selectDate;
            nextDayButton.setEnabled(currentDay < maxDay);
            showDate(currentDay);
        }
    }

}
