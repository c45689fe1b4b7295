/*
 * Shows a static empty-notice layout supplied by getViewId. afterViews does nothing, so the page
 * loads no data and sets no listeners.
 */
package com.valnonia.store.fragment;

import com.valnonia.component.baseui.BaseUiFragment;
import com.valnonia.store.StoreResources;

/**
 * Description：店铺公告空白页
 */
public class StoreNoticeNoneFragment extends BaseUiFragment {
    @Override
    public int getViewId() {
        return StoreResources.LayoutRes2.fragment_store_notice_none;
    }

    @Override
    protected void afterViews() {

    }


}
