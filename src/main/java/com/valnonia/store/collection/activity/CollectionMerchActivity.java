/*
 * Hosts the list of favourited goods: initContent titles the bar, and afterViews adds one
 * CollectionMerchFragment that does all the loading and item handling.
 */
package com.valnonia.store.collection.activity;

import com.valnonia.component.baseui.NormalActivity;
import com.valnonia.store.collection.fragment.CollectionMerchFragment;

public class CollectionMerchActivity extends NormalActivity {

    @Override
    protected void initContent() {
        super.initContent();
        titleBar.init("被收藏的商品", true);
    }

    @Override
    public void afterViews() {
        super.afterViews();
        addFragmentSimple(new CollectionMerchFragment());
    }

}
