/*
 * Shows a bottom-anchored dialog with two wheel views. They serve either as an hour/minute picker
 * or, using only the first wheel, as a single-list picker for regions, provinces, cities or
 * business options. createDialog must run first: it inflates the layout, binds the buttons and
 * wheels and stores the listener. One of timeSelect, areaSelect, privinceSelect, citySelect,
 * businessNature or mainBussOpt then fills the wheels and sets pickerMode. On submit, onClick
 * reads the current wheel index for that mode, reports the value through the
 * DialogSelectionListener and closes. Cancelling reaches the listener through the dismiss callback
 * instead.
 */
package com.valnonia.component.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.component.ComponentResources;
import com.valnonia.component.widgets.pickerview.adapter.ArrayWheelAdapter;
import com.valnonia.component.widgets.pickerview.lib.WheelView;
import com.valnonia.core.bean.DialogBean;
import com.valnonia.core.bean.market.CityBean;
import com.valnonia.core.bean.market.ProvinceBean;
import com.valnonia.core.bean.market.RegionalBean;
import com.valnonia.core.bean.openstore.MainBussObj;
import com.valnonia.core.bean.openstore.MainBussOptObj;
import com.valnonia.core.callback.DialogSelectionListener;

import java.util.ArrayList;

public class WheelPickerDialog implements  android.view.View.OnClickListener{

    private TextView submitButton;
    private TextView cancelButton;
    private LinearLayout contentView;
    private Dialog dialog;

    /**
     * Horizontal window offset in pixels. The content's minimum width is reduced by the same
     * amount, so at 0 the dialog spans the full display width.
     */
    private int offsetX = 0;

    /** 时 */
    private WheelView hourWheel;
    /** 分 */
    private WheelView minuteWheel;

    /** 要显示的时数据，格式为 00 - 23 */
    private ArrayList<String> hourValues;
    /** 要显示的分数据：00、15、30、45 */
    private ArrayList<String> minuteValues;

    /** 初始时间 时*/
    private int initialHour;
    /** 初始时间 分*/
    private int initialMinute;

    /** 最近一次选中的时间 */
    private String defaultTime = "2016-05-05";

    /**
     * One result object is reused for every submit: its status is set to 1 and its obj is
     * overwritten with the chosen value.
     */
    private DialogBean<String> result = new DialogBean<String>();

    private DialogSelectionListener<String> selectListener;

    /** 当前选择类型 */
    private int pickerMode;

    private ArrayList<RegionalBean> regionalList;
    private ArrayList<ProvinceBean> provinceList;
    private ArrayList<CityBean> cityList;
    private ArrayList<MainBussObj> businessList;
    private ArrayList<MainBussOptObj> mainBussOptList;


