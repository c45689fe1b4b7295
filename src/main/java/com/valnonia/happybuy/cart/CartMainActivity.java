/*
 * Hosts the cart as a main tab page: it adds a CartFragment without arguments and a
 * MainTabFragment for the tab bar. When the activity receives a new intent, it stores it and posts
 * RefreshEvent(1) on the event bus. finish is overridden to call goToMainActivity(10) without
 * calling super.finish. The back key does the same, but only when the tab fragment's exitBy2Click
 * returns true.
 */
package com.valnonia.happybuy.cart;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import com.valnonia.core.utils.EventBusUtils;
import com.valnonia.happybuy.AppResources;
import com.valnonia.happybuy.fragment.common.MainTabFragment;
import com.valnonia.happybuylibs.HappyBuyActivity;
import com.valnonia.happybuylibs.model.RefreshEvent;

/**
 * 购物车
 */
public class CartMainActivity extends HappyBuyActivity {

    private Fragment contentFragment;
    private MainTabFragment mainTabFragment;

    @Override
    public int getViewId() {
        return AppResources.ResLayout.activity_cart_main;
    }

    @Override
    public void afterViews() {
        contentFragment = CartFragment.newInstance();
        getSupportFragmentManager().beginTransaction().add(AppResources.ResId.content, contentFragment).commit();
        mainTabFragment = new MainTabFragment();
        replace(AppResources.ResId.main_tab, mainTabFragment);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent calls see it rather than the one that first
        // created the activity.
        setIntent(intent);
        EventBusUtils.post(new RefreshEvent(1));//刷新购物车页面
    }

    @Override
    public void finish() {
        goToMainActivity(10);
    }

    /**
     * Returns false for every key without calling super.onKeyDown.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if(mainTabFragment != null && mainTabFragment.exitBy2Click(this)){
                    //回到主页面
                    goToMainActivity(10);
                }
                break;
        }

        return false;

    }
}
