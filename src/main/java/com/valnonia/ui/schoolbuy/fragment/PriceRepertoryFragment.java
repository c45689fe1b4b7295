/*
 * Adapts the store's price and stock editor to school-buy goods: it copies the SKU list into the
 * editor's PARCELABLE_LIST argument before the editor loads its extras, and it saves by reusing
 * the editor's own event handler.
 */
package com.valnonia.ui.schoolbuy.fragment;

import android.os.Bundle;

import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.store.quickrelease.model.QuickReleaseModel;
import com.valnonia.store.quickrelease.publish.EditMerchantPriceFragment;

/**
 * Price and stock editing of one school-buy merchandise: store's editor, given the specs under
 * SKU_LIST; save() submits them as store's save event does.
 */
public class PriceRepertoryFragment extends EditMerchantPriceFragment {

    @Override
    protected void loadExtraBundle(Bundle savedInstanceState) {
        Bundle args = getArguments();
        // If a PARCELABLE_LIST is already present it is kept as it is, and with no arguments
        // bundle nothing is copied.
        if (args != null && !args.containsKey(ActivityExtraKey.PARCELABLE_LIST.toString())) {
            args.putParcelableArrayList(ActivityExtraKey.PARCELABLE_LIST.toString(),
                    args.getParcelableArrayList(ActivityExtraKey.SKU_LIST.toString()));
        }
        // The copy runs first, so the list is already in the arguments when the parent's loading
        // runs.
        super.loadExtraBundle(savedInstanceState);
    }

    public void save() {
        // Passes an empty QuickReleaseModel to the inherited handler, so a save takes the same
        // path as a save event.
        onEventMainThread(new QuickReleaseModel());
    }
}
