/*
 * Sets WalltDetailActivity's background alpha back to 1, fully opaque, whenever the title popup
 * closes, whether by a row tap or any other way.
 */
package com.valnonia.ui.mywallet;

import android.widget.PopupWindow;

/**
 * Restores the window alpha that showTitlePopup dimmed.
 */
class WalltPopupDismissListener implements PopupWindow.OnDismissListener {
    private final WalltDetailActivity activity;

    WalltPopupDismissListener(WalltDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.backgroundAlpha(1f);
    }
}
