/*
 * Shows the cart screen with its cart fragment taken from the layout and the fragment's left
 * button made visible, and passes every activity result on to that fragment after the base
 * handling.
 */
package com.valnonia.cart;

import android.content.Intent;

public class CartActivity extends CartHostActivity {

    @Override
    public int getViewId() {
        return R.layout.activity_activityart;
    }

    @Override
    public void afterViews() {
        cartFragment = (CartFragment) getSupportFragmentManager().findFragmentById(R.id.cart_fragment);
        cartFragment.setLeftBtnVisible();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The forward is skipped while cartFragment is still unset, i.e. before afterViews has
        // run.
        if (cartFragment != null) {
            cartFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
