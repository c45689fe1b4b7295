/*
 * Activity-level view contract for the buy area. Each show method switches the area to one
 * purchase state or dialog, and onActivityResult passes results from started screens back to the
 * view.
 */
package com.valnonia.merchdetail.merchdetail.view;

import android.content.Intent;

import com.valnonia.core.ui.BaseActivity;

/**
 * 购买点击View接口
 */
public interface IMerchBuyView extends BaseActivity{

    void showOnlyNewUserBuy();
    void showPromotionEnds();
    void showNoSend();
    void showCommonDialog(String title,String message);
    void showCreateStallOrder();

    void showIsSend();

    void showInvalid();

    void showNoStock();

    void showNormal();

    void showDialogOnlyCart();

    void showOnlyBuy();

    void showCheapBuy();

    /**
     * setSelected is passed through to the implementation, which decides what it selects.
     */
    void showDialogOnlyBuy(boolean setSelected);

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
