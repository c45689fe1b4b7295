/*
 * Holds the screen and the popup it was built with and needs nothing from the tapped view. The
 * filter index is fixed in the code rather than read from the row, so one instance serves exactly
 * one popup row.
 */
package com.valnonia.ui.mywallet;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Filter row 1 of the title popup: closes the popup, then selects filter 1.
 */
class WalltSecondFilterClickListener implements View.OnClickListener {
    private final WalltDetailActivity activity;
    private final PopupWindow popup;

    WalltSecondFilterClickListener(WalltDetailActivity activity, PopupWindow popup) {
        this.activity = activity;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
        activity.selectFilter(1);
    }
}
