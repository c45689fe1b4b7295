/*
 * Hosts one CouponMainFragment in the content frame under a fixed title. Each time the activity
 * restarts after being stopped, it asks that fragment to fetch its data again.
 */
package com.valnonia.coupon.coupons.activity;

import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.coupon.CouponR;
import com.valnonia.coupon.coupons.center.CouponMainFragment;

public class CouPonMainActivity extends ValnoNiaActivity {
    CouponMainFragment listFragment;

    @Override
    public int getViewId() {
        return CouponR.LayoutRes2.coupon_main_activity;
    }

    @Override
    public void afterViews() {
        initView();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // listFragment is assigned only in initView, so it stays null until afterViews has run.
        if (listFragment != null) {
            listFragment.getDataInfo();
        }
    }

    private void initView() {
        titleBar.init("卡券包", true);
        listFragment = new CouponMainFragment();
        replace(CouponR.IdRes2.content_framelayout, listFragment);
    }
}
