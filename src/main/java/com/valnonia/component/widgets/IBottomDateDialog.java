/*
 * Builds a bottom dialog with year, month and day wheels and reports the chosen date as a
 * "yyyy-MM-dd" string through a DialogSelectionListener. The createDialog overloads store
 * onlyBefore and the optional seed day. The two-argument form then inflates the layout, binds and
 * fills the wheels through initView and initEvents, and shows the dialog. When the year or month
 * wheel stops scrolling, updateDays rebuilds the day list for that month. Confirming checks the
 * date when onlyBefore is set, delivers it through onSelected and clears the callback, while any
 * other dismissal reports onCancel once through the dismiss listener.
 */
package com.valnonia.component.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.component.ComponentResources;
import com.valnonia.component.widgets.circlewheelview.normal.ChangeValueTextAdapter;
import com.valnonia.component.widgets.circlewheelview.normal.OnWheelScrollListenerNormal;
import com.valnonia.component.widgets.circlewheelview.normal.WheelViewNormal;
import com.valnonia.core.bean.DialogBean;
import com.valnonia.core.callback.DialogSelectionListener;
import com.valnonia.core.utils.DateUtils;
import com.melnotix.architecture.tracker.utils.LogUtil;
import com.valnonia.core.utils.ToastUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Class Function(类方法功能)： 底部日期弹框
 */

public class IBottomDateDialog implements View.OnClickListener{

    private Dialog customDialog;
    private Context context;
    /**
     * Set by each createDialog call and cleared after the first onSelected or onCancel, so a
     * dialog reports at most one outcome.
     */
    private DialogSelectionListener<String> callback;
    /**
     * Left offset of the dialog window; nothing here changes it, so the dialog starts at the left
     * edge and spans the full display width.
     */
    private int outsideMenuWidth = 0;
    private LinearLayout dialogView;
    private TextView tvOK;
    private TextView tvCancel;
    private WheelViewNormal yearWheel;
    private WheelViewNormal monthWheel;
    private WheelViewNormal dayWheel;
    /**
     * The year wheel holds twice this many entries around the seed year, so index YEAR_LENGTH is
     * the seed year itself.
     */
    private final int YEAR_LENGTH = 100;
    private List<String> years;
    private boolean onlyBefore;
    /**
     * Seed date in yyyy-MM-dd form; overloads without a day argument keep the current value,
     * including a date saved by an earlier confirm on the same instance, and an empty or null
     * value starts the wheels at today.
     */
    private String day = "2016-05-05";
    /**
     * If the day string fails to parse, the catch only prints the trace and this keeps its
     * previous value.
     */
    private Calendar calendar = null;
    /**
     * A single bean is reused for every confirm on this instance.
     */
    private DialogBean<String> bean = new DialogBean<String>();

    public Dialog createDialog(boolean onlyBefore, Context context, DialogSelectionListener callback, String day) {
        this.onlyBefore = onlyBefore;
        this.day = day;
        return createDialog(context, callback);

    }

