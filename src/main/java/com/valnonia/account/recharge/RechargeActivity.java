/*
 * Hosts the balance recharge screen. initContent sets a title bar whose right-hand action logs an
 * analytics event and opens the recharge limit page in the app's web view. afterViews then fills
 * frame_content with a RechargeFragment, which carries the recharge UI itself.
 */
package com.valnonia.account.recharge;

import android.view.View;

import com.valnonia.account.AccountResources;
import com.valnonia.component.baseui.BaseUiFragment;
import com.valnonia.component.baseui.LoadingActivity;
import com.valnonia.core.utils.AnalyticsHelper;
import com.valnonia.core.utils.MapUtils;

public class RechargeActivity extends LoadingActivity {

    @Override
    protected void initContent() {
        super.initContent();
        titleBar.init("余额充值", true,"限额说明", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsHelper.onEvent(RechargeActivity.this,"viewQuota", MapUtils.getHashObj(new String[]{"Count","Count"}));
                startClass(getString(AccountResources.String.WebViewActivity), MapUtils.getHashObj(new String[]{"url", "https://app.mall.example/statics/rechargeLimit/index.html"}));
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected BaseUiFragment createFragment() {
        // The content fragment is added in afterViews rather than through this hook.
        return null;
    }

    @Override
    public void afterViews() {
        super.afterViews();
        replace(AccountResources.Id.frame_content, new RechargeFragment());
    }
}
