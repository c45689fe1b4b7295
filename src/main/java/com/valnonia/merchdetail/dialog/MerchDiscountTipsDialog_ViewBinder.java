/*
 * Creates the dialog's ButterKnife binding by delegating every view lookup to
 * MerchDiscountTipsDialog_ViewBinding.
 */
package com.valnonia.merchdetail.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MerchDiscountTipsDialog_ViewBinder implements ViewBinder<MerchDiscountTipsDialog> {
    @Override public Unbinder bind(Finder finder, MerchDiscountTipsDialog target, Object source) {
        return new MerchDiscountTipsDialog_ViewBinding<>(target, finder, source);
    }
}
