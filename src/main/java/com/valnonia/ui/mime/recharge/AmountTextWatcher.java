/*
 * Runs after each edit of RechargeActivity's amount input. It writes tempValue and amount on the
 * activity, drops a tier pick that no longer fits, and asks the activity to redraw the money view.
 */
package com.valnonia.ui.mime.recharge;

import android.text.Editable;
import android.text.TextWatcher;

import com.valnonia.core.bean.recharge.RechargeChild;

/**
 * Keeps amount in step with the input (whole yuan; empty or unreadable text is 0) and refreshes
 * the gift shown. An amount that no longer matches the picked tier drops that pick.
 */
class AmountTextWatcher implements TextWatcher {

    private final RechargeActivity activity;

    AmountTextWatcher(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        try {
            // The text is trimmed before parsing. "", "12a" and numbers beyond int range all throw
            // and fall back to 0.
            activity.tempValue = Integer.parseInt(s.toString().trim());
        } catch (NumberFormatException e) {
            activity.tempValue = 0;
        }
        activity.amount = activity.tempValue;
        if (activity.rechargeInfo != null && activity.rechargeInfo.rules != null) {
            for (RechargeChild child : activity.rechargeInfo.rules) {
                // Example: with the 100 tier picked, typing 1000 gives a mismatch, so the pick is
                // cleared. Typing 100 again keeps nothing picked, because only a tap on a tier
                // selects it.
                if (child.isSelected && child.getrechargeMoney() != activity.amount) {
                    activity.cleanSelected();
                    if (activity.ruleAdapter != null) {
                        activity.ruleAdapter.notifyDataSetChanged();
                    }
                    // The loop stops at the first mismatching selected tier, once cleanSelected
                    // has run.
                    break;
                }
            }
        }
        activity.updateMoneyView();
    }
}
