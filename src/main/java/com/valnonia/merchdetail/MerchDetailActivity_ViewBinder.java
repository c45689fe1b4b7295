/*
 * Butter Knife binder for MerchDetailActivity: bind passes target, finder and source to a new
 * MerchDetailActivityUnbinder and returns it as the Unbinder.
 */
package com.valnonia.merchdetail;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MerchDetailActivity_ViewBinder implements ViewBinder<MerchDetailActivity> {
    @Override public Unbinder bind(Finder finder, MerchDetailActivity target, Object source) {
        return new MerchDetailActivityUnbinder<>(target, finder, source);
    }
}
