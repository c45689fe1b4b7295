/*
 * The plus button goes through the input field rather than setting amount, so AmountTextWatcher
 * updates amount and the tier pick.
 */
package com.valnonia.ui.mime.recharge;

import android.view.View;

/**
 * Raises the amount by one yuan, up to the maximum recharge.
 */
class PlusClickListener implements View.OnClickListener {

    private final RechargeActivity activity;

    PlusClickListener(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Example: amount 499 with maxRecharge 500 becomes 500; amount 500 does nothing.
        if (activity.amount < activity.maxRecharge) {
            activity.moneyInput.setText(String.valueOf(activity.amount + 1));
        }
    }
}
