package com.valnonia.component.widgets.date;

import android.graphics.drawable.Drawable;

import com.valnonia.core.bean.DateObject;

/**
 * The provider of cell colors, backgrounds and layout that DateSelectAdapter uses when binding
 * cells.
 */
public interface IDateSelectViewStyle<V extends DateSelectHolder, T extends DateObject> {
    /**
     * 普通日期文本颜色
     *
     * @return 颜色
     */
    int getDateTextColor();

    /**
     * 选择日期文本颜色
     *
     * @return 颜色
     */
    int getDateTextColorSelect();

    /**
     * 日期文本大小
     *
     * @return px
     */
    float getDateTextSize();

    /**
     * 日期文本背景
     */
    Drawable getDateBackgroundDrawable();

    /**
     * 日期文本选中背景
     */
    Drawable getDateBackgroundDrawableSelect();

    /**
     * 自定义日期的文本样式
     *
     * @return true:处理完毕,不再处理了; false: 继续处理后面
     */
    boolean setDateViewStyle(V holder, T dateObject);

    /**
     * 上月日期文本颜色
     */
    int getDateTextColorLastMonth();

    /**
     * 下月日期文本颜色
     */
    int getDateTextColorNextMonth();

    /**
     * 当前本月日期文本颜色
     */
    int getDateTextColorNow();

    /**
     * 当前本月日期背景颜色
     */
    Drawable getDateBackgroundDrawableNow();

    /**
     * 日期文本布局
     */
    int getDateTextLayout();
}
