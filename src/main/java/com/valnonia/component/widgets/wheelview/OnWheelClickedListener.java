package com.valnonia.component.widgets.wheelview;

/**
 * Callback fired when an item of a WheelView is clicked, passing the wheel and the index of the
 * clicked item.
 */
public interface OnWheelClickedListener {


    /**
     * @param wheel 被点击的滚轮对象
     * @param itemIndex 被点击的条目的索引
     */
    void onItemClicked(WheelView wheel, int itemIndex);
}
