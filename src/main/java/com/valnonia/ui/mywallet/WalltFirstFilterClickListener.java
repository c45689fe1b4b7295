/*
 * Serves the first filter row of WalltDetailActivity's title popup. The popup is passed in so the
 * listener can close it.
 */
package com.valnonia.ui.mywallet;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Filter row 0 of the title popup: closes the popup, then selects filter 0.
 */
class WalltFirstFilterClickListener implements View.OnClickListener {
    private final WalltDetailActivity activity;
    private final PopupWindow popup;

    WalltFirstFilterClickListener(WalltDetailActivity activity, PopupWindow popup) {
        this.activity = activity;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        // Dismissing runs the popup's dismiss listener, if one is set, before the filter changes.
        popup.dismiss();
        activity.selectFilter(0);
    }
}
