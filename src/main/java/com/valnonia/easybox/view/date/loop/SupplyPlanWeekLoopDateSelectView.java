/*
 * A looping week selector for supply plans built from three SupplyPlanWeekFragment pages that take
 * no arguments; each page requests its own data after its views are built.
 */
package com.valnonia.easybox.view.date.loop;

import android.content.Context;
import android.util.AttributeSet;

import com.valnonia.component.baseui.BaseUiFragment;
import com.valnonia.component.widgets.date.LoopDateSelectView;

import java.util.ArrayList;
import java.util.Calendar;

public class SupplyPlanWeekLoopDateSelectView extends LoopDateSelectView<SupplyPlanWeekFragment> {
    @Override
    protected ArrayList<BaseUiFragment> initFragmentList(Calendar now) {
        // All three pages are made the same way, and the now argument is not read.
        ArrayList<BaseUiFragment> list = new ArrayList<>();
        list.add(initDateFragment());
        list.add(initDateFragment());
        list.add(initDateFragment());
        return list;
    }

    @Override
    protected BaseUiFragment initDateFragment() {
        return new SupplyPlanWeekFragment();
    }

    public SupplyPlanWeekLoopDateSelectView(Context context) {
        super(context);
    }

    public SupplyPlanWeekLoopDateSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
