/*
 * A looping ViewPager of date pages whose fragments come from subclasses. initView must run first:
 * it checks for a fragment manager, registers the page listener, copies the initial date, builds
 * the fragment list and a LoopDateViewAdapter, and jumps to LOOP_PAGE_START. Each selected page is
 * forwarded to the adapter through datePageChange. setSelectCalendar sends a new selected date to
 * the adapter and writes it into every fragment's saved state under "selectDate".
 */
package com.valnonia.component.widgets.date;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import com.valnonia.component.baseui.BaseUiFragment;
import com.valnonia.component.viewpager.LoopViewPager;
import com.valnonia.component.widgets.date.loop.DateSelectFragment;
import com.valnonia.core.bean.DateObject;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * ClassName:LoopDateSelectView <br>
 * Function: 循环日期选择器. <br>
 */
public abstract class LoopDateSelectView<T extends DateSelectFragment> extends LoopViewPager {
    public LoopDateSelectView(Context context) {
        super(context);
    }



    /**
     * 日历初始化
     */
    protected Calendar initCalendar;

    /**
     * 选中的日期
     */
    protected DateObject selectDate;


    public DateObject getSelectDate() {
        return selectDate;
    }

    public void setSelectDate(DateObject selectDate) {
        this.selectDate = selectDate;
    }

    public void setSelectCalendar(DateObject initDate) {
        // Needs initView to have run first, because fragmentAdapter is cast to LoopDateViewAdapter
        // and fragmentList is iterated.
        this.selectDate = initDate;
        ((LoopDateViewAdapter)fragmentAdapter).setSelectCalendar(initDate);
        for (int i = 0; i < fragmentList.size(); i++) {
            // The same key, "selectDate", is written into every fragment's saved state.
            fragmentList.get(i).getSaveInstance().putParcelable("selectDate", initDate);
        }
    }

    public LoopDateSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * 获取日期的fragment
     */
    protected abstract BaseUiFragment initDateFragment();

    /**
     * loop get  ViewPager 起始页
     */
    public static final int LOOP_PAGE_START = 20001;

    /**
     * Values for the loopType argument of initView, passed on to the adapter.
     */
    public static final int LOOP_WEEK=0;
    public static final int LOOP_MONTH=1;

    @Override
    protected ArrayList<BaseUiFragment> initFragmentList() {
        // Uses initCalendar, which initView sets just before it calls this.
        return initFragmentList(initCalendar);
    }

    protected ArrayList<BaseUiFragment> initFragmentList(Calendar calendar) {
        // The base returns null; subclasses supply the pages.
        return null;
    }


    /**
     * 页面滚动 数据辅助
     */
    protected ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {

        // Every selected position, including the first and jumped-to pages, is passed to the
        // adapter.
        @Override
        public void onPageSelected(int position) {
            ((LoopDateViewAdapter)fragmentAdapter).datePageChange(position);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * @param speedDate 当前显示项目详情日期
     * @param initDate  默认选中项目日期
     * @param loopType  循环类型
     * @throws Exception 未初始化fragmentManager时
     */
    public void initView(Calendar speedDate, Calendar initDate, int loopType) throws Exception {
        //核查viewpage数据viewpage是否初始化
        if (fragmentManager == null) {
            // Thrown before any listener, list or adapter is set up.
            throw new Exception("need init fragmentManager");
        }
        addOnPageChangeListener(onPageChangeListener);
        // A private copy, so later changes to the caller's Calendar do not reach initCalendar.
        initCalendar = (Calendar) initDate.clone();

        fragmentList = initFragmentList();
        fragmentAdapter = new LoopDateViewAdapter(getContext(), fragmentManager, fragmentList, initDate, speedDate, LOOP_PAGE_START,loopType);
        setAdapter(fragmentAdapter);
        // Jumps without smooth scrolling to the same start position the adapter was given.
        setCurrentItem(LOOP_PAGE_START, false);
    }
}
