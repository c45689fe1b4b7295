/*
 * Titles the screen 买卖留言 and hosts a BuyAndSaleConversationFragment, which loads and shows the
 * conversation list.
 */
package com.valnonia.bargain.activity;

import com.valnonia.bargain.BargainResources;
import com.valnonia.component.baseui.NormalActivity;

/**
 * 买卖的会话列表
 */
public class BuyAndSaleConversationActivity extends NormalActivity {


    @Override
    public int getViewId() {
        return BargainResources.LayoutIds.activity_base;
    }

    @Override
    public void afterViews() {
        titleBar.init("买卖留言", true);

        addFragmentSimple(new BuyAndSaleConversationFragment());
    }
}
