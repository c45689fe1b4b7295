/*
 * Handles a tap on the recharge tier grid through RechargeActivity's shared rule list and adapter.
 */
package com.valnonia.ui.mime.recharge;

import android.view.View;
import android.widget.AdapterView;

import com.valnonia.core.bean.recharge.RechargeChild;

/**
 * Picking a tier selects it alone and puts its amount into the input.
 */
class RechargeGridClickListener implements AdapterView.OnItemClickListener {

    private final RechargeActivity activity;

    RechargeGridClickListener(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Clearing first keeps at most one tier selected.
        activity.cleanSelected();
        RechargeChild child = activity.getRechargeChild(position);
        // The flag is set before setText so that AmountTextWatcher sees a selected tier equal to
        // the new amount and keeps it.
        child.isSelected = true;
        activity.moneyInput.setText(String.valueOf(child.getrechargeMoney()));
        // Redraws the grid so the new selection shows.
        activity.ruleAdapter.notifyDataSetChanged();
    }
}
