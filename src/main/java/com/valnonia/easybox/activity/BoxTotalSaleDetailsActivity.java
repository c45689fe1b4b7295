/*
 * Shows sales details: after the base content setup it finds the title bar and sets its title, and
 * after the base afterViews it adds a BoxTotalSaleFragment.
 */
package com.valnonia.easybox.activity;

import com.valnonia.component.baseui.NormalActivity;
import com.valnonia.component.widgets.ValnoNiaTitle;
import com.valnonia.easybox.R;
import com.valnonia.easybox.fragment.BoxTotalSaleFragment;

/**
 * 总销售详情
 */

public class BoxTotalSaleDetailsActivity extends NormalActivity {

    @Override
    protected void initContent() {
        super.initContent();
        titleBar = (ValnoNiaTitle) findViewById(R.id.valnonia_title);
        titleBar.init("销售详情", true);
    }

    @Override
    public void afterViews() {
        super.afterViews();
        addFragmentSimple(new BoxTotalSaleFragment());
    }
}
