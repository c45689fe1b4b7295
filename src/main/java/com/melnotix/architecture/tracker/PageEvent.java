/*
 * Event kinds saved as the TrackerInfo type code: enter page 1, leave page 2, click 3, exposure 4.
 * toString returns that code as a decimal string.
 */
package com.melnotix.architecture.tracker;

public enum PageEvent {
	//进入页面、离开页面、点击事件、曝法事件

	EVTER_PAGE(1), LEAVE_PAGE(2), CLICK_EVENT(3), ECPROSE_EVENT(4);
	private int nCode;

	private PageEvent(int _nCode) {
		this.nCode = _nCode;
	}

	public String toString() {
		return String.valueOf(this.nCode);
	}

	public int toValue() {
		return nCode;
	}

	public static void main(String[] args) {
		System.out.println(PageEvent.EVTER_PAGE.nCode); // 输出 1
	}
}
