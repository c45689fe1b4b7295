/*
 * Web view screen that always treats its title as a web-page title and adds a title-bar button
 * opening the rewards screen.
 */
package com.valnonia.pay.activity;

import android.view.View;

import com.valnonia.component.baseui.WebViewActivity;
import com.valnonia.pay.R;

public class PayLotteryWebViewActivity extends com.valnonia.component.baseui.WebViewActivity {

    @Override
    protected void updateTitleBar(String title,boolean isWebViewUrl) {
        super.updateTitleBar(title, true);
    }

    @Override
    protected void initTitleButtons() {
        if (titleBar != null) {
            // Skipped when no title bar exists; the button starts the rewards screen with no
            // parameters.
            titleBar.init(getmTitle(),true,"我的奖励",new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startClass(getString(R.string.MyRewardActivity),null);
                }
            });
        }
    }
}
