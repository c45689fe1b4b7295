/*
 * Web screen that ignores the given resId, passes -1 and a right text button to
 * initTitleBarWithText, and on that button's click calls startClass with the MyRewardActivity
 * string resource.
 */
package com.valnonia.ui.pay;

import com.valnonia.R;
import com.valnonia.ui.WebViewActivity;

public class PayLotteryWebViewActivity extends WebViewActivity {
    @Override
    protected void initTitleBar(String title, int resId) {
        super.initTitleBarWithText(title,-1,"我的奖励");
    }

    @Override
    public void onRightBtnClick() {
        startClass(getString(R.string.MyRewardActivity),null);
    }
}
