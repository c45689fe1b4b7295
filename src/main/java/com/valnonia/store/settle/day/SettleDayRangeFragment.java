/*
 * Lets the user choose a settlement date range and shows the settled orders in it. The range is
 * held as whole UTC day counts since the epoch in startDay and endDay, and every handler keeps
 * startDay <= endDay <= maxDay and endDay - startDay <= 30. The arrow buttons, both date pickers
 * and afterViews adjust these days, re-enable the forward arrows, refresh the labels and call
 * loadSettleList. loadSettleList raises the loading flag that blocks every handler until its
 * request ends, and swaps the content area among the loading, error, empty and list fragments.
 * Each list is handed to SettleOrderListFragment with the range so that it can fetch later pages.
 */
package com.valnonia.store.settle.day;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.valnonia.component.baseui.BaseUiFragment;
import com.valnonia.happybuylibs.c.a.ErrorStateFragment;
import com.valnonia.component.baseui.LoadingFragment;
import com.valnonia.core.bean.settle.SettleOrderResponseBySettleDay;
import com.valnonia.core.bean.settle.SettleSettleDay;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.store.StoreResources;
import com.valnonia.store.api.CustomerApiImpl;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import okhttp3.Request;

/**
 * 按日期范围结算
 */
public class SettleDayRangeFragment extends BaseUiFragment{
    /**
     * Labels and arrow buttons of the start and end headers, which both use the same child ids.
     */
    private TextView startDateText;
    private TextView endDateText;
    private View nextStartButton;
    private View lastStartButton;
    private View nextEndButton;
    private View lastEndButton;
    /**
     * 开始日期
     */
    private int startDay;
    /**
     * 结束日期
     */
    private int endDay;
    /**
     * 最大日期
     */
    private int maxDay;


    /**
     * Set by loadSettleList and cleared in the request's onAfter. Every click and date handler
     * does nothing while it is true, so the range cannot change while a request is running.
     */
    private boolean loading = false;

    /**
     * Day counts are multiplied by this long value, so startDay * dayMillis is computed in long
     * arithmetic and does not overflow an int.
     */
    private final long dayMillis = 1000 * 60 * 60 * 24;

    /**
     * Largest allowed value of endDay - startDay, so a range spans at most 31 calendar days
     * counting both ends.
     */
    private final int maxRangeDays = 30;

    @Override
    public int getViewId() {
        return StoreResources.LayoutRes2.fragment_settle_account_day_2;
    }

    @Override
    protected void afterViews() {
        // maxDay is yesterday as a UTC day count. For example, a clock at 19000.5 days gives 19000
        // after integer division and 18999 after subtracting one. Both ends start at maxDay, so
        // the first query covers that single day.
        maxDay = Long.valueOf(System.currentTimeMillis() / dayMillis - 1).intValue();
        startDay = maxDay;
        endDay = maxDay;
        View header1 = findViewById(StoreResources.IdRes2.view_day_start);
        View header2 = findViewById(StoreResources.IdRes2.view_day_end);
        startDateText = (TextView) header1.findViewById(StoreResources.IdRes2.txt_date);
        endDateText = (TextView) header2.findViewById(StoreResources.IdRes2.txt_date);
        bindViews(header1, header2);
        View emptyView = findViewById(StoreResources.IdRes2.view_empty);
        View head_empty = emptyView.findViewById(StoreResources.IdRes2.empty_view_head);
        TextView settleMoneyView = (TextView) head_empty.findViewById(StoreResources.IdRes2.txt_settle_count);
        // The header of the empty view shows a zero total, independent of any response.
        settleMoneyView.setText("0.00元");
        showDate(startDateText, startDay);
        showDate(endDateText, endDay);

        loadSettleList();
    }

