package com.valnonia.component.widgets.wheelview;

/**
 * Wheel scrolled listener interface.
 * <p>Wheel滚动的时候，监听滚动的状态，分为：开始和结束
 * <li> 滚动开始
 * <li> 滚动结束
 */
public interface OnWheelScrollListener {

	/**
	 * 滚动开始回调
	 *
	 * @param wheel the wheel view whose state has changed
	 */
	void onScrollingStarted(WheelView wheel);
	
	/**
	 * 滚动结束回调
	 *
	 * @param wheel the wheel view whose state has changed
	 */
	void onScrollingFinished(WheelView wheel);
}
