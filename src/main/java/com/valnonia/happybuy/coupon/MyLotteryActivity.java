/*
 * Shows the user's prize tickets by adding a MyPrizeFragment after the base setup. The title bar
 * has a help icon that opens the WebView screen with a fixed CMS page passed under "url".
 */
package com.valnonia.happybuy.coupon;

import android.view.View;

import com.valnonia.component.baseui.NormalActivity;
import com.valnonia.happybuy.AppResources;
import com.valnonia.happybuy.coupon.fragment.MyPrizeFragment;

import java.util.HashMap;

public class MyLotteryActivity extends NormalActivity {
    @Override
    protected void initContent() {
        super.initContent();
        // The help icon's click builds the parameter map fresh on each tap before starting the
        // WebView screen.
        titleBar.init("我的奖券", true, AppResources.ResDrawable.icon_wenhao, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, String> param = new HashMap<>();
                param.put("url", "https://cms.shop.example/cms/p/1587.action");
                startClass(getResources().getString(AppResources.ResString.WebViewActivity), param);
            }
        });
    }

    @Override
    public void afterViews() {
        super.afterViews();
        addFragmentSimple(new MyPrizeFragment());
    }
}
