/*
 * Hosts the prize-history list: initContent sets a back-enabled title, and afterViews lets the
 * base class run first, then adds a new LotteryHistoryFragment as the content.
 */
package com.valnonia.happybuy.pay;

import com.valnonia.component.baseui.NormalActivity;
import com.valnonia.happybuy.coupon.fragment.LotteryHistoryFragment;

/**
 * 我的中奖记录
 */

public class HistoryLotteryActivity extends NormalActivity {
    @Override
    protected void initContent() {
        titleBar.init("中奖记录", true);
    }

    @Override
    public void afterViews() {
        super.afterViews();

        LotteryHistoryFragment fragment = new LotteryHistoryFragment();
        addFragment(fragment);
    }
}
