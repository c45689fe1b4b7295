package com.valnonia.component.widgets.wheelview;

/**
 * Numeric Wheel adapter.
 */
public interface WheelAdapter {
	
	/** 获取条目的个数；*/
	int getItemsCount();
	
	/** 通过一个索引值，拿到对应的条目的值；*/
	String getItem(int index);
	
	/** 获取适配器中Item字符串的最大的长度；*/
	int getMaximumLength();
	
}
