/*
 * A month-paging selector with three EasyBoxMonthDateFragment pages, each linked back to this
 * view. nextMonth and prefMonth step one page either way with animation.
 */
package com.valnonia.easybox.view.date.loop;

import android.content.Context;
import android.util.AttributeSet;

import com.valnonia.component.baseui.BaseUiFragment;
import com.valnonia.component.widgets.date.LoopDateSelectView;

import java.util.ArrayList;

public class EasyBoxMonthLoopSelectDateView extends LoopDateSelectView<EasyBoxMonthDateFragment> {


    @Override
    protected ArrayList<BaseUiFragment> initFragmentList() {
        ArrayList<BaseUiFragment> list = new ArrayList<>();
        list.add(initDateFragment());
        list.add(initDateFragment());
        list.add(initDateFragment());
        return list;
    }

    @Override
    protected BaseUiFragment initDateFragment() {
        EasyBoxMonthDateFragment fragment = new EasyBoxMonthDateFragment();
        // The back reference is set before the fragment is handed to the base view.
        fragment.setLoopDateSelectView(this);
        return fragment;
    }

    public EasyBoxMonthLoopSelectDateView(Context context) {
        super(context);
    }

    public EasyBoxMonthLoopSelectDateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void nextMonth() {
        setCurrentItem(getCurrentItem() + 1, true);
    }

    public void prefMonth() {
        setCurrentItem(getCurrentItem() - 1, true);
    }
}
