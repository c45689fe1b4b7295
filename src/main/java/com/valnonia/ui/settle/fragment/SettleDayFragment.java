/*
 * Shows one day's settlement summary and lets the user step back and forth a day at a time, never
 * past yesterday. load writes the date label and asks the API for that day. The reply arrives on
 * the Handler, which fills the three rows even when the call failed, using zero amounts.
 * currentDay is shared by the buttons, load and the rows' click listeners, so a detail tap always
 * reports the day on screen. Rows get their labels and click listeners only once the first reply
 * arrives.
 */
package com.valnonia.ui.settle.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.core.bean.settle.SettleOrderResponseByOrderDay;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.ui.common.BaseFragment;
import com.valnonia.ui.settle.SettleClickListener;
import com.valnonia.ui.settle.SettleOrderStatus;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * The settlement of one order day: total, settled and waiting amounts, each opening its orders
 * through the activity's SettleClickListener. Days are whole days since the epoch; yesterday is
 * the latest day shown.
 */
public class SettleDayFragment extends BaseFragment {

    /**
     * One day in milliseconds. A day number times this value is that day's UTC midnight, which is
     * why dates are formatted in UTC.
     */
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;
    private static final int MSG_SUMMARY = 7101;

    /**
     * Starts at yesterday by the device's clock and time zone, worked out when the fragment object
     * is created.
     */
    private long currentDay = today() - 1;
    private TextView dateText;
    private View settleAllView, settledView, toSettleView;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // getView() is null once the view is gone, so a late reply is dropped instead of
            // writing into old rows.
            if (msg.what == MSG_SUMMARY && getView() != null) {
                ApiResponse response = (ApiResponse) msg.obj;
                double all = 0, done = 0, wait = 0;
                // A failed call, a status other than 1 or an empty body leaves all three amounts
                // at 0, which also disables their detail buttons.
                if (response != null && response.getStatus() == 1 && response.getData() != null) {
                    SettleOrderResponseByOrderDay data = (SettleOrderResponseByOrderDay) response.getData();
                    all = data.getNeedSettleTotalAmount();
                    done = data.getHasSettleAmount();
                    wait = data.getWaitSettleAmount();
                }
                // Each row's button is tied to a fixed status, while the day is read only when it
                // is tapped.
                showRow(settleAllView, "汇总结算", all, SettleOrderStatus.ALL);
                showRow(settledView, "已结算", done, SettleOrderStatus.DONE);
                showRow(toSettleView, "待结算", wait, SettleOrderStatus.TO_SETTLE);
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ui_fragment_settle_day, container, false);
        dateText = (TextView) view.findViewById(R.id.txt_date);
        settleAllView = view.findViewById(R.id.view_settle_all);
        settledView = view.findViewById(R.id.view_settled);
        toSettleView = view.findViewById(R.id.view_to_settled);
        view.findViewById(R.id.btn_day_last).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no lower limit on stepping back.
                currentDay--;
                load();
            }
        });
        view.findViewById(R.id.btn_day_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // today() is read at tap time, so after local midnight one more day becomes
                // reachable. With currentDay 19999 and today() 20000, this button does nothing.
                if (currentDay < today() - 1) {
                    currentDay++;
                    load();
                }
            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        load();
    }

    private void load() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        // The day number is turned back into that day's UTC midnight. Day 0 formats as the epoch
        // date and day 1 as the day after.
        String date = format.format(new Date(currentDay * DAY_MILLIS));
        dateText.setText(date);
        // Requests the day with status ALL. The handler reads only the three summary amounts from
        // the reply it gets under MSG_SUMMARY.
        ApiClient.getInstance(getActivity()).loadSettleListByOrderDay(MSG_SUMMARY, AppPreferences.getToken(getActivity()),
                date, SettleOrderStatus.ALL.toString(), 1, 1, handler);
    }

    private static long today() {
        long now = System.currentTimeMillis();
        // The zone offset is added before dividing, so the number follows the local calendar. At
        // UTC+8, 20:00 UTC already counts as the next day.
        return (now + TimeZone.getDefault().getOffset(now)) / DAY_MILLIS;
    }

    private void showRow(View row, String label, double money, final SettleOrderStatus status) {
        ((TextView) row.findViewById(R.id.txt_label)).setText(label);
        ((TextView) row.findViewById(R.id.txt_money_acount)).setText(MoneyUtils.rahToStr_Wan(money));
        View detail = row.findViewById(R.id.btn_view_detail);
        // A zero or negative amount disables the detail button, so an empty status cannot be
        // opened.
        detail.setEnabled(money > 0);
        // The activity is cast at tap time, so it must implement SettleClickListener or the tap
        // throws ClassCastException.
        detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SettleClickListener) getActivity()).onSettleClick(status, currentDay);
            }
        });
    }
}
