/*
 * Shows a fixed empty-result layout for the settlement content area and does no setup after its
 * views are created.
 */
package com.valnonia.store.settle.day;

import com.valnonia.component.baseui.BaseUiFragment;
import com.valnonia.store.StoreResources;

/**
 * 按日期结算空白页
 */
public class EmptySettleDayFragment extends BaseUiFragment {

    @Override
    public int getViewId() {
        return StoreResources.LayoutRes2.fragment_settle_account_day_empty;
    }

    @Override
    protected void afterViews() {

    }
}
