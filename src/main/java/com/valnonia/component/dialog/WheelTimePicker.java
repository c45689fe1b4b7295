/*
 * Drives two wheel views inside a given layout, one for hours and one for minutes, from
 * caller-supplied lists of number strings. The chosen hour and minute are kept in fields that
 * getTime joins as "hour:minute". The constructor only stores the view. setPicker looks up both
 * wheels, attaches adapters and selection listeners and applies the text size. It must run before
 * setCyclic, isCenterLabel or any style setter, because those use the wheels it assigns.
 */
package com.valnonia.component.dialog;

import android.view.Gravity;
import android.view.View;

import com.valnonia.component.ComponentResources;
import com.valnonia.component.widgets.pickerview.adapter.ArrayWheelAdapter;
import com.valnonia.component.widgets.pickerview.lib.WheelView;
import com.valnonia.component.widgets.pickerview.listener.OnItemSelectedListener;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class WheelTimePicker {

	private static final int MAX_HOUR = 23;
	private static final int MIN_HOUR = 0;
	
	private static final int MIN_MINUTE = 0;
    private static final int MAX_MINUTE = 45;
	
    /**
     * Applied only to the hour wheel, in setPicker.
     */
    private int gravity = Gravity.CENTER;
	private View view;
	private WheelView hourWheel;
	private WheelView minuteWheel;
	private int hour;
	private int minute;
	/**
	 * Subtracted from hour for the first selection call; it stays 0 in this class.
	 */
	private int hourOffset = 0;
	private WheelView.DividerType dividerType;
	int textColorOut;
	int textColorCenter;
	int dividerColor;
	private int textSize = 18;
    float lineSpacingMultiplier = 1.6F;
    
    public static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private ArrayList<String> hourItems;
	private ArrayList<String> minuteItems;

	/**
	 * @Description: 构造
	 * @param view
	 */
	public WheelTimePicker(View view) {
		super();
		this.view = view;
		setView(view);
	}

	public WheelTimePicker(View view,int gravity,int textSize) {
		super();
		this.view = view;
		this.gravity = gravity;
		this.textSize = textSize;
		setView(view);
	}
	
	/**
	 * hour is used directly as an index into hourItems, and minute / 15 as an index into
	 * minuteItems, so the minute list is expected to step by 15. For minute 37, row 2 is selected
	 * and 30 is stored.
	 */
	public void setPicker(int hour, int minute, final ArrayList<String> hourItems, final ArrayList<String> minuteItems) {

		this.hour = hour;
		this.minute = minute;

		hourWheel = (WheelView) view.findViewById(ComponentResources.Id.wheel_time_hour);
		// This first selection is made before the adapter is attached; the call after setAdapter
		// selects again.
		hourWheel.setCurrentItem(this.hour - hourOffset);
		hourWheel.setGravity(gravity);

		minuteWheel = (WheelView) view.findViewById(ComponentResources.Id.wheel_time_minute);

		// 时
		hourWheel.setAdapter(
				new ArrayWheelAdapter<>(hourItems), 0);
		hourWheel.setCurrentItem(this.hour);
		
		// 分，每15分钟一档
		minuteWheel.setAdapter(
				new ArrayWheelAdapter<>(minuteItems),0);
		minuteWheel.setCurrentItem(this.minute/15);
		// Integer division snaps the stored minute down to its quarter hour, matching the selected
		// row. The hour is stored as given.
		this.minute = this.minute / 15 * 15;

		// 添加"时"监听
		OnItemSelectedListener wheelListener_hour = new OnItemSelectedListener() {
			@Override
			public void onItemSelected(int index) {
				try{
					// The hour follows the text of the selected row, not its index. A row that is
					// not a number sets 20.
					WheelTimePicker.this.hour = Integer.valueOf(hourItems.get(index));
				}catch (NumberFormatException e){
					WheelTimePicker.this.hour = 20;
				}
			}
		};
		
		// 添加"分"监听
		OnItemSelectedListener wheelListener_minute = new OnItemSelectedListener() {
			@Override
			public void onItemSelected(int index) {
				try{
					WheelTimePicker.this.minute = Integer.valueOf(minuteItems.get(index));
				}catch (NumberFormatException e){
					// A minute row that is not a number sets 30.
					WheelTimePicker.this.minute = 30;
				}
			}
		};

		hourWheel.setOnItemSelectedListener(wheelListener_hour);
		minuteWheel.setOnItemSelectedListener(wheelListener_minute);

		// Pushes the constructor's text size, 18 by default, to both wheels.
		updateTextSize();
	}

	public void setCyclic(boolean cyclic) {
		hourWheel.setCyclic(cyclic);
		minuteWheel.setCyclic(cyclic);
	}

	/**
	 * There is no zero padding: hour 9 and minute 0 give "9:0". Until a wheel moves, the values
	 * come from setPicker.
	 */
	public String getTime() {
		return hour + ":" + minute;
	}

	public View getView() {
		return view;
	}

	public void setView(View view) {
		this.view = view;
	}

	/**
	 * 设置间距倍数
	 * 
	 * @param lineSpacingMultiplier
	 */
	public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
		// Each style setter stores its value and pushes it to both wheels at once, so it needs
		// setPicker to have run first.
		this.lineSpacingMultiplier = lineSpacingMultiplier;
		updateLineSpacing(); 
	}

	/**
	 * 设置分割线的颜色
	 * 
	 * @param dividerColor
	 */
	public void setDividerColor(int dividerColor) {
		this.dividerColor = dividerColor;
		updateDividerColor();
	}

	/**
	 * 设置分割线的类型
	 * 
	 * @param dividerType
	 */
	public void setDividerType(WheelView.DividerType dividerType) {
		this.dividerType = dividerType;
		updateDividerType();
	}

	/**
	 * 设置分割线之间的文字的颜色
	 * 
	 * @param textColorCenter
	 */
	public void setTextColorCenter(int textColorCenter) {
		this.textColorCenter = textColorCenter;
		updateTextColorCenter();
	}

	/**
	 * 设置分割线以外文字的颜色
	 * 
	 * @param textColorOut
	 */
	public void setTextColorOut(int textColorOut) {
		this.textColorOut = textColorOut;
		updateTextColorOut();
	}

	/**
	 * Label 是否只显示中间选中项的
	 */

	public void isCenterLabel(Boolean isCenterLabel) {
		hourWheel.isCenterLabel(isCenterLabel); 
		minuteWheel.isCenterLabel(isCenterLabel);
	}

	private void updateTextSize() { 
		minuteWheel.setTextSize(textSize);
		hourWheel.setTextSize(textSize);
	}

	private void updateTextColorOut() { 
		minuteWheel.setTextColorOut(textColorOut);
		hourWheel.setTextColorOut(textColorOut);
	}

	private void updateTextColorCenter() {
		hourWheel.setTextColorCenter(textColorCenter);  
		minuteWheel.setTextColorCenter(textColorCenter);
	}

	private void updateDividerColor() { 
		minuteWheel.setDividerColor(dividerColor);
		hourWheel.setDividerColor(dividerColor);
	}

	private void updateDividerType() { 
		minuteWheel.setDividerType(dividerType);
		hourWheel.setDividerType(dividerType);
	}

	private void updateLineSpacing() { 
		hourWheel.setLineSpacingMultiplier(lineSpacingMultiplier);
		minuteWheel.setLineSpacingMultiplier(lineSpacingMultiplier);
	}

}
