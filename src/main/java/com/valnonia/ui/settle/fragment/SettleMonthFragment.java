/*
 * Lists the settle days of the chosen month as date labels and keeps the matching day numbers in a
 * parallel list, so a tap at position p reports days.get(p) with status ALL. monthOffset is the
 * only navigation state. Each button changes it and rebuilds the whole list through showMonth,
 * using only the clock and no network call. The month is found by stepping back from yesterday,
 * and the current month is cut off at yesterday.
 */
package com.valnonia.ui.settle.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.ui.common.BaseFragment;
import com.valnonia.ui.settle.SettleClickListener;
import com.valnonia.ui.settle.SettleOrderStatus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * The settle days of one month, latest first (up to yesterday); a day opens all its settled
 * orders through the activity's SettleClickListener.
 */
public class SettleMonthFragment extends BaseFragment {

    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    /** Months back from the current month. */
    private int monthOffset = 0;
    private TextView monthText;
    private ListView listView;
    /**
     * Kept index for index with the adapter's labels, and rebuilt together with them in showMonth.
     */
    private List<Long> days = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ui_fragment_settle_month, container, false);
        monthText = (TextView) view.findViewById(R.id.txt_date);
        listView = (ListView) view.findViewById(R.id.list_view);
        view.findViewById(R.id.btn_day_last).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no limit on how many months back the user can go.
                monthOffset++;
                showMonth();
            }
        });
        view.findViewById(R.id.btn_day_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Offset 0 is the month containing yesterday, so the next button stops there.
                if (monthOffset > 0) {
                    monthOffset--;
                    showMonth();
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ((SettleClickListener) getActivity()).onSettleClick(SettleOrderStatus.ALL, days.get(position));
            }
        });
        // The list is filled as soon as the view is built.
        showMonth();
        return view;
    }

    private void showMonth() {
        // Days are counted in the device's zone; a day's number times DAY_MILLIS is its UTC
        // midnight, so the calendar and the labels work in UTC.
        long now = System.currentTimeMillis();
        // Same local day count as the day view, minus one to get yesterday.
        long yesterday = (now + TimeZone.getDefault().getOffset(now)) / DAY_MILLIS - 1;
        TimeZone utc = TimeZone.getTimeZone("UTC");
        Calendar month = Calendar.getInstance(utc);
        // Because the start is yesterday rather than today, on the first day of a month offset 0
        // shows the previous month.
        month.setTimeInMillis(yesterday * DAY_MILLIS);
        // Calendar.add clamps the day of month, so day 31 moved back into a 30-day month lands on
        // day 30 and stays in the right month.
        month.add(Calendar.MONTH, -monthOffset);
        SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM");
        monthFormat.setTimeZone(utc);
        monthText.setText(monthFormat.format(month.getTime()));
        // getActualMaximum gives 28 to 31, depending on the month and year.
        month.set(Calendar.DAY_OF_MONTH, month.getActualMaximum(Calendar.DAY_OF_MONTH));
        // For offset 0 the month's end lies after yesterday, so min cuts the list at yesterday.
        // Older months keep their last day.
        long last = Math.min(yesterday, month.getTimeInMillis() / DAY_MILLIS);
        month.set(Calendar.DAY_OF_MONTH, 1);
        // The calendar still holds a UTC midnight from setTimeInMillis, so the division gives an
        // exact day number.
        long first = month.getTimeInMillis() / DAY_MILLIS;
        days.clear();
        List<String> labels = new ArrayList<>();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        format.setTimeZone(utc);
        // Counts down from last to first, so the newest day is at position 0. With offset 0 and
        // yesterday being the 5th, this gives five rows, the 5th down to the 1st.
        for (long day = last; day >= first; day--) {
            days.add(day);
            labels.add(format.format(new Date(day * DAY_MILLIS)));
        }
        // A new adapter is set each time, replacing all the old rows.
        listView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, labels));
    }
}
