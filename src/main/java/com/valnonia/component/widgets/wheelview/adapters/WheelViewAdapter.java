package com.valnonia.component.widgets.wheelview.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Numeric Wheel adapter.
 */
public interface WheelViewAdapter {

	/**
	 * 根据index返回一个相应的view，为该view创建数据，
	 * 如果WheelView需要显示的条目比该Adapter能提供的view多，
	 * index会依次递加。这也意味着convertView可能为null
	 *
	 * @param index  适配索引
	 * @param convertView 如果view存在表示这是个老的view，需要加入新数据继续显示
	 * @param parent 对应的parent view
	 * @return 已有数据的view
	 */
	public View getItem(int index, View convertView, ViewGroup parent);

	/** 返回总共需要绘制条目View的个数（不包含无用的empty view的个数） */
	public int getItemsCount();
	
	/** 返回一个空的，只有背景或者透明的view */
	public View getEmptyItem(View convertView, ViewGroup parent);
	
	/** 这几个和AdapterView中的使用一样 */
	public void registerDataSetObserver(DataSetObserver observer);
	/**
	 * Observers registered here are the ones to notify when the item data changes; unregister them
	 * to stop notifications.
	 */
	public void unregisterDataSetObserver(DataSetObserver observer);
}
