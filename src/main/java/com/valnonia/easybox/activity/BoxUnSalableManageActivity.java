/*
 * Shows the unsalable-stock management screen: it uses the shared activity_base layout, sets the
 * title after the base content setup, and adds an UnsalableManageFragment after the base
 * afterViews.
 */
package com.valnonia.easybox.activity;

import com.valnonia.component.baseui.NormalActivity;
import com.valnonia.easybox.R;
import com.valnonia.easybox.fragment.UnsalableManageFragment;

public class BoxUnSalableManageActivity extends NormalActivity  {

    @Override
    protected void initContent() {
        super.initContent();
        titleBar.init("滞销管理", true);
    }

    @Override
    public int getViewId() {
        return R.layout.activity_base;
    }

    @Override
    public void afterViews() {
        super.afterViews();
        addFragmentSimple(new UnsalableManageFragment());
    }
}
