/*
 * Shows a ListView in a popup window with its own animation style; the caller supplies the adapter
 * and an item listener. A row tap passes the adapter's item and position to the listener, then
 * closes the popup.
 */
package com.valnonia.store.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.valnonia.component.widgets.BasePopWindow;
import com.valnonia.store.StoreResources;

/**
 * 列表选择的popwindow
 * 
 */
public class PopMenuWindow extends BasePopWindow {

	/** 条目选择监听 **/
	public interface OnItemSelectListener<T> {
		public void selectItem(T t, int position);
	}

	private ListView listView;
	private OnItemSelectListener onItemClick;

	public PopMenuWindow(Context context) {
		super(context);
	}

	@Override
	protected void initPop() {
		super.initPop();
		setAnimationStyle(StoreResources.StyleRes.popupAnimation);
	}

	@Override
	public void initView() {
		// setAdapter and bindItemClick use this listView, so they need initView to have run first.
		listView = (ListView) popView.findViewById(StoreResources.IdRes2.pop_common_lv);
	}

	@Override
	public void initData() {
		bindItemClick();
	}

	public void setAdapter(BaseAdapter adapter) {
		listView.setAdapter(adapter);
	}

	private void bindItemClick() {
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				// With no listener or no adapter the tap only closes the popup.
				if (onItemClick != null && listView.getAdapter() != null) {
					onItemClick.selectItem(listView.getAdapter().getItem(position), position);
				}
				// Dismisses after every tap, whether or not a listener received the item.
				dismiss();
			}
		});
	}

	@Override
	public int getLayoutResId() {
		return StoreResources.LayoutRes2.pop_common_list;
	}

	public OnItemSelectListener getOnItemClick() {
		return onItemClick;
	}

	/**
	 * 
	 * @param onItemClick 条目被选择
	 */
	public void setOnItemClick(OnItemSelectListener onItemClick) {
		this.onItemClick = onItemClick;
	}

}
