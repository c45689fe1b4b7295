/*
 * Same shape as the row-1 listener. It keeps the screen and popup references from construction,
 * and a click always passes the constant 2 to the screen, whatever view fired it.
 */
package com.valnonia.ui.mywallet;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Filter row 2 of the title popup: closes the popup, then selects filter 2.
 */
class WalltThirdFilterClickListener implements View.OnClickListener {
    private final WalltDetailActivity activity;
    private final PopupWindow popup;

    WalltThirdFilterClickListener(WalltDetailActivity activity, PopupWindow popup) {
        this.activity = activity;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
        activity.selectFilter(2);
    }
}
