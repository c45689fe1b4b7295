/*
 * Places the module's gift card pager adapter in this package, passing the fragment manager and
 * tab titles on to it.
 */
package com.valnonia.ui.giftcard;

import android.content.Context;
import android.support.v4.app.FragmentManager;

/**
 * The gift card tabs of the ui pages: the same pages as the module's adapter.
 */
public class GiftcardPagerAdapter extends com.valnonia.merchdetail.giftcard.GiftcardPagerAdapter {

    public GiftcardPagerAdapter(Context context, FragmentManager fm, String[] titles) {
        super(fm, titles);
    }
}
