/*
 * Pairs one search-list row with the code of what was done to it; both values are set once in the
 * constructor and only read back, since there are no setters.
 */
package com.valnonia.store.quickrelease.event;

import com.valnonia.core.bean.repertory.MerchantReleaseSearchItem;

/**
 * A change of a merchandise made from the search list. action: 1 put on sale, 2 taken off sale,
 * 3 price and stock changed, 4 deleted.
 */
public class MerchantReleaseEvent {
    private MerchantReleaseSearchItem item;
    private int action;

    public MerchantReleaseEvent(MerchantReleaseSearchItem item, int action) {
        this.item = item;
        this.action = action;
    }

    public MerchantReleaseSearchItem getItem() {
        return item;
    }

    public int getAction() {
        return action;
    }
}
