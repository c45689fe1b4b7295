/*
 * Base screen that, once its views are ready, adds a loading fragment and then calls the
 * subclass's loadData, which every subclass must implement.
 */
package com.valnonia.account.credit.base;

import com.valnonia.component.baseui.LoadingFragment;
import com.valnonia.component.baseui.NormalActivity;

public abstract class CreditLoadingActivity extends NormalActivity {

    @Override
    public void afterViews() {
        super.afterViews();
        initPresenter();
        loadData();
    }


    /**
     * A subclass that overrides this without calling super skips adding the loading fragment.
     */
    protected void initPresenter() {
        LoadingFragment loadingFragment = new LoadingFragment();
        addFragmentSimple(loadingFragment);
    }

    protected void initData() {
    }

    protected abstract void loadData();
    protected void onResult(String action, int resultCode){}

}
