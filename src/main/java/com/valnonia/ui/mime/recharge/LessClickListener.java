/*
 * The minus button goes through the input field rather than setting amount, so AmountTextWatcher
 * updates amount and the tier pick.
 */
package com.valnonia.ui.mime.recharge;

import android.view.View;

/**
 * Lowers the amount by one yuan, down to the minimum recharge.
 */
class LessClickListener implements View.OnClickListener {

    private final RechargeActivity activity;

    LessClickListener(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Example: amount 10 with minRecharge 10 does nothing; amount 11 sets the text to 10.
        if (activity.amount > activity.minRecharge) {
            activity.moneyInput.setText(String.valueOf(activity.amount - 1));
        }
    }
}
