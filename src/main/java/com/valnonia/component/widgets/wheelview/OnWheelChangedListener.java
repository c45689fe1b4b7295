package com.valnonia.component.widgets.wheelview;

/**
 * Wheel changed listener interface.
 * <p>
 * The onChanged() method is called whenever current wheel positions is changed:
 * <li> New Wheel position is set
 * <li> Wheel view is scrolled
 */
public interface OnWheelChangedListener {

	/**
	 * 监听的滚轮位置有变动的时候调用
	 *
	 * @param wheel 当前的滚轮
	 * @param oldValue 之前选中的
	 * @param newValue 新选中的
	 */
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
