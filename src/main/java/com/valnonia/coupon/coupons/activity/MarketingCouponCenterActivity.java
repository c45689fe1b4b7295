/*
 * Switches between two fragments in the content container through a segment control: segment 0
 * shows CouponCenterFragment and segment 1 shows CouponReceiveFragment. Each switch uses one
 * transaction that hides both known fragments and then either adds the chosen one under a fixed
 * tag or shows it again. Fragments are looked up by tag first, so instances the manager already
 * holds are reused instead of added twice. The back button finishes the activity, and the
 * right-hand text opens the screen named by a string resource.
 */
package com.valnonia.coupon.coupons.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.component.widgets.CustomSegmentView;
import com.valnonia.coupon.CouponR;
import com.valnonia.coupon.coupons.center.CouponCenterFragment;
import com.valnonia.coupon.coupons.center.CouponReceiveFragment;

public class MarketingCouponCenterActivity extends ValnoNiaActivity implements View.OnClickListener{

    private LinearLayout backButton;    //返回
    private TextView rightTextView;     //卡券包
    private CustomSegmentView segmentView;
    private Fragment couponCenterFragment;
    private Fragment couponReceiveFragment;

    @Override
    public int getViewId() {
        return CouponR.LayoutRes2.activity_marketing_coupon_center;
    }

    @Override
    public void afterViews() {
        initViews();
    }

    @Override
    public void onClick(View v) {
        // Both clicks are told apart by view id, since this activity is the listener for both
        // views.
        int id = v.getId();
        if (id == CouponR.IdRes2.btnTopLeft) {
            finish();
        } else if (id == CouponR.IdRes2.bar_right_view) {
            // Starts the screen named by the string resource, with no extra data.
            startClass(getString(CouponR.StringRes2.MyCouponListActiivity), null);
        }
    }

    private void initViews() {
        backButton = (LinearLayout) findViewById(CouponR.IdRes2.btnTopLeft);
        rightTextView = (TextView) findViewById(CouponR.IdRes2.bar_right_view);
        segmentView = (CustomSegmentView) findViewById(CouponR.IdRes2.segment_view);
        // 回调接口
        segmentView.setOnSegmentControlClickListener(new CustomSegmentView.OnSegmentControlClickListener() {
            @Override
            public void onSegmentControlClick(int index) {
                onSegmentViewClick(index);
            }
        });

        rightTextView.setText(getString(CouponR.StringRes2.coupon_package));

        backButton.setOnClickListener(this);
        rightTextView.setOnClickListener(this);

        // Tab 0 is selected first, which also sets couponCenterFragment before tab 1 can ever be
        // chosen.
        setTabSelect(0);
    }

    public void onSegmentViewClick(int index) {
        // Indexes other than 0 and 1 are ignored.
        if (index == 0) {
            setTabSelect(0);
        } else if (index == 1) {
            setTabSelect(1);
        }
    }

    public void setTabSelect(int index) {
        android.support.v4.app.FragmentManager fragmentManager = getSupportFragmentManager();
        android.support.v4.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        switch (index) {
            case 0:
                // The fields are read again from the manager before hiding, so a fragment the system
                // recreated is hidden as well.
                couponCenterFragment = fragmentManager.findFragmentByTag("marketingCouponCenterFragment");
                couponReceiveFragment = fragmentManager.findFragmentByTag("marketingCouponReceiveFragment");
                hideFragments(transaction);
                if (couponCenterFragment == null) {
                    couponCenterFragment = CouponCenterFragment.newInstance();
                    // The tag passed here is the same one used in the lookup, so later selections
                    // find this instance.
                    transaction.add(CouponR.IdRes2.content, couponCenterFragment,"marketingCouponCenterFragment");
                } else {
                    transaction.show(couponCenterFragment);
                }
                break;
            case 1:
                // Only the receive fragment is looked up again. The center field still holds the
                // instance set when tab 0 was selected, so hideFragments can hide it.
                couponReceiveFragment = fragmentManager.findFragmentByTag("marketingCouponReceiveFragment");
                hideFragments(transaction);
                if (couponReceiveFragment == null) {
                    couponReceiveFragment = CouponReceiveFragment.newInstance();
                    transaction.add(CouponR.IdRes2.content, couponReceiveFragment,"marketingCouponReceiveFragment");
                } else {
                    transaction.show(couponReceiveFragment);
                }
                break;
            default:
                break;
        }
        // A single commit applies the hide, add and show steps together. For any other index, an
        // empty transaction is committed.
        transaction.commit();
    }

    /**
     * 隐藏所有Fragment。
     */
    private void hideFragments(android.support.v4.app.FragmentTransaction transaction) {
        // The fragment about to be shown is hidden here too, and the later show in the same
        // transaction makes it visible again.
        if (couponCenterFragment != null) {
            transaction.hide(couponCenterFragment);
        }
        if (couponReceiveFragment != null){
            transaction.hide(couponReceiveFragment);
        }
    }
}
