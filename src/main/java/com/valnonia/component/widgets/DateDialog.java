/*
 * Shows a dialog anchored to the bottom of the screen, with three wheels for year, month and day,
 * and reports the confirmed date through OnDateClickListener. createDialog inflates the layout,
 * and initView binds the views and wires the buttons and wheels; the dialog is then shown if the
 * Activity is not finishing. Finishing a scroll on the year or month wheel rebuilds the day wheel
 * so its length matches that month. On OK, getSelectedDay turns the three wheel indexes into a
 * yyyy-MM-dd string, checkDate tests it in past-only mode, and the string is split into parts for
 * the listener.
 */
package com.valnonia.component.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.component.ComponentResources;
import com.valnonia.component.widgets.circlewheelview.normal.ChangeValueTextAdapter;
import com.valnonia.component.widgets.circlewheelview.normal.OnWheelScrollListenerNormal;
import com.valnonia.component.widgets.circlewheelview.normal.WheelViewNormal;
import com.valnonia.core.utils.ToastUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DateDialog {
	private Dialog customDialog;
	private LinearLayout dialogView;
	private Context context;
	private OnDateClickListener onDateClickListener;
	private WheelViewNormal yearWheel, monthWheel, dayWheel;
	private TextView tvCancel, tvOK;
	/**
	 * Horizontal offset from the left screen edge, used as the window x position and subtracted
	 * from the minimum width; at 0 the sheet spans the full width.
	 */
	private int outsideMenuWidth = 0;
	/**
	 * Year labels built by initEvents, whose positions are the year wheel's indexes;
	 * getSelectedDay reads a label back by index.
	 */
	private List<String> years;

	// 可选年份范围为今年之前80年
	private final int YEAR_LENGTH = 80;

	/**
	 * Last confirmed date in yyyy-MM-dd form, assigned when OK passes the past-only check.
	 */
	private String day = "";

	private boolean onlyBefore;// 是否只能选择今天之前的日期

	/**
	 * Sets the past-only flag before building; the one-argument overload leaves the flag
	 * unchanged, which is false on a new instance.
	 */
	public Dialog createDialog(boolean onlyBefore, Context context) {
		this.onlyBefore = onlyBefore;
		return createDialog(context);
	}


	/**
	 * The context is cast to Activity for the display size and isFinishing, so callers must pass
	 * an Activity.
	 */
	public Dialog createDialog(Context context) {
		this.context = context;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		dialogView = (LinearLayout) inflater.inflate(ComponentResources.Layout.dialog_date_choose, null);

		initView(dialogView);

		customDialog = new Dialog(context, ComponentResources.Style.add_dialog);
		WindowManager.LayoutParams lp = customDialog.getWindow().getAttributes();
		lp.gravity = Gravity.BOTTOM | Gravity.LEFT;

		lp.x = outsideMenuWidth;
		lp.y = 0;
		Display disp = ((Activity) context).getWindowManager().getDefaultDisplay();
		int deviceWidth = disp.getWidth();

		// Minimum width is the display width minus the offset, e.g. 1080 - 0 = 1080.
		dialogView.setMinimumWidth(deviceWidth - outsideMenuWidth);
		dialogView.setMinimumHeight(10);
		customDialog.onWindowAttributesChanged(lp);
		customDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		customDialog.setCancelable(true);
		customDialog.setCanceledOnTouchOutside(true);
		customDialog.setContentView(dialogView);
		// When the Activity is finishing the dialog is not shown, but it is still returned.
		if (!((Activity) context).isFinishing())
			customDialog.show();
		return customDialog;
	}

	public void stopProgressDialog() {
		if (customDialog != null) {
			customDialog.dismiss();
			// Nulling the field makes later calls, such as a second Cancel tap, do nothing.
			customDialog = null;
		}
	}

	private void initView(View view) {
		tvOK = (TextView) view.findViewById(ComponentResources.Id.alert_ok);
		tvCancel = (TextView) view.findViewById(ComponentResources.Id.alert_cancle);
		yearWheel = (WheelViewNormal) dialogView.findViewById(ComponentResources.Id.year);
		monthWheel = (WheelViewNormal) dialogView.findViewById(ComponentResources.Id.month);
		dayWheel = (WheelViewNormal) dialogView.findViewById(ComponentResources.Id.day);
		myOnclick();
		initEvents();
	}


	private void initEvents() {
		final Calendar calendar = Calendar.getInstance();

		OnWheelScrollListenerNormal updateListener = new OnWheelScrollListenerNormal() {
			@Override
			public void onScrollingStarted(WheelViewNormal wheel) {
			}

			@Override
			public void onScrollingFinished(WheelViewNormal wheel) {
				// Each finished scroll of the year or month wheel rebuilds the day list for the
				// newly chosen month.
				updateDays(yearWheel, monthWheel, dayWheel);
			}
		};

		int curYear = calendar.get(Calendar.YEAR);
		years = new ArrayList<>();
		// Covers curYear - 80 through curYear inclusive, which is 81 labels, so index 80
		// (YEAR_LENGTH) is the current year.
		for (int i = curYear - YEAR_LENGTH; i < curYear + 1; i++) {
			years.add(i + "年");
		}
		ChangeValueTextAdapter yearsWheelAdapter = new ChangeValueTextAdapter(context, years, 1, 16, 16);
		yearsWheelAdapter.setMainTextColor(ComponentResources.Color.color_store_text);
		yearsWheelAdapter.setSecondTextColor(ComponentResources.Color.color_store_text);
		yearsWheelAdapter.setType(0);
		yearsWheelAdapter.setDefultPos(YEAR_LENGTH);
		yearWheel.setVisibleItems(3);
		yearWheel.setViewAdapter(yearsWheelAdapter);
		yearWheel.setCurrentItem(YEAR_LENGTH);
		yearWheel.addScrollingListener(updateListener);

		// Calendar.MONTH is zero-based, which matches the index of the 1 to 12 labels, so index 0
		// shows 1月.
		int curMonth = calendar.get(Calendar.MONTH);
		List<String> months = new ArrayList<>();
		for (int i = 1; i < 13; i++) {
			months.add(i + "月");
		}
		ChangeValueTextAdapter monthsWheelAdapter = new ChangeValueTextAdapter(context, months, 1, 16, 16);
		monthsWheelAdapter.setType(0);
		monthsWheelAdapter.setDefultPos(curMonth);
		monthWheel.setVisibleItems(3);
		monthWheel.setViewAdapter(monthsWheelAdapter);
		monthWheel.setCurrentItem(curMonth);
		monthWheel.addScrollingListener(updateListener);

		updateDays(yearWheel, monthWheel, dayWheel);
		// The day list must exist before the index is set; today's day of month minus one gives
		// its zero-based index.
		dayWheel.setCurrentItem(calendar.get(Calendar.DAY_OF_MONTH) - 1);
	}


	/**
	 * Builds the day labels for the month chosen on the wheels and keeps the day index in range.
	 * The year is today's year plus the wheel's offset from index 80, so index 78 means two years
	 * ago.
	 */
	void updateDays(WheelViewNormal year, WheelViewNormal month, WheelViewNormal day) {
		Calendar calendar = Calendar.getInstance();
		int currentDay = calendar.get(Calendar.DAY_OF_MONTH) - 1;
		// 先置为1号，避免月份切换时日期溢出到下个月
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) + year.getCurrentItem() - YEAR_LENGTH);
		calendar.set(Calendar.MONTH, month.getCurrentItem());
		int maxDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
		List<String> days = new ArrayList<>();
		for (int i = 1; i < maxDays + 1; i++) {
			days.add(i + "日");
		}
		ChangeValueTextAdapter dayAdapter = new ChangeValueTextAdapter(context, days, 1, 16, 16);
		day.setViewAdapter(dayAdapter);

		ChangeValueTextAdapter d = new ChangeValueTextAdapter(context, days, 1, 16, 16);
		d.setMainTextColor(ComponentResources.Color.color_store_text);
		d.setSecondTextColor(ComponentResources.Color.color_store_text);
		d.setType(0);
		d.setDefultPos(currentDay);
		day.setVisibleItems(3);
		day.setViewAdapter(d);

		// Clamps the previous day index to the new month: index 30 (the 31st) in a 30-day month
		// gives min(30, 31) = 30, which becomes index 29.
		int curDay = Math.min(maxDays, day.getCurrentItem() + 1);
		day.setCurrentItem(curDay - 1, true);
	}

	private void myOnclick() {
		tvCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				stopProgressDialog();
			}
		});
		tvOK.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// In past-only mode an invalid date shows a toast and leaves the dialog open; in
				// every other case the dialog closes.
				if (onlyBefore && !checkDate()) {
					ToastUtils.toastShow(context, "请选择有效的日期");
				} else {
					day = getSelectedDay();
					if (!TextUtils.isEmpty(day)) {
						if (onDateClickListener != null) {
							// Fixed offsets match the yyyy-MM-dd layout that getSelectedDay
							// builds: year at 0-4, month at 5-7, day at 8-10.
							String year = day.substring(0, 4);       // yyyy
							String month = day.substring(5, 7);    // mm
							String dayOfMonth = day.substring(8, 10);       // dd

							onDateClickListener.onDateClick(year, month, dayOfMonth, day);
						}
					}
					stopProgressDialog();
				}
			}
		});
	}


	/**
	 * Returns true only when the selected day, parsed as midnight, is before the current moment,
	 * so today passes. A parse failure counts as invalid.
	 */
	private boolean checkDate() {
		Date toDay = new Date();
		Date toSelect = null;
		String selectedDay = getSelectedDay();
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		try {
			toSelect = format.parse(selectedDay);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return toSelect != null ? toSelect.before(toDay) : false;

	}

	/**
	 * Zero-pads the month and the day: month index 2 gives 3, written as "03", and day index 14
	 * gives "15".
	 */
	private String getSelectedDay() {
		String year = years.get(yearWheel.getCurrentItem());
		int monthCur = monthWheel.getCurrentItem() + 1;
		String mon1 = "";
		if (monthCur < 10) {
			mon1 += "0";
			mon1 += monthCur;
		} else {
			mon1 = "" + monthCur;
		}
		String day1 = "";
		int dayCur = dayWheel.getCurrentItem() + 1;
		if (dayCur < 10) {
			day1 += "0";
			day1 += dayCur;
		} else {
			day1 = dayCur + "";
		}
		// Drops the trailing 年 so that only the digits remain.
		year = year.substring(0, year.length() - 1);
		return year + "-" + mon1 + "-" + day1;
	}


	public void setOnDateClickListener(OnDateClickListener onDateClickListener) {
		this.onDateClickListener = onDateClickListener;
	}


	public static interface OnDateClickListener {
		/**
		 * 选择日期
		 * formatDay
		 * "yyyy-MM-dd"
		 */
		void onDateClick(String year, String month, String dayOfMonth, String formatDay);
	}
}
