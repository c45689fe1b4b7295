/*
 * Hands the recharge page's confirm tap straight to RechargeActivity.recharge, with no checks of
 * its own.
 */
package com.valnonia.ui.mime.recharge;

import android.view.View;

class OkClickListener implements View.OnClickListener {

    private final RechargeActivity activity;

    OkClickListener(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.recharge();
    }
}
