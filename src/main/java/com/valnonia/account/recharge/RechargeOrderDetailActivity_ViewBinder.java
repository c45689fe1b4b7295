/*
 * Butterknife entry point for RechargeOrderDetailActivity: bind passes the target, finder and
 * source to a new RechargeOrderDetailBinder and returns it as the Unbinder.
 */
package com.valnonia.account.recharge;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RechargeOrderDetailActivity_ViewBinder implements ViewBinder<RechargeOrderDetailActivity> {
    @Override
    public Unbinder bind(Finder finder, RechargeOrderDetailActivity target, Object source) {
        return new RechargeOrderDetailBinder<>(target, finder, source);
    }
}
