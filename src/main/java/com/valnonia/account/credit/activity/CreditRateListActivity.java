/*
 * Hosts a CreditRateFragment and passes it the id taken from the ID URL parameter.
 */
package com.valnonia.account.credit.activity;

import android.os.Bundle;

import com.valnonia.account.AccountResources;
import com.valnonia.account.credit.fragment.CreditRateFragment;
import com.valnonia.component.baseui.NormalActivity;
import com.valnonia.core.enums.ActivityExtraKey;

import java.util.HashMap;

public class CreditRateListActivity extends NormalActivity {

    @Override
    public void afterViews() {
        super.afterViews();
        HashMap<String, String> params = getUrlParam();
        if (params.containsKey(ActivityExtraKey.ID.toString())){
            // When the ID parameter is absent, id stays null and is still put into the fragment's
            // arguments.
            id = params.get(ActivityExtraKey.ID.toString());
        }
        super.afterViews();
        CreditRateFragment fragment = new CreditRateFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ActivityExtraKey.ID.toString(),id);
        fragment.setArguments(bundle);
        addFragmentSimple(fragment);
    }

    @Override
    protected void initContent() {
        super.initContent();
        initTitle(getString(AccountResources.String.activity_title_credit_rate_list), true);
    }

    private String id;
}
