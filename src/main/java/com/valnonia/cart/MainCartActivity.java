/*
 * Hosts the main cart as one tab of the app's bottom tab bar: it records tab index 3 as the
 * current main tab, then places a new cart fragment and the tab bar fragment in their containers.
 */
package com.valnonia.cart;

import android.content.Intent;
import android.view.KeyEvent;

import com.valnonia.component.baseui.MainTabFragment2;
import com.valnonia.core.utils.AppPreferences;

/**
 * 主购物车
 */
public class MainCartActivity extends CartHostActivity {


    private MainTabFragment2 mainTabFragment;

    @Override
    public int getViewId() {
        return R.layout.activity_main_cart;
    }

    @Override
    public void afterViews() {

        AppPreferences.setMainTabIndex(this, 3);
        cartFragment = new CartFragment();
        replace(R.id.cart_main_fragment, cartFragment);
        mainTabFragment = new MainTabFragment2();
        replace(R.id.main_tab, mainTabFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mainTabFragment != null && mainTabFragment.exitBy2Click(this)) {
                goToMainActivity(20);
            }
            return false;
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to the cart fragment this activity created, once afterViews has set
        // it.
        if (cartFragment != null) {
            cartFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
