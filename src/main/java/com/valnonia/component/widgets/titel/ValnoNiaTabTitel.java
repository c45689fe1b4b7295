/*
 * Tab version of CustomActionBar whose center slot holds a MagicIndicator. getCenterView inflates
 * the tab layout and keeps the indicator, and the pager init builds the buttons through the parent
 * and then fills the indicator with a CommonNavigator whose ClipTitleAdapter gets the titles and
 * the pager, binding the indicator to that pager.
 */
package com.valnonia.component.widgets.titel;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.valnonia.component.R;
import com.valnonia.core.bean.ValnoNiaTitleButton;
import com.valnonia.magicindicator.MagicIndicator;
import com.valnonia.magicindicator.MagicIndicatorHelper;
import com.valnonia.magicindicator.ClipTitleAdapter;
import com.valnonia.magicindicator.buildins.ViewMeasureUtils;
import com.valnonia.magicindicator.buildins.commonnavigator.CommonNavigator;

import java.util.List;

public class ValnoNiaTabTitel extends CustomActionBar {
    private MagicIndicator magicIndicator;

    public ValnoNiaTabTitel(Context context) {
        super(context);
    }

    public ValnoNiaTabTitel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ValnoNiaTabTitel(Context context, AttributeSet attrs,
                          int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param pager     ViewPage
     * @param isBack    是否显示返回按钮
     */
    public void init(ViewPager pager, List<String> titles, boolean isBack, ValnoNiaTitleButton[] leftButtons, ValnoNiaTitleButton[] rightButtons) {
        // The parent builds the back button and both button rows first; the tabs are set up
        // afterwards.
        super.init(pager, isBack, leftButtons, rightButtons);
        setTabIndicator(pager, titles);
    }

    private void setTabIndicator(ViewPager pager, List<String> titles) {
        // magicIndicator is set only in getCenterView during afterViews, so before that no tabs
        // are set up.
        if(magicIndicator!=null){
            // A new navigator is built on each call and replaces the one the indicator held
            // before.
            CommonNavigator commonNavigator = new CommonNavigator(getContext());
            commonNavigator.setNeedSetTitleWidth(false);

            commonNavigator.setBackgroundResource(R.drawable.shape_valnonia_tab_title);

            // The adapter gets the titles, the pager and a 32dp value converted to pixels.
            commonNavigator.setAdapter(new ClipTitleAdapter(titles,pager,ViewMeasureUtils.dip2px(getContext(), 32)));
            magicIndicator.setNavigator(commonNavigator);
            MagicIndicatorHelper.bind(magicIndicator,pager);

        }

    }

    @Override
    protected View getCenterView() {
        // Inflated with a null parent, so layout params on the XML root are not applied until
        // center_view adds the view.
        View view  = LayoutInflater.from(getCtrl().getContext()).inflate(R.layout.zall_titel_child_tab,null);
        magicIndicator = (MagicIndicator) view.findViewById(R.id.magic_Indicator_valnonia_tab);
        return view;
    }
}
