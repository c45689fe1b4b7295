/*
 * Single callback taking a tab's index; TabView calls it from setSelectTab on every selection.
 */
package com.valnonia.component.widgets.actionbar.click;

public interface onTabClick {
	void onTabClick(int index);
}
