/*
 * Sets the lottery-ticket title in initContent, then adds a LotterySelectFragment once the base
 * afterViews has finished.
 */
package com.valnonia.happybuy.coupon;

import com.valnonia.component.baseui.NormalActivity;
import com.valnonia.happybuy.coupon.fragment.LotterySelectFragment;

public class LotteryListActivity extends NormalActivity {
    @Override
    protected void initContent() {
        titleBar.init("我的奖券", true);
    }

    @Override
    public void afterViews() {
        super.afterViews();
        addFragmentSimple(new LotterySelectFragment());
    }
}
