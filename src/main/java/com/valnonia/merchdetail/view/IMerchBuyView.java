/*
 * View contract for the buy area: one show method per display state or dialog, plus an
 * activity-result callback so the view can receive results of screens it started.
 */
package com.valnonia.merchdetail.view;

import android.content.Intent;

import com.valnonia.core.ui.BaseActivity;

public interface IMerchBuyView extends BaseActivity {
    void showNormal();

    void showPromotionEnds();

    void showOnlyBuy();

    void showCheapBuy();

    void showCommonDialog(String text, String flag);

    void showOnlyNewUserBuy();

    void showInvalid();

    void showNoStock();

    void showNoSend();

    void showDialogOnlyCart();

    /**
     * The flag selects between two variants of the buy-only dialog.
     */
    void showDialogOnlyBuy(boolean isBargain);

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
