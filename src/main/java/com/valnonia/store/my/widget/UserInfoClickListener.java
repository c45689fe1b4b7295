/*
 * Declares five no-argument callbacks: one for user-info taps, and left and right callbacks each
 * for collect and title taps.
 */
package com.valnonia.store.my.widget;

public interface UserInfoClickListener {

	public void onUserInfoClick();//用户头像信息点击

	public void onCollectClickLeft();

	public void onCollectClickRight();

	public void titleClickLeft();

	public void titleClickRight();
}
