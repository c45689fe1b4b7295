/*
 * Creates the SKU dialog's ButterKnife binding by delegating every view lookup to
 * MercherSkuDialog_ViewBinding.
 */
package com.valnonia.merchdetail.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MercherSkuDialog_ViewBinder implements ViewBinder<MercherSkuDialog> {
    @Override public Unbinder bind(Finder finder, MercherSkuDialog target, Object source) {
        return new MercherSkuDialog_ViewBinding<>(target, finder, source);
    }
}
