/*
 * Fragment that shows the empty box-list layout; it returns that layout id and leaves afterViews
 * empty, so no views are bound.
 */
package com.valnonia.easybox.fragment;

import com.valnonia.component.baseui.BaseUiFragment;
import com.valnonia.easybox.EasyBoxResources;

/**
 * 盒子列表的空视图
 */

public class EmptyBoxListView extends BaseUiFragment {
    @Override
    public int getViewId() {
        return EasyBoxResources.LayoutRes2.easy_box_list_empty_view;
    }

    @Override
    protected void afterViews() {

    }
}
