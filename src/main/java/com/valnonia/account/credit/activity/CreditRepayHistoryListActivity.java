/*
 * Shows the repayment history in a CreditRepayHistoryFragment and, whenever a
 * CreditRepayRefreshEvent arrives, replaces it with a fresh fragment so the history reloads.
 */
package com.valnonia.account.credit.activity;

import com.valnonia.account.AccountResources;
import com.valnonia.account.credit.fragment.CreditRepayHistoryFragment;
import com.valnonia.component.baseui.NormalActivity;
import com.valnonia.core.model.CreditRepayRefreshEvent;

public class CreditRepayHistoryListActivity extends NormalActivity {

    @Override
    protected void initContent() {
        super.initContent();
        initTitle(getString(AccountResources.String.activity_title_credit_repay_history), true);
    }

    @Override
    public void afterViews() {
        super.afterViews();
        addFragmentSimple(new CreditRepayHistoryFragment());
    }

    /**
     * A new fragment is created instead of asking the current one to refresh.
     */
    public void onEventMainThread(CreditRepayRefreshEvent event){
        addFragmentSimple(new CreditRepayHistoryFragment());
    }
}
