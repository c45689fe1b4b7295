/*
 * Looping month pager that hosts three CurtainDateSelectFragment pages, each given this view and
 * the merchant id through its arguments bundle. nextMonth and prefMonth move the current page by
 * one with animation.
 */
package com.valnonia.curtain.widgets;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;

import com.valnonia.component.baseui.BaseUiFragment;
import com.valnonia.component.widgets.date.LoopDateSelectView;
import com.valnonia.core.enums.ActivityExtraKey;

import java.util.ArrayList;

public class CurtainDateSelectView extends LoopDateSelectView<CurtainDateSelectFragment> {
    /**
     * Copied into each page's arguments only when a page is created, so it must be set before the
     * pages are built for them to receive it.
     */
    private long merchantId;

    public long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(long merchantId) {
        this.merchantId = merchantId;
    }

    public CurtainDateSelectView(Context context) {
        super(context);
    }

    public CurtainDateSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ArrayList<BaseUiFragment> initFragmentList() {
        ArrayList<BaseUiFragment> list = new ArrayList<>();
        // Each call makes a separate fragment with its own arguments bundle.
        list.add(initDateFragment());
        list.add(initDateFragment());
        list.add(initDateFragment());
        return list;
    }

    @Override
    protected BaseUiFragment initDateFragment() {
        CurtainDateSelectFragment dateSelectFragment = new CurtainDateSelectFragment();
        dateSelectFragment.setLoopDateSelectView(this);
        Bundle bundle = new Bundle();
        bundle.putLong(ActivityExtraKey.MERCHANT_ID.toString(), merchantId);
        dateSelectFragment.setArguments(bundle);
        return dateSelectFragment;
    }

    public void nextMonth() {
        setCurrentItem(getCurrentItem() + 1, true);
    }

    public void prefMonth() {
        setCurrentItem(getCurrentItem() - 1, true);
    }


}
