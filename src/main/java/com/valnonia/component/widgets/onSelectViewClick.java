/*
 * Listener for a count selector, reporting add and reduce clicks with a count, blocked adds or
 * reduces, and input box taps and count changes.
 */
package com.valnonia.component.widgets;

public interface onSelectViewClick {

    //加
    public void onAddClick(long count);

    //减
    public void onReduceClick(long count);

    //输入框
    public void onInputClick();

    //不可加
    public void noAddClick();

    //不可减
    public void noReduceClick();

    //改变输入框后，目标加入购物车数量和原始加入购物车数量不一样的时候执行这里
    public void onBuyNum(long count);

    //输入框改变
    public void onInputCount(long currentCount);

}