    /**
     * @method 创建选择日期控
     */
    public Dialog createDialog(boolean onlyBefore, Context context, DialogSelectionListener callback) {
        this.onlyBefore = onlyBefore;
        return createDialog(context, callback);

    }
    /**
     * @method 创建弹框
     */
    public Dialog createDialog(Context context, DialogSelectionListener callback) {
        this.context = context;
        this.callback = callback;
        // The layout is inflated without a parent, so the minimum width and height set below size
        // it.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        dialogView = (LinearLayout) inflater.inflate(ComponentResources.Layout.dialog_bottom_date, null);
        initView(dialogView);
        customDialog = new Dialog(context, ComponentResources.Style.add_dialog);
        WindowManager.LayoutParams params = customDialog.getWindow().getAttributes();
        params.gravity = 0x0053;
        params.x = outsideMenuWidth;
        params.y = 0;
        // context must be an Activity, since it is cast here and again before showing.
        int width = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
        dialogView.setMinimumWidth(width - outsideMenuWidth);
        dialogView.setMinimumHeight(10);
        customDialog.onWindowAttributesChanged(params);
        customDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        customDialog.setCancelable(true);
        customDialog.setCanceledOnTouchOutside(true);
        customDialog.setContentView(dialogView);
        // A finishing activity skips show, but the dialog is still built and returned.
        if (!((Activity) context).isFinishing()) {
            customDialog.show();
        }
        // The listener is set after show and also fires after a confirm; onCancel is only skipped
        // there because the callback is nulled after callback.onSelected. Nulling the callback keeps onCancel
        // from firing twice.
        customDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if(IBottomDateDialog.this.callback != null){
                    IBottomDateDialog.this.callback.onCancel();
                    IBottomDateDialog.this.callback = null;
                }
            }
        });
        return customDialog;

    }
    /**
     * @method 关闭弹框
     */
    public void dismiss(){
        // Nulling the field makes repeated calls do nothing; the dismissal fires the dismiss
        // listener, which calls onCancel only if the callback is still set.
        if (customDialog != null) {
            customDialog.dismiss();
            customDialog = null;
        }
    }

    /**
     * @method 初始化控件
     * @param view
     */
    private void initView(View view) {
        tvOK = (TextView) view.findViewById(ComponentResources.Id.alert_ok);
        tvCancel = (TextView) view.findViewById(ComponentResources.Id.alert_cancle);
        // These lookups use the dialogView field, which createDialog assigns before calling
        // initView, so it is the same view as the parameter.
        yearWheel = (WheelViewNormal) dialogView.findViewById(ComponentResources.Id.year);
        monthWheel = (WheelViewNormal) dialogView.findViewById(ComponentResources.Id.month);
        dayWheel = (WheelViewNormal) dialogView.findViewById(ComponentResources.Id.day);
        tvOK.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        // The wheels must be bound before initEvents fills them.
        initEvents();
    }

    /**
     *
     * @method 初始化数据
     */

    private void initEvents() {
        //2016-05-05
        if(TextUtils.isEmpty(day)){
            // With no seed day the wheels open on today, or on yesterday when onlyBefore is set.
            calendar = Calendar.getInstance();
            if(onlyBefore){
                calendar.add(Calendar.DATE, -1);
            }
        }else{
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date date = null;
            try {
                date = simpleDateFormat.parse(day);
                calendar = Calendar.getInstance();
                calendar.setTime(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // Only the end of a scroll rebuilds the day list, so the day count follows the year and
        // month wheels once they settle.
        OnWheelScrollListenerNormal scrollListener = new OnWheelScrollListenerNormal() {
            @Override
            public void onScrollingStarted(WheelViewNormal wheel) {

            }

            @Override
            public void onScrollingFinished(WheelViewNormal wheel) {
                updateDays(yearWheel, monthWheel, dayWheel);
            }
        };

        // Years run from cur_year - 100 to cur_year + 99, each suffixed with 年, giving 200 items
        // with the seed year at index 100.
        int cur_year = calendar.get(Calendar.YEAR);
        int defultShowYearPos = 0;
        years = new ArrayList<String>();
        for (int i = 0; i < 2 * YEAR_LENGTH; i++) {
            years.add((cur_year - YEAR_LENGTH) + i + "年");
        }
        ChangeValueTextAdapter yearAdapter = new ChangeValueTextAdapter(context, years, 1, 16, 16);
        yearAdapter.setMainTextColor(ComponentResources.Color.color_store_text);
        yearAdapter.setSecondTextColor(ComponentResources.Color.color_store_text);
        yearAdapter.setType(0);
        yearAdapter.setDefultPos(YEAR_LENGTH);
        defultShowYearPos = YEAR_LENGTH;
        yearWheel.setVisibleItems(3);
        yearWheel.setViewAdapter(yearAdapter);
        yearWheel.setCurrentItem(defultShowYearPos);
        yearWheel.addScrollingListener(scrollListener);
        // Calendar.MONTH is zero-based, matching the index of "1月" through "12月" in the month
        // list.
        int curMonth = calendar.get(Calendar.MONTH);
        List<String> months = new ArrayList<String>();
        for (int i = 1; i < 13; i++) {
            months.add((i) + "月");
        }
        int defultShowMonthPos = curMonth;
        ChangeValueTextAdapter monthAdapter = new ChangeValueTextAdapter(context, months, 1, 16, 16);
        monthAdapter.setType(0);
        monthAdapter.setDefultPos(defultShowMonthPos);
        monthWheel.setVisibleItems(3);
        monthWheel.setViewAdapter(monthAdapter);
        monthWheel.setCurrentItem(defultShowMonthPos);
        monthWheel.addScrollingListener(scrollListener);
        // The day list must exist before the day wheel is moved to the seed day's index, which is
        // the day of month minus one.
        updateDays(yearWheel, monthWheel, dayWheel);
        int defaultShowDayPos = calendar.get(Calendar.DATE);
        dayWheel.setCurrentItem(defaultShowDayPos - 1);
    }

    // 根据选中的年月刷新日列表
    void updateDays(WheelViewNormal yearWheel, WheelViewNormal monthWheel, WheelViewNormal dayWheel) {
        Calendar curCal = Calendar.getInstance();
        // The year wheel position is an offset from the seed year: curCal's year plus the position
        // minus YEAR_LENGTH.
        curCal.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
        curCal.set(Calendar.MONTH, calendar.get(Calendar.MONTH));
        curCal.set(Calendar.DATE, calendar.get(Calendar.DATE));
        if(onlyBefore){
            curCal.add(Calendar.DATE, -1);
        }
        // Zero-based index of curCal's day, used only as the adapter's default position.
        int defultShowDayPos = curCal.get(Calendar.DATE);
        defultShowDayPos = defultShowDayPos -1;
        curCal.set(Calendar.DATE, 1);
        // Setting YEAR and MONTH while keeping DATE can roll over, for example day 31 into a
        // 30-day month, which would change the month and its length, so DATE is reset to 1 first.
        curCal.set(Calendar.YEAR, (curCal.get(Calendar.YEAR) + yearWheel.getCurrentItem() - YEAR_LENGTH));
        curCal.set(Calendar.MONTH, monthWheel.getCurrentItem());
        // For example, with the year wheel on a leap year and the month wheel at index 1, this
        // gives 29.
        int maxDays = curCal.getActualMaximum(Calendar.DAY_OF_MONTH);
        List<String> tmpDays = new ArrayList<String>();
        for (int i = 1; i < maxDays + 1; i++) {
            tmpDays.add(i + "日");
        }
        dayWheel.setViewAdapter(new ChangeValueTextAdapter(context, tmpDays, 1, 16, 16));
        ChangeValueTextAdapter dayAdapter = new ChangeValueTextAdapter(context, tmpDays, 1, 16, 16);
        dayAdapter.setMainTextColor(ComponentResources.Color.color_store_text);
        dayAdapter.setSecondTextColor(ComponentResources.Color.color_store_text);
        dayAdapter.setType(0);
        dayAdapter.setDefultPos(defultShowDayPos);
        dayWheel.setVisibleItems(3);
        dayWheel.setViewAdapter(dayAdapter);
        // The current day index is kept but clamped to the new month: index 30 (31日) in a 30-day
        // month gives min(30, 31) - 1 = 29, which is 30日.
        dayWheel.setCurrentItem(Math.min(maxDays, dayWheel.getCurrentItem() + 1) - 1, true);
    }

    /**
     * @method 点击事件
     * @param v
     */
    @Override
    public void onClick(View v) {

        // Cancel dismisses with the callback still set, so the dismiss listener reports onCancel.
        if (v.getId() == ComponentResources.Id.alert_cancle) {
            dismiss();
        } else if (v.getId() == ComponentResources.Id.alert_ok) {
            // Without onlyBefore every selected date is accepted.
            boolean flag = true;
            if(onlyBefore){
                flag = checkDate();
            }
            if(flag){
                // Storing the chosen date in day makes a later createDialog on this instance,
                // through an overload without a day, reopen at it.
                day = getSelectedDay();
                bean.setStatus(1);
                bean.setObj(day);
                if(callback != null){
                    callback.onSelected(bean);
                    callback = null;
                }
                dismiss();
            }else{
                // A failed check only shows a toast; the dialog stays open and the callback stays
                // set.
                ToastUtils.toastShow(context, context.getString(ComponentResources.Strings.pick_up_date));
            }
        }
    }

    /**
     * @method 校验日期
     */
    private boolean checkDate(){
        // Re-parses the string built from the wheels and returns whatever DateUtils.dateLessToday
        // reports for it.
        String yyyy_mm_dd = getSelectedDay();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = simpleDateFormat.parse(yyyy_mm_dd);
        } catch (ParseException e) {
            e.printStackTrace();
        }
       return DateUtils.dateLessToday(date);
    }

    /**
     * @method 选中的日期
     */
    private String getSelectedDay(){
        // Year items end with 年, which the substring below drops.
        String tmpYear = years.get(yearWheel.getCurrentItem());

        int tmpMonth = monthWheel.getCurrentItem() + 1;

        // Month and day are zero-padded to two digits to match the yyyy-MM-dd pattern used when
        // parsing.
        String monthStr = "";
        if(tmpMonth < 10){
            monthStr = "0" + tmpMonth;
        }else{
            monthStr = tmpMonth + "";
        }

        int dayTmp = dayWheel.getCurrentItem() + 1;
        String dayStr = "";
        if(dayTmp < 10){
            dayStr ="0" + dayTmp;
        }else{
            dayStr = dayTmp + "";
        }
        // For example, year item "Y年" with month index 4 and day index 8 gives "Y-05-09".
        String yyyy_mm_dd = tmpYear.substring(0, tmpYear.length() - 1) + "-" + monthStr + "-" + dayStr;
        LogUtil.d(yyyy_mm_dd);
        return yyyy_mm_dd;
    }
}
