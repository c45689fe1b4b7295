/*
 * Supplies a navigator with one clip-style tab per title string and a rounded line indicator that
 * fills the bar height less one dp at the top and bottom. Tapping a tab moves the bound ViewPager
 * to that tab's position.
 */
package com.valnonia.magicindicator;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.valnonia.magicindicator.buildins.ViewMeasureUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 头部导航栏切换标题适配器
 */

public class ClipTitleAdapter extends com.valnonia.magicindicator.buildins.commonnavigator.base.BaseNavigatorAdapter {
    private List<String> titles = new ArrayList<>();
    private ViewPager viewPager;
    /**
     * Treated as pixels, since the indicator subtracts a dip2px result from it.
     */
    private int height;//头部导航栏高度

    public ClipTitleAdapter(List<String> titles, ViewPager viewPager, int height) {
        this.titles = titles;
        this.viewPager = viewPager;
        this.height = height;
    }

    @Override
    public int getCount() {
        return titles == null ? 0 : titles.size();
    }

    @Override
    public com.valnonia.magicindicator.buildins.commonnavigator.base.PagerTitleView getTitleView(Context context, final int position) {
        com.valnonia.magicindicator.buildins.commonnavigator.titles.ClipTitleView titleView = new com.valnonia.magicindicator.buildins.commonnavigator.titles.ClipTitleView(context);
        // Guards only against a null or empty list; position is assumed to be within range.
        titleView.setText(titles != null && titles.size() > 0 ? titles.get(position) : "");
        titleView.setTextColor(Color.parseColor("#ff6600"));//设置导航栏字体颜色(同裁剪的指示点颜色)
        titleView.setClipColor(Color.WHITE);//设置指示器内裁剪活动文字颜色(同导航栏字体颜色)
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The pager may be null, and taps then do nothing.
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
        float topBottom = ViewMeasureUtils.dip2px(context,1);
        // Example: with height 40 and one dp converting to 3 px, the line is 34 px tall with
        // radius 17 and offset 3, leaving a 3 px gap above and below.
        float indicatorHeight = height - 2 * topBottom;
        indicator.setLineHeight(indicatorHeight);
        indicator.setRoundRadius(indicatorHeight/2);
        indicator.setYOffset(topBottom);
        indicator.setColors(Color.parseColor("#ff6600"));//设置指示点颜色(同裁剪的导航栏字体颜色)
        return indicator;
    }
}