    /**
     * context is cast to Activity for the display width and the finishing check, so it must be an
     * Activity. The dialog is shown only if that activity is not finishing, but the views are
     * bound and the dismiss listener attached either way.
     */
    public void createDialog(Context context,DialogSelectionListener listener){
        selectListener = listener;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = (LinearLayout) inflater.inflate(ComponentResources.Layout.dialog_time_select, null);
        bindViews(contentView);
        dialog = new Dialog(context, ComponentResources.Styles.add_dialog);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.gravity = (Gravity.BOTTOM | Gravity.LEFT);
        lp.x = offsetX;
        lp.y = 0;
        int width = ((Activity)context).getWindowManager().getDefaultDisplay().getWidth();
        contentView.setMinimumWidth(width - offsetX);
        contentView.setMinimumHeight(10);
        dialog.onWindowAttributesChanged(lp);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN|WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(contentView);
        if(!((Activity)context).isFinishing()){
            dialog.show();
        }

        // This listener runs on every dismiss, including after submit, but submit clears
        // selectListener first. Clearing selectListener makes onCancel run at most once.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface arg0) {
                if (selectListener != null) {
                    selectListener.onCancel();
                    selectListener = null;
                }
            }
        });

    }


    /**
     * Nulls the field after dismissing so repeated calls do nothing; the dismiss callback set in
     * createDialog also fires from here.
     */
    public void dismiss(){
        if(dialog != null){
            dialog.dismiss();
            dialog = null;
        }
    }


    /**
     * The buttons are looked up in view and the wheels in contentView. createDialog passes
     * contentView, so both search the same layout, but contentView must be assigned before this
     * runs.
     */
    private void bindViews(View view) {
        submitButton = (TextView) view.findViewById(ComponentResources.Id.button_submit);
        cancelButton = (TextView) view.findViewById(ComponentResources.Id.button_cancel);
        hourWheel =  (WheelView) contentView.findViewById(ComponentResources.Id.wheel_time_hour);
        minuteWheel = (WheelView) contentView.findViewById(ComponentResources.Id.wheel_time_minute);
        submitButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    /**
     * Fills the hour wheel with 24 two-digit labels and the minute wheel with quarter hours. It
     * then hands both lists and the initial values to WheelTimePicker on the same contentView,
     * which createDialog must already have inflated.
     */
    public void timeSelect(int initialHour,int initialMinute){
        pickerMode = 0;//时间选择模式
        this.initialHour = initialHour;
        this.initialMinute = initialMinute;

        hourValues = new ArrayList<String>();
        for(int i = 0;i < 10;i++){
            hourValues.add("0"+i);
        }
        for(int i = 10;i < 24;i++){
            hourValues.add(i+"");
        }

        minuteValues = new ArrayList<String>();
        minuteValues.add("00");
        minuteValues.add("15");
        minuteValues.add("30");
        minuteValues.add("45");


        WheelTimePicker wheelTimePicker = new WheelTimePicker(contentView);
        wheelTimePicker.setPicker(this.initialHour, this.initialMinute, hourValues, minuteValues);
    }

    /**
     * Like the other list modes, it hides the minute wheel, turns off wrap-around and passes
     * pickerMode to the adapter. On submit, onClick indexes regionalList with the hour wheel's
     * current item, so the list must stay unchanged while the dialog is open.
     */
    public void areaSelect(ArrayList<RegionalBean> regionalList){
        this.regionalList = regionalList;
        pickerMode = 1;//地区选择模式
        minuteWheel.setVisibility(View.GONE);
        hourWheel.setCyclic(false);
        hourWheel.setAdapter(new ArrayWheelAdapter(regionalList), pickerMode);
    }

    public void privinceSelect(ArrayList<ProvinceBean> provinceList) {
        this.provinceList = provinceList;
        pickerMode = 2;//加载省市地区
        minuteWheel.setVisibility(View.GONE);
        hourWheel.setCyclic(false);
        hourWheel.setAdapter(new ArrayWheelAdapter(provinceList), pickerMode);
    }

    public void citySelect(ArrayList<CityBean> cityList) {
        this.cityList = cityList;
        pickerMode = 3;//加载城市地区
        minuteWheel.setVisibility(View.GONE);
        hourWheel.setCyclic(false);
        hourWheel.setAdapter(new ArrayWheelAdapter(cityList), pickerMode);
    }

    public void businessNature(ArrayList<MainBussObj> businessList) {
        this.businessList = businessList;
        pickerMode = 4;//自定义参数
        minuteWheel.setVisibility(View.GONE);
        hourWheel.setCyclic(false);
        hourWheel.setAdapter(new ArrayWheelAdapter(businessList), pickerMode);
    }
    public void mainBussOpt(ArrayList<MainBussOptObj> mainBussOptList) {
        this.mainBussOptList = mainBussOptList;
        pickerMode = 5;//自定义参数
        minuteWheel.setVisibility(View.GONE);
        hourWheel.setCyclic(false);
        hourWheel.setAdapter(new ArrayWheelAdapter(mainBussOptList), pickerMode);
    }

    @Override
    public void onClick(View v) {
        // Cancel only dismisses, and because selectListener is still set, the dismiss callback
        // then calls onCancel. Submit builds the result for the current mode, clears
        // selectListener and then dismisses, so the listener receives onSelected but not onCancel.
        int bId = v.getId();
        if (bId == ComponentResources.Id.button_cancel) {
            dismiss();
        } else if (bId == ComponentResources.Id.button_submit) {
            if (pickerMode == 0) {
                defaultTime = getSelectedTime();
                result.setStatus(1);
                result.setObj(defaultTime);
                if (selectListener != null) {
                    selectListener.onSelected(result);
                }
            }else if (1 == pickerMode) {
                RegionalBean regionalBean = regionalList.get(hourWheel.getCurrentItem());
                result.setStatus(1);
                result.setObj(regionalBean);
                if (selectListener != null) {
                    selectListener.onSelected(result);
                }
            }else if (2 == pickerMode) {
                ProvinceBean regionalBean = provinceList.get(hourWheel.getCurrentItem());
                result.setStatus(1);
                result.setObj(regionalBean);
                if (selectListener != null) {
                    selectListener.onSelected(result);
                }
            }else if (3 == pickerMode) {
                CityBean regionalBean = cityList.get(hourWheel.getCurrentItem());
                result.setStatus(1);
                result.setObj(regionalBean);
                if (selectListener != null) {
                    selectListener.onSelected(result);
                }
            }else if (4 == pickerMode) {
                MainBussObj regionalBean = businessList.get(hourWheel.getCurrentItem());
                result.setStatus(1);
                result.setObj(regionalBean);
                if (selectListener != null) {
                    selectListener.onSelected(result);
                }
            }else if (5 == pickerMode) {
                MainBussOptObj mainBussOpt = mainBussOptList.get(hourWheel.getCurrentItem());
                result.setStatus(1);
                result.setObj(mainBussOpt);
                if (selectListener != null) {
                    selectListener.onSelected(result);
                }
            }
            selectListener = null;
            dismiss();
        }
    }

    /**
     * Joins the labels at the two wheels' current indexes, for example hour index 9 and minute
     * index 2 give "09:30". It needs timeSelect to have filled hourValues and minuteValues.
     */
    private String getSelectedTime() {
        return hourValues.get(hourWheel.getCurrentItem()) + ":" + minuteValues.get(minuteWheel.getCurrentItem());
    }


}
