/*
 * Supplies the week pages of a looping date selector for box records; each page is a
 * BoxRecordWeekFragment that gets the box id and xgId held here through its argument bundle.
 */
package com.valnonia.easybox.view.date.loop;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;

import com.valnonia.component.baseui.BaseUiFragment;
import com.valnonia.component.widgets.date.LoopDateSelectView;
import com.valnonia.core.enums.ActivityExtraKey;

import java.util.ArrayList;
import java.util.Calendar;

public class BoxRecordWeekDateSelectView extends LoopDateSelectView<BoxRecordWeekFragment> {

    /**
     * Read only when a page fragment is created, so setBoxId and setXgId must run before the pages
     * are built for the values to reach them.
     */
    private String boxId;
    private String xgId;
    public void setBoxId(String boxId) {
        this.boxId = boxId;
    }
    public void setXgId(String xgId) {
        this.xgId = xgId;
    }
    @Override
    protected ArrayList<BaseUiFragment> initFragmentList(Calendar now) {
        // Three pages, each made the same way by initDateFragment; the now argument is not read.
        ArrayList<BaseUiFragment> list = new ArrayList<>();
        list.add(initDateFragment());
        list.add(initDateFragment());
        list.add(initDateFragment());
        return list;
    }

    @Override
    protected BaseUiFragment initDateFragment() {
        BaseUiFragment baseUiFragment = new BoxRecordWeekFragment();
        // These keys match the ones BoxRecordWeekFragment.loadExtraBundle reads back.
        Bundle bundle = new Bundle();
        bundle.putString(ActivityExtraKey.BOX_IDS.toString(), boxId);
        bundle.putString("xgId", xgId);
        baseUiFragment.setArguments(bundle);
        return baseUiFragment;
    }

    public BoxRecordWeekDateSelectView(Context context) {
        super(context);
    }

    public BoxRecordWeekDateSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
