/*
 * Hosts the cart screen as a standalone page. After the layout is set, it adds a new CartFragment
 * to the content container with isBack set to true in its arguments. CartMainActivity adds the
 * same fragment without that argument.
 */
package com.valnonia.happybuy.cart;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.valnonia.happybuy.AppResources;
import com.valnonia.happybuylibs.HappyBuyActivity;

/**
 * 购物车页面, 带返回按钮
 */
public class CartActivity extends HappyBuyActivity {

    /**
     * Kept only to hold the fragment that afterViews creates.
     */
    private Fragment contentFragment;
    @Override
    public int getViewId() {
        return AppResources.ResLayout.activity_cart_hb;
    }

    @Override
    public void afterViews() {
        Bundle bundle = new Bundle();
        // This is the only argument set, and it goes into a fresh Bundle that replaces anything
        // newInstance may have put in the fragment's arguments.
        bundle.putBoolean("isBack", true);
        contentFragment = CartFragment.newInstance();
        contentFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().add(AppResources.ResId.content, contentFragment).commit();
    }
}