    /**
     * 绑定view
     * @param header1 开始日期
     * @param header2 结束日期
     */
    private void bindViews(View header1, View header2){
        // Both headers contain the same button ids, so each lookup is scoped to its own header
        // view.
        lastStartButton = header1.findViewById(StoreResources.IdRes2.btn_day_last);
        nextStartButton = header1.findViewById(StoreResources.IdRes2.btn_day_next);
        lastEndButton = header2.findViewById(StoreResources.IdRes2.btn_day_last);
        nextEndButton = header2.findViewById(StoreResources.IdRes2.btn_day_next);
        lastStartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!loading) {
                    // Moving the start back has no lower bound. If the span then reaches 30 days,
                    // the end is pulled back with it; for example, start 100 and end 130 become
                    // start 99 and end 129.
                    startDay = startDay - 1;
                    if (endDay - startDay >= maxRangeDays) {
                        endDay = startDay + maxRangeDays;
                        showDate(endDateText, endDay);
                    }
                    // Each forward arrow is disabled exactly when its day sits at maxDay.
                    nextStartButton.setEnabled(startDay < maxDay);
                    nextEndButton.setEnabled(endDay < maxDay);
                    showDate(startDateText, startDay);
                    loadSettleList();
                }
            }
        });
        nextStartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!loading) {
                    int oldStartDay = startDay;
                    startDay = startDay + 1;
                    // Moving the start past the end drags the end along, and at maxDay both are
                    // clamped. For example, with start = end = maxDay the start becomes maxDay + 1
                    // and is clamped back; because it then equals oldStartDay, no reload follows.
                    if (startDay >= endDay) {
                        if (startDay >= maxDay) {
                            startDay = maxDay;
                            endDay = maxDay;
                        } else {
                            endDay = startDay;
                            if (endDay >= maxDay) {
                                endDay = maxDay;
                            }
                        }
                    }
                    nextStartButton.setEnabled(startDay < maxDay);
                    nextEndButton.setEnabled(endDay < maxDay);
                    showDate(startDateText, startDay);
                    showDate(endDateText, endDay);
                    if (startDay != oldStartDay) {
                        loadSettleList();
                    }
                }

            }
        });

        // Tapping the start label highlights it and opens a picker preset to startDay. The dismiss
        // listener restores the label colour whether or not a date was set.
        header1.findViewById(StoreResources.IdRes2.txt_date).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!loading) {
                    startDateText.setTextColor(getResources().getColor(StoreResources.ColorRes2.color_orange));
                    Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                    // The Calendar is set from the stored day's midnight in UTC and read in UTC.
                    calendar.setTime(new Date(startDay * dayMillis));
                    int year = calendar.get(Calendar.YEAR);
                    int month = calendar.get(Calendar.MONTH);
                    int day = calendar.get(Calendar.DAY_OF_MONTH);
                    DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), startDateListener, year, month, day);
                    datePickerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            startDateText.setTextColor(0xff333333);
                        }
                    });
                    datePickerDialog.show();
                }
            }
        });

        lastEndButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!loading) {
                    // Moving the end back to or below the start pulls the start down to the same
                    // day, so the range never inverts. The end has no lower bound of its own.
                    endDay = endDay - 1;
                    if (endDay <= startDay) {
                        startDay = endDay;
                        showDate(startDateText, startDay);
                    }
                    nextStartButton.setEnabled(startDay < maxDay);
                    nextEndButton.setEnabled(endDay < maxDay);
                    showDate(endDateText, endDay);
                    loadSettleList();
                }
            }
        });
        nextEndButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!loading) {
                    endDay = endDay + 1;
                    boolean needReLoad = true;
                    // Reaching maxDay clamps the end there, and no reload is done if it was already there.
                    if (endDay >= maxDay) {
                        needReLoad = endDay == maxDay;
                        endDay = maxDay;
                    }
                    // If advancing the end would leave a span of 30 days or more, the start is
                    // dragged forward to keep the span at exactly 30.
                    if (endDay - startDay >= maxRangeDays) {
                        startDay = endDay - maxRangeDays;
                    }
                    nextStartButton.setEnabled(startDay < maxDay);
                    nextEndButton.setEnabled(endDay < maxDay);
                    showDate(startDateText, startDay);
                    showDate(endDateText, endDay);
                    if (needReLoad) {
                        loadSettleList();
                    }
                }

            }
        });

        header2.findViewById(StoreResources.IdRes2.txt_date).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!loading) {
                    endDateText.setTextColor(getResources().getColor(StoreResources.ColorRes2.color_orange));
                    Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                    // Same UTC conversion as for the start label, here starting from endDay.
                    calendar.setTime(new Date(endDay * dayMillis));
                    int year = calendar.get(Calendar.YEAR);
                    int month = calendar.get(Calendar.MONTH);
                    int day = calendar.get(Calendar.DAY_OF_MONTH);
                    DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), endDateListener, year, month, day);
                    datePickerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            endDateText.setTextColor(0xff333333);
                        }
                    });
                    datePickerDialog.show();
                }
            }
        });

    }

    /**
     * Handles a date picked for the start. A date after maxDay is rejected with a toast and leaves
     * the range unchanged.
     */
    private DatePickerDialog.OnDateSetListener startDateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int day) {
            if (!loading) {
                Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, day);
                // The picked date, set on a UTC Calendar, is turned into a day count by whole-day division of its
                // milliseconds; the time of day the Calendar carries is dropped.
                int startDate = Long.valueOf(calendar.getTimeInMillis() / dayMillis).intValue();
                if (startDate > maxDay) {
                    toast(getString(StoreResources.ActivityIds.chose_right_time));
                } else {
                    // If the picked start is 30 or more days before the current end, the end is
                    // moved to start + 30; for example, end 130 and a picked start of 90 give end
                    // 120. Otherwise a start after the end moves the end up to it. In both cases
                    // the end stays at or below maxDay because the picked day is.
                    if (endDay - startDate >= maxRangeDays) {
                        endDay = startDate + maxRangeDays;
                        startDay = startDate;
                    } else{
                        if (startDate > endDay) {
                            endDay = startDate;
                            if (endDay >= maxDay) {
                                endDay = maxDay;
                            }
                        }
                        startDay = startDate;
                    }
                    nextStartButton.setEnabled(startDay < maxDay);
                    nextEndButton.setEnabled(endDay < maxDay);
                    showDate(startDateText, startDay);
                    showDate(endDateText, endDay);
                    loadSettleList();
                }
            }

        }
    };

    /**
     * Handles a date picked for the end, mirroring the start handler. A date after maxDay is
     * rejected with a toast. A span of 30 or more pulls the start up to endDate - 30, for example
     * start 100 and end 140 give start 110. An end before the start pulls the start down to that
     * end.
     */
    private DatePickerDialog.OnDateSetListener endDateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int day) {
            if (!loading) {
                Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, day);
                int endDate = Long.valueOf(calendar.getTimeInMillis() / dayMillis).intValue();
                if (endDate > maxDay) {
                    toast(getString(StoreResources.ActivityIds.chose_right_time));
                } else {
                    if (endDate - startDay >= maxRangeDays) {
                        startDay = endDate - maxRangeDays;
                        endDay = endDate;
                    } else{
                        if (endDate < startDay) {
                            startDay = endDate;
                        }
                        endDay = endDate;
                    }
                    showDate(startDateText, startDay);
                    showDate(endDateText, endDay);
                    nextStartButton.setEnabled(startDay < maxDay);
                    nextEndButton.setEnabled(endDay < maxDay);
                    loadSettleList();
                }

            }
        }
    };

    /**
     * 显示时间
     *
     * @param textView 显示日期的控件
     * @param day      自1970-01-01起的天数
     */
    private void showDate(TextView textView, int day) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Formats the day's UTC midnight in UTC, so the label shows the date the day stands for.
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        textView.setText(dateFormat.format(new Date(day * dayMillis)));
    }

    /**
     * 加载结算列表
     */
    protected void loadSettleList() {
        // Set before anything else so that no handler can change the range until the request
        // finishes; onAfter clears it.
        loading = true;
        // The range is sent as the millisecond value of each day's UTC midnight; for example, day
        // 2 becomes "172800000".
        String startDate = String.valueOf(startDay * dayMillis);
        String endDate = String.valueOf(endDay * dayMillis);
        String token = getToken();
        DataCallback<SettleOrderResponseBySettleDay> callback = new DataCallback<SettleOrderResponseBySettleDay>(new SettleOrderResponseBySettleDay(), this) {
            @Override
            public void onSuccess(SettleOrderResponseBySettleDay object, int paramsId) {
                // pageSize counts every returned order, while list keeps only orders with a
                // settled amount above zero.
                int pageSize = 0;
                String totalMoneyStr = "0.00元";

                ArrayList<SettleSettleDay> list = new ArrayList<>();
                if (object != null) {
                    if (object.getOrderList() != null) {
                        ArrayList<SettleSettleDay> orderList = object.getOrderList();
                        pageSize = orderList.size();
                        for (int i = 0, size = orderList.size(); i < size; i++) {
                            SettleSettleDay item = orderList.get(i);
                            if (item.getSettleAmount() > 0) {
                                list.add(item);
                            }
                        }
                    }
                    // The total is taken from the response whatever the filtering removed, so it
                    // is shown even when some orders were dropped.
                    totalMoneyStr = MoneyUtils.rahToStr(object.getTotalSettle()) + "元";

                }

                // If no order has a positive amount, the empty page is shown even when the
                // response held orders.
                if (list == null || list.size() == 0) {
                    replace(StoreResources.IdRes2.settle_content, new EmptySettleDayFragment());
                } else {

                    SettleOrderListFragment listFragment = new SettleOrderListFragment();

                    Bundle args = new Bundle();
                    args.putParcelableArrayList(ActivityExtraKey.PARCELABLE_LIST.toString(), list);
                    // LIST_END uses the unfiltered count, so fewer than 10 returned orders marks
                    // this first page as the last. PAGE_INDEX is passed as 1, the page just
                    // requested.
                    args.putBoolean(ActivityExtraKey.LIST_END.toString(), pageSize < 10);
                    args.putInt(ActivityExtraKey.PAGE_INDEX.toString(), 1);
                    args.putString("totalMoney", totalMoneyStr);
                    args.putString(ActivityExtraKey.START_DATE.toString(), startDate);
                    args.putString(ActivityExtraKey.END_DATE.toString(), endDate);
                    listFragment.setArguments(args);
                    replace(StoreResources.IdRes2.settle_content, listFragment);
                }

            }

            @Override
            public void onBefore(Request request, int paramsId) {
                super.onBefore(request, paramsId);
                // The loading page replaces whatever content was shown, before the request is
                // sent.
                replace(StoreResources.IdRes2.settle_content, new LoadingFragment());
            }

            @Override
            public void onAfter(int paramsId) {
                super.onAfter(paramsId);
                // Clearing the flag here re-enables every click and picker handler.
                loading = false;
            }

            @Override
            public void onConnectFail() {
                super.onConnectFail();
                // A connection failure shows the error page, while an onError response shows the
                // empty page.
                replace(StoreResources.IdRes2.settle_content, new ErrorStateFragment());
            }

            @Override
            public void onError(String message, String errorCode) {
                super.onError(message, errorCode);
                replace(StoreResources.IdRes2.settle_content, new EmptySettleDayFragment());
            }
        };

        // No dialog is used, because the loading fragment in the content area already shows
        // progress.
        callback.setNeedDialog(false);
        // Requests page "1" with 10 items; SettleOrderListFragment makes the same call for the
        // later pages.
        new CustomerApiImpl(callback).loadSettleListBySettleDay(token, startDate, endDate, "1", String.valueOf(10));

    }
}
