/*
 * Hosts the two wallet detail lists in a view pager and keeps the pager in step with a two-button
 * radio group. createFragments builds a type 0 and a type 1 WalletDetailFragment, so the pager
 * index equals the type. The starting tab comes from the mtab_type argument or the saved state.
 * Choosing a radio button updates tabType, the static WalltDetailActivity.mtabType and the pager
 * page.
 */
package com.valnonia.account.fragment;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.valnonia.account.AccountResources;
import com.valnonia.account.WalltDetailActivity;
import com.valnonia.component.baseui.BaseUiFragment;
import com.valnonia.component.viewpager.BaseViewPagerFragment;
import com.valnonia.core.enums.ActivityExtraKey;

import java.util.ArrayList;

/**
 * 我的钱包tab页面
 *
 */
public class WalletTabFragment extends BaseViewPagerFragment implements RadioGroup.OnCheckedChangeListener {
    /**
     * Pager index of the selected tab: 0 for the first list and 1 for the second. It defaults to 0
     * when the key is absent.
     */
    private int tabType;
    private RadioGroup tabGroup;
    private RadioButton canUseRadio, noUseRadio;

    @Override
    protected void loadExtraBundle(Bundle savedInstanceState) {
        super.loadExtraBundle(savedInstanceState);
        Bundle bundle = null;
        if(savedInstanceState == null){
            bundle = getArguments();
        }else {
            // The tab index is read from the nested bundle that the base class saves.
            bundle  = savedInstanceState.getBundle(ActivityExtraKey.BUNDLE.toString());
        }
        if(bundle != null){
            this.tabType = bundle.getInt("mtab_type");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Written to the field bundle, which the base class saves under BUNDLE.
        bundle.putInt("mtab_type", tabType);
        super.onSaveInstanceState(outState);
    }
    @Override
    public int getViewId() {
        return AccountResources.layout.wallt_detail_layout;
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        initViews();
        // The views must be found before initTabState uses them.
        initTabState();
    }
    private void initViews(){
        tabGroup = (RadioGroup) findViewById(AccountResources.id.main_tab);
        canUseRadio = (RadioButton) findViewById(AccountResources.id.radio_canuse);
        noUseRadio = (RadioButton) findViewById(AccountResources.id.radio_nouse);
    }
    private void initTabState(){
        // The listener is attached before a button is checked, so the check can run
        // onCheckedChanged and also update the static mtabType.
        tabGroup.setOnCheckedChangeListener(this);
        // Any tabType other than 0 selects the second button, while the pager below still moves to
        // tabType itself.
        if(tabType == 0){
            canUseRadio.setChecked(true);
        }else{
            noUseRadio.setChecked(true);
        }
        // Skipping setCurrentItem when the pager is already on the tab avoids a redundant page
        // change.
        if(viewPager.getCurrentItem() != tabType){
            viewPager.setCurrentItem(tabType);
        }
    }
    @Override
    protected int getViewPagerId() {
        return AccountResources.id.vp_mwallt_detail;
    }

    @Override
    protected ArrayList<BaseUiFragment> createFragments() {
        ArrayList<BaseUiFragment> fragments = new ArrayList<>();
        // The list order fixes the mapping: index 0 holds type 0 and index 1 holds type 1.
        WalletDetailFragment canuseFag = new WalletDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", 0);
        canuseFag.setArguments(bundle);
        fragments.add(canuseFag);
        WalletDetailFragment unableFag = new WalletDetailFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("type", 1);
        unableFag.setArguments(bundle2);
        fragments.add(unableFag);
        return fragments;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if(checkedId == AccountResources.id.radio_canuse){
            tabType = 0;
            WalltDetailActivity.mtabType = 0;
        }else if(checkedId == AccountResources.id.radio_nouse){
            tabType = 1;
            WalltDetailActivity.mtabType = 1;
        }
        // An unknown checkedId leaves tabType unchanged, so the pager stays where it is.
        if(viewPager.getCurrentItem() != tabType){
            viewPager.setCurrentItem(tabType);
        }
    }
}
