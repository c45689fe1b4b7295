/*
 * Supplies a navigator with one color-transition tab per title and an eased line indicator. Colors
 * default to grey text, orange selection and an orange indicator. The five-argument constructor
 * overrides each color only when it is nonzero, and the four-argument one sets the indicator
 * height in dp and a mode that is passed to the indicator. Taps move the bound ViewPager to the
 * tapped position.
 */
package com.valnonia.magicindicator;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.valnonia.magicindicator.buildins.ViewMeasureUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 头部导航栏标题适配器
 */

public class NavigatorAdapter extends com.valnonia.magicindicator.buildins.commonnavigator.base.BaseNavigatorAdapter {
    private List<String> titles = new ArrayList<>();
    private ViewPager viewPager;
    private int normalColor=0xff666666;//正常状态文字颜色
    private int selectedColor=0xFFFF6600;//滑动后选中状态文字颜色
    /**
     * Copied from selectedColor's default when the field is initialised, so a custom selected
     * color alone does not change the indicator.
     */
    private int indicatorColor=selectedColor;//指示点颜色
    /**
     * In dp; zero or a negative value falls back to 2 dp in getIndicator.
     */
    private int lineHeight;//指示点高度
    private boolean singleLine=true;

    /**
     * 指示器显示模式 (不同模式下 指示点长度不同)
     */
    private int mode;

    public NavigatorAdapter(List<String> titles, ViewPager viewPager) {
        this.titles = titles;
        this.viewPager = viewPager;
    }

    public NavigatorAdapter(List<String> titles, ViewPager viewPager, int lineHeight,int mode) {
        this.titles = titles;
        this.viewPager = viewPager;
        this.lineHeight = lineHeight;
        this.mode = mode;
    }

    /**
     * @param titles        导航栏需要显示的title列表
     * @param viewPager     ViewPager
     * @param normalColor   正常状态文字颜色
     * @param selectedColor 选中状态文字颜色
     * @param indicatorColor 指示器颜色
     */
    public NavigatorAdapter(List<String> titles, ViewPager viewPager, int normalColor, int selectedColor,int indicatorColor) {
        this.titles = titles;
        this.viewPager = viewPager;
        // Zero means keep the default, so a color value of 0 cannot be chosen for any of the
        // three.
        if (normalColor != 0) {
            this.normalColor = normalColor;
        }
        if (selectedColor != 0) {
            this.selectedColor = selectedColor;
        }
        if(indicatorColor!=0){
            this.indicatorColor=indicatorColor;
        }
    }

    @Override
    public int getCount() {
        return titles == null ? 0 : titles.size();
    }

    @Override
    public com.valnonia.magicindicator.buildins.commonnavigator.base.PagerTitleView getTitleView(Context context, final int position) {
        // Built as the transition subclass and used through the base color type's setters.
        com.valnonia.magicindicator.buildins.commonnavigator.titles.ColorTitleView titleView = new com.valnonia.magicindicator.buildins.commonnavigator.titles.TransitionTitleView(context);
        titleView.setText(titles != null && titles.size() > 0 ? titles.get(position) : "");
        titleView.setSingleLine(singleLine);
        titleView.setTextSize(16);
        int dp5 = ViewMeasureUtils.dip2px(context, 5);
        titleView.setPadding(dp5, 0, dp5, 0);
        titleView.setNormalColor(normalColor);
        titleView.setSelectedColor(selectedColor);
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null pager makes taps a no-op.
                if (viewPager != null) {
                    viewPager.setCurrentItem(position);
                }
            }
        });
        return titleView;
    }

    @Override
    public com.valnonia.magicindicator.buildins.commonnavigator.base.PagerIndicator getIndicator(Context context) {
        com.valnonia.magicindicator.buildins.commonnavigator.indicators.LineIndicator indicator = new com.valnonia.magicindicator.buildins.commonnavigator.indicators.LineIndicator(context);
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
        // Example: lineHeight 0 from the two-argument constructor gives dip2px(context, 2), and
        // lineHeight 3 gives dip2px(context, 3).
        indicator.setLineHeight(ViewMeasureUtils.dip2px(context,lineHeight>0?lineHeight:2));
        indicator.setMode(mode);
        indicator.setColors(indicatorColor);
        return indicator;
    }

    public boolean isSingleLine() {
        return singleLine;
    }

    /**
     * Returns this for chaining. It affects only title views created afterwards, because
     * getTitleView reads the flag when it builds each view.
     */
    public NavigatorAdapter setSingleLine(boolean singleLine) {
        this.singleLine = singleLine;
        return this;
    }
}
