/*
 * Implements ButterKnife's ViewBinder for StoreNoticeListFragment by returning a new
 * StoreNoticeListFragmentBinder built from the target, finder and source.
 */
package com.valnonia.store.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StoreNoticeListFragment_ViewBinder implements ViewBinder<StoreNoticeListFragment> {
    @Override
    public Unbinder bind(Finder finder, StoreNoticeListFragment target, Object source) {
        return new StoreNoticeListFragmentBinder<>(target, finder, source);
    }
}
