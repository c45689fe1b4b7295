package com.valnonia.component.widgets;

/**
 * Interface 左右点击
 */

public interface ITitleTabViewClick extends onBusinessClick{

    /**
     * @method 左边点击
     */
    void onTitleClick();
}
